/*
 * Keeps QuizActivity's navigation buttons in step with the question on screen. Each page selection
 * stores the position in currentPosition and shows Previous, Next or Submit depending on where the
 * page falls within totalQuestions. Scroll callbacks are ignored.
 */
package app.activity.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivono.hightarget.activity.QuizActivity;

public class QuizPageChangeListener implements ViewPager.OnPageChangeListener {

    private final QuizActivity activity;

    public QuizPageChangeListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // A one-question quiz shows only Submit, whatever the position.
        if (activity.totalQuestions == 1) {
            activity.previousButton.setVisibility(View.GONE);
            activity.nextButton.setVisibility(View.GONE);
            activity.submitButton.setVisibility(View.VISIBLE);
        } else {
            // For example, with 5 questions page 0 shows Next only, page 4 shows Previous and
            // Submit, and pages 1 to 3 show Previous and Next.
            if (position == 0) {
                activity.previousButton.setVisibility(View.GONE);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.GONE);
            } else if (position == (activity.totalQuestions - 1)) {
                activity.previousButton.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.VISIBLE);
            } else {
                activity.previousButton.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.GONE);
            }
        }
    }
}
