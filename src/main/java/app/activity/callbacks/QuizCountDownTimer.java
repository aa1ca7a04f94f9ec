/*
 * Drives QuizActivity's countdown. Each tick stores the remaining milliseconds in remainTime and
 * shows them as HH:MM:SS. When time runs out it zeroes the timer, closes any open submit dialog
 * and shows the time-over dialog.
 */
package app.activity.callbacks;

import android.os.CountDownTimer;

import com.brivono.hightarget.activity.QuizActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class QuizCountDownTimer extends CountDownTimer {

    private final QuizActivity activity;

    public QuizCountDownTimer(QuizActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainTime = millisUntilFinished;
        // Minutes and seconds are what is left after whole hours and whole minutes. For example,
        // 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
        // "01:02:05".
        activity.leftTimeView.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
    }

    @Override
    public void onFinish() {
        // Set explicitly, because the last onTick can leave a value above zero.
        activity.remainTime = 0;
        activity.leftTimeView.setText("00:00:00");
        // The submit dialog is closed so it does not stay open under the time-over dialog.
        if (activity.submitDialog != null && activity.submitDialog.isShowing()) {
            activity.submitDialog.dismiss();
        }
        activity.showTimeOverDialog();
    }
}
