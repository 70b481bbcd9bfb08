/*
 * Runs one LiteDB instance through a single sequence on Record rows: four saves, every query form,
 * updates, deletes, a close and reopen, and a final wipe. Each step is checked against the kwh
 * values that remain and their order.
 */
package com.telbetro.smartchargepile.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The local database keeps records on a real SQLite database through LiteDB.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteDBTest {

    public static class Record {
        public long id;
        public String sn;
        public int kwh;

        public Record() {
        }

        Record(String sn, int kwh) {
            this.sn = sn;
            this.kwh = kwh;
        }
    }

    /**
     * Keeps the records' order, so each assertion checks both which rows a query returned and in
     * what order.
     */
    private static List<Integer> kwh(List<Record> records) {
        List<Integer> ret = new ArrayList<>();
        for (Record r : records) {
            ret.add(r.kwh);
        }
        return ret;
    }

    @Test
    public void savesQueriesUpdatesDeletesAndCloses() {
        LiteDB db = LiteDB.init();
        Record first = new Record("A", 5);
        db.save(first);
        db.save(Arrays.asList(new Record("B", 7), new Record("A", 9), new Record("C", 1)));

        // Without an ordering column, rows come back in insertion order: the single save first,
        // then the list's three.
        assertEquals(Arrays.asList(5, 7, 9, 1), kwh(db.getAll(Record.class)));
        assertEquals(Arrays.asList(9, 7, 5, 1), kwh(db.getAllByDesc(Record.class, "kwh")));
        assertEquals(Arrays.asList(5, 9), kwh(db.getByField(Record.class, "sn", new Object[]{"A"})));
        // Of the two "A" rows (5, 9), the first number skips one, leaving 9; asking for five where
        // only one remains gives just that one.
        assertEquals(Arrays.asList(9), kwh(db.getByFieldLength(Record.class, "sn", new Object[]{"A"}, 1, 5)));
        assertEquals(Arrays.asList(7, 9), kwh(db.getByWhere(Record.class, "kwh > ? AND kwh < ?", new Object[]{5, 10})));
        assertEquals(Arrays.asList(9, 7), kwh(db.getByWhereDesc(Record.class, "kwh > ?", new Object[]{5}, "kwh")));
        assertEquals(Arrays.asList(1, 5), kwh(db.getByWhereAsc(Record.class, "kwh < ?", new Object[]{6}, "kwh")));
        // Rows above 1 are 5, 7 and 9; skipping one and taking one leaves 7.
        assertEquals(Arrays.asList(7), kwh(db.getByWhereLength(Record.class, "kwh > ?", new Object[]{1}, 1, 1)));

        first.kwh = 6;
        db.update(first);
        List<Record> cs = db.getByField(Record.class, "sn", new Object[]{"C"});
        cs.get(0).kwh = 2;
        db.updateALL(cs);
        // Both updates keep the rows in their places: 5 became 6, and the "C" row's 1 became 2.
        assertEquals(Arrays.asList(6, 7, 9, 2), kwh(db.getAll(Record.class)));

        assertEquals(1, db.deleteByField(Record.class, "sn", new Object[]{"B"}));
        // With the "B" row gone, kwh > 5 matches 6 and 9, so two rows are deleted and only 2
        // remains.
        assertEquals(2, db.deleteByWhere(Record.class, "kwh > ?", new Object[]{5}));
        assertEquals(Arrays.asList(2), kwh(db.getAll(Record.class)));

        LiteDB.close();
        // the next call opens the same database again
        assertEquals(Arrays.asList(2), kwh(LiteDB.init().getAll(Record.class)));
        // The instance taken before the close still works against the reopened database.
        db.deleteAll(Record.class);
        assertEquals(0, db.getAll(Record.class).size());
    }
}
