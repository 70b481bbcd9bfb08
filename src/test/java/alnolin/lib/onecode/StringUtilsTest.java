/*
 * Checks StringUtils' number parsing, emptiness and equality tests, prefix checks, MD5, URL
 * encoding and time formatting, including the 0 or false results for null and malformed input.
 */
package alnolin.lib.onecode;

import alnolin.lib.onecode.utils.StringUtils;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * StringUtils' conversions on good and bad input.
 */
public class StringUtilsTest {

    @Test
    public void convertsGoodInputAndFallsBackOnBad() {
        assertEquals(7, StringUtils.toInt("07"));
        // A trailing letter makes the whole string invalid, giving 0 rather than 7.
        assertEquals(0, StringUtils.toInt("7a"));
        assertEquals(0, StringUtils.toInt(null));
        assertEquals(12.5f, StringUtils.toFloat(" 12.5 "), 0);
        assertEquals(0f, StringUtils.toFloat("--"), 0);

        assertTrue(StringUtils.isEmpty("  "));
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isNotEmpty(3));
        assertTrue(StringUtils.equals(null, null));
        assertFalse(StringUtils.equals("a", null));
        assertTrue(StringUtils.startWithTag("{\"token\":1}", "{"));
        assertFalse(StringUtils.startWithTag(null, "{"));
        assertTrue(StringUtils.startWithHttp("HTTPS://x"));
        assertFalse(StringUtils.startWithHttp("ftp://x"));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.MD5("abc"));
        // Form encoding: a space becomes + and & becomes %26.
        assertEquals("a+b%26c", StringUtils.encodeUTF("a b&c"));
        TimeZone zone = TimeZone.getDefault();
        // Forcing UTC makes the formatted time the same on any machine; finally restores the zone
        // for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2024-02-29 13:05", StringUtils.getTimeStr(1709211900000L, "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
