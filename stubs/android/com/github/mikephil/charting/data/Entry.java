// Stand-in for MPAndroidChart's Entry (v3.0 API), which no registry here serves:
// base class of PieEntry holding the y value; also a parameter type of the value formatter.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    protected Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
