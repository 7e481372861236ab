// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
// the pie chart that the statement report shows, drawn plainly with Canvas.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    public Entry(float y) { this.y = y; }

    public float getY() { return y; }
}
