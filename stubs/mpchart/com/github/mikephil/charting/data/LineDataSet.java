/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data), which no registry
 * serves: the points of one line, in the order added, and its colour. Entries may be added from
 * any thread while the chart draws (the list is copied on write); the label is not drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LineDataSet {
    private final List<Entry> entries;
    private int color = Color.BLUE;

    public LineDataSet(List<Entry> values, String label) {
        // The list is copied here; MPAndroidChart keeps the caller's list itself.
        entries = values != null ? new CopyOnWriteArrayList<>(values) : new CopyOnWriteArrayList<>();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public boolean addEntry(Entry entry) {
        return entries.add(entry);
    }

    public boolean removeFirst() {
        return !entries.isEmpty() && entries.remove(0) != null;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
