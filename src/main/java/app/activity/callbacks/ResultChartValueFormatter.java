package app.activity.callbacks;

import com.brivono.hightarget.activity.QuizResultActivity;

import d.d.a.a.d.e_2;
import d.d.a.a.e.c_2;
import d.d.a.a.j.f_2;

import java.util.Locale;

public class ResultChartValueFormatter implements c_2 {
    public ResultChartValueFormatter(QuizResultActivity quizResultActivity) {
    }

    @Override
    public String a(float value, e_2 entry, int dataSetIndex, f_2 viewPortHandler) {
        // Zero gets no label. Other values get two decimals and a percent sign, using English
        // format so 12.5 shows "12.50%".
        if (value == 0) {
            return "";
        } else {
            return String.format(Locale.ENGLISH, "%.2f", value) + "%";
        }
    }
}
