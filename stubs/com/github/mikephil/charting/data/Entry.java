// Stand-in for MPAndroidChart's Entry: one value of a data set.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    /**
     * Keeps y only; the library's Entry also holds x.
     */
    Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
