// Stand-in for MPAndroidChart's PieEntry: one slice's value (the stand-in chart draws no labels).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value, String label, Object data) {
        // Label and data are dropped.
        super(value);
    }
}
