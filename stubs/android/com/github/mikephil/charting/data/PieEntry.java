// Stand-in for MPAndroidChart's PieEntry (v3.0 API), which no registry here serves:
// only the members the app calls (one pie slice: value and label; the data object is not kept).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
