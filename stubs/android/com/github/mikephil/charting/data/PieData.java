// Stand-in for MPAndroidChart's PieData (v3.0 API), which no registry here serves:
// only the members the app calls: wraps one PieDataSet and the formatter for the value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {

    private final PieDataSet dataSet;
    private IValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
