/*
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), which no registry
 * serves: the lines one chart shows.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        // A bad index throws here; MPAndroidChart logs it and adds nothing.
        dataSets.get(dataSetIndex).addEntry(entry);
    }

    /**
     * The chart takes the data's range afresh at each draw, so nothing is kept to recompute here.
     */
    public void notifyDataChanged() {
    }
}
