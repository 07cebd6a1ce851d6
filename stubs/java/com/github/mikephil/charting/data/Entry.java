// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no reachable registry
// serves: one data point.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
