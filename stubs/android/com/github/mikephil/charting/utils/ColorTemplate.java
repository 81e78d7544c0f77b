// Stand-in for MPAndroidChart's ColorTemplate (v3.0 API), which no registry here serves:
// only the members the app calls; rgb() parses a "#RRGGBB" (or "#AARRGGBB") string into a colour int.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static int rgb(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        long value = Long.parseLong(digits, 16);
        if (digits.length() <= 6) {
            value |= 0xFF000000L;
        }
        return (int) value;
    }
}
