/*
 * Builds one ViewPager page per `QuizQuestion`, showing the question text, an optional instruction
 * toggle, an optional image and four radio options, and restoring any earlier choice. Choosing an
 * option writes `answerStatus`, `selectedId` and `userAnswer` back into the shared question
 * object, which is how the choice survives page destruction and reaches other screens such as the
 * number panel. The view fields are overwritten by each `instantiateItem`, and the pager builds
 * neighbouring pages ahead of time, so they hold the views of the most recently built page rather
 * than the visible one.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import app.model.QuizQuestion;
import com.brivono.hightarget.R;
import com.brivono.hightarget.utils.WrapContentDraweeView;
import common.util.ApiUtils;

import java.util.ArrayList;

public class QuestionPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * One flag shared by all pages. It reflects the last toggle tap or page build, not the state
     * of any particular page.
     */
    public boolean instructionHidden = true;
    public AppCompatTextView questionText,showInstructionToggle,instructionText;
    public WrapContentDraweeView questionImage;
    public AppCompatRadioButton option1,option2,option3,option4;
    public RadioGroup optionsGroup;
    /**
     * Set by the most recent page build or answer change, so it is not necessarily the question on
     * screen.
     */
    public QuizQuestion currentQuestion;
    public ArrayList<QuizQuestion> questions = new ArrayList<>();

    public QuestionPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages that fall out of the pager's range are dropped here; `instantiateItem` rebuilds
        // them from the question objects when they come back.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself serves as the key object returned by `instantiateItem`.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_quiz_questions,container,false);

        questionText = view.findViewById(R.id.txtQuestion);
        questionImage = view.findViewById(R.id.imgQuestion);
        optionsGroup = view.findViewById(R.id.rgOptions);
        option1 = view.findViewById(R.id.rbOption1);
        option2 = view.findViewById(R.id.rbOption2);
        option3 = view.findViewById(R.id.rbOption3);
        option4 = view.findViewById(R.id.rbOption4);
        showInstructionToggle = view.findViewById(R.id.txtShowInstruction);
        instructionText = view.findViewById(R.id.txtInstruction);


        optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // answer status: 0 = not attempted, 1 = correct, 2 = wrong
                if (checkedId == -1) {
                    // A check id of -1 comes from `clearCheck`, and it resets this question to the
                    // not-attempted state.
                    currentQuestion = questions.get(position);
                    currentQuestion.answerStatus = 0;
                    currentQuestion.selectedId = -1;
                    currentQuestion.userAnswer = 0;
                } else {
                    // The final `position` ties each listener to its own page's question even
                    // though the view fields are shared between pages.
                    currentQuestion = questions.get(position);
                    // Radio ids map to 1-based option numbers. An unrecognised id leaves 0, which
                    // can never equal a stored answer.
                    int userAnswer = 0;
                    if (checkedId == R.id.rbOption1) {
                        userAnswer = 1;
                    } else if (checkedId == R.id.rbOption2) {
                        userAnswer = 2;
                    } else if (checkedId == R.id.rbOption3) {
                        userAnswer = 3;
                    } else if (checkedId == R.id.rbOption4) {
                        userAnswer = 4;
                    }

                    // `answer` holds the correct option number as text. For example, with "3"
                    // stored, choosing `rbOption3` gives status 1 and choosing `rbOption1` gives
                    // status 2. A non-numeric `answer` makes `parseInt` throw.
                    if (userAnswer == Integer.parseInt(currentQuestion.answer)) {
                        currentQuestion.answerStatus = 1;
                    } else {
                        currentQuestion.answerStatus = 2;
                    }
                    // The view id is stored rather than the option number so it can be passed
                    // straight to `check()` when the page is rebuilt from the same layout.
                    currentQuestion.selectedId = checkedId;
                    currentQuestion.userAnswer = userAnswer;
                }
            }
        });

        // The toggle acts on its own page's views, not on the fields of the page built last.
        final AppCompatTextView pageToggle = showInstructionToggle, pageInstruction = instructionText;
        showInstructionToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageInstruction.getVisibility() != View.VISIBLE) {
                    instructionHidden = false;
                    pageToggle.setText("Hide Instruction");
                    pageInstruction.setVisibility(View.VISIBLE);
                } else {
                    instructionHidden = true;
                    pageToggle.setText("Show Instruction");
                    pageInstruction.setVisibility(View.GONE);
                }
            }
        });

        // The listeners are attached before the selection is restored below, so restoring a choice
        // runs through the listener and recomputes the same values.
        currentQuestion = questions.get(position);
        questionText.setText(currentQuestion.question);
        // Every page starts with its instruction collapsed, whatever was shown last time.
        instructionText.setVisibility(View.GONE);

        instructionHidden = true;
        showInstructionToggle.setText("Show Instruction");

        // instruction and image must be non-null. An empty string means there is none, and the
        // toggle or the image is hidden.
        if (!currentQuestion.instruction.equals("")) {
            instructionText.setText(currentQuestion.instruction);
            showInstructionToggle.setVisibility(View.VISIBLE);
        } else {
            showInstructionToggle.setVisibility(View.GONE);
        }

        if (!currentQuestion.image.equals("")) {
            // image is appended to the base URL as given.
            Uri uri = Uri.parse(ApiUtils.buildUrl("https://new10.quizportal.example/Login/").append(currentQuestion.image).toString());
            questionImage.setImageURI(uri);
            questionImage.setVisibility(View.VISIBLE);
        } else {
            questionImage.setVisibility(View.GONE);
        }

        option1.setText(currentQuestion.option1);
        option2.setText(currentQuestion.option2);
        option3.setText(currentQuestion.option3);
        option4.setText(currentQuestion.option4);


        // -1 means no option has been chosen yet.
        if (currentQuestion.selectedId == -1) {
            optionsGroup.clearCheck();
        } else {
            optionsGroup.check(currentQuestion.selectedId);
        }

        // The view must be added to the container before it is returned as the page key.
        container.addView(view);
        return view;
    }


}
