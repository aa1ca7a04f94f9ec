// Stand-in for MPAndroidChart's ViewPortHandler; it is only handed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
