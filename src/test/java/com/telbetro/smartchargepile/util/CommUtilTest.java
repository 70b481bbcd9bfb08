/*
 * Checks CommUtil's conversions of dates, numbers, money, URL parameters and days, on good input
 * and on bad.
 */
package com.telbetro.smartchargepile.util;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * CommUtil's conversions on good and bad input.
 */
public class CommUtilTest {

    @Test
    public void convertsGoodInputAndFallsBackOnBad() {
        assertEquals(1577836800000L, CommUtil.apiDate("2020-01-01T00:00:00.000Z"));
        long before = System.currentTimeMillis();
        // An unparseable date falls back to a time no earlier than the moment before the call.
        assertTrue(CommUtil.apiDate("yesterday") >= before);

        assertEquals(2.5, CommUtil.parseDouble("2.5"), 0);
        // A comma as the decimal mark does not parse, and the result is 0.
        assertEquals(0, CommUtil.parseDouble("2,5"), 0);
        assertEquals("2.50", CommUtil.parseMoney("2.5"));
        assertEquals("0.00", CommUtil.parseMoney((String) null));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("name", "pile 1");
        params.put("empty", "");
        params.put("id", "7");
        // The empty value is dropped, and the space in "pile 1" is encoded as "+".
        assertEquals("http://h/api?name=pile+1&id=7", CommUtil.urlParams("http://h/api?", params));
        assertEquals("http://h/api", CommUtil.urlParams("http://h/api", null));

        assertTrue(CommUtil.isToday(System.currentTimeMillis()));
        assertFalse(CommUtil.isToday(0));
    }
}
