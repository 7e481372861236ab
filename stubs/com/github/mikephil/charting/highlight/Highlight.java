// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
// the pie chart that the statement report shows, drawn plainly with Canvas.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    /** The index of the selected slice. */
    public float getX() { return x; }
    public int getDataSetIndex() { return dataSetIndex; }
}
