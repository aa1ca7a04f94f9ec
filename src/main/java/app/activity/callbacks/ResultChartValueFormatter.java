/*
 * Chart value formatter for the quiz result screen that prints each value as a two-decimal
 * percentage and hides zero values.
 */
package app.activity.callbacks;

import com.brivono.hightarget.activity.QuizResultActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class ResultChartValueFormatter implements IValueFormatter {
    public ResultChartValueFormatter(QuizResultActivity quizResultActivity) {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0) {
            return "";
        } else {
            // Locale.ENGLISH keeps a dot as the decimal separator: 12.5 becomes "12.50%".
            return String.format(Locale.ENGLISH, "%.2f", value) + "%";
        }
    }
}
