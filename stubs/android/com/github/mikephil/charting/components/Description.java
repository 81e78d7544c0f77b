// Stand-in for MPAndroidChart's Description (v3.0 API), which no registry here serves:
// the app only passes null to PieChart.setDescription (no description text), so it is empty.
package com.github.mikephil.charting.components;

public class Description {
}
