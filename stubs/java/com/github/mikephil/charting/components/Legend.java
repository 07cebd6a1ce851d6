// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no reachable registry
// serves: the row of colour squares and labels under a chart. Sizes are in dp.
package com.github.mikephil.charting.components;

public class Legend {

    private float textSize = 10f;
    private float xEntrySpace = 6f;
    private float formLineWidth = 3f;
    private float formSize = 8f;

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Space between two entries of the row. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Line width of line-shaped forms; the forms drawn here are squares. */
    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }

    public float getFormSize() {
        return formSize;
    }
}
