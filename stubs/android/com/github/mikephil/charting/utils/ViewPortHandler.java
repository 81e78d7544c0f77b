// Stand-in for MPAndroidChart's ViewPortHandler (v3.0 API), which no registry here serves:
// the app only uses it as a parameter type of IValueFormatter.getFormattedValue, so it is empty.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
