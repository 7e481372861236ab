// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
// the pie chart that the statement report shows, drawn plainly with Canvas.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    final List<PieEntry> entries;
    final String label;
    List<Integer> colors = new ArrayList<>();
    float sliceSpace;
    float selectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setSliceSpace(float degrees) { this.sliceSpace = degrees; }
    public void setSelectionShift(float px) { this.selectionShift = px; }

    public List<PieEntry> getEntries() { return entries; }
    public int getColor(int index) { return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size()); }
    public float getSliceSpace() { return sliceSpace; }
    public float getSelectionShift() { return selectionShift; }
}
