// Stand-in for MPAndroidChart's Legend (v3.0 API), which no registry here serves:
// only the members the app calls (sizes in dp), plus getters PieChart uses to draw the legend.
package com.github.mikephil.charting.components;

public class Legend {

    private float xEntrySpace = 6f;
    private float formSize = 8f;
    private float textSize = 10f;

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    /**
     * Unlike MPAndroidChart, there is no 6–24 clamp or dp-to-pixel conversion.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
