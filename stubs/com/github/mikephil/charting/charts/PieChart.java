// Stand-in for MPAndroidChart's PieChart: a view that keeps its data and draws one slice per entry, with its value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private float extraLeft, extraTop, extraRight, extraBottom;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = dp(offset);
    }

    public void setExtraTopOffset(float offset) {
        extraTop = dp(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRight = dp(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = dp(offset);
    }

    // The stand-in takes no touch input and draws no entry labels or highlights: these settings change nothing.
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    // Animations are not played: the chart is drawn whole at once.
    public void animateXY(int durationX, int durationY, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateX(int duration, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateY(int duration, Easing.EasingFunction easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        if (sum == 0f) {
            return;
        }
        float left = getPaddingLeft() + extraLeft;
        float top = getPaddingTop() + extraTop;
        float width = getWidth() - getPaddingRight() - extraRight - left;
        float height = getHeight() - getPaddingBottom() - extraBottom - top;
        float radius = Math.min(width, height) / 2f;
        float centerX = left + width / 2f;
        float centerY = top + height / 2f;
        box.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTypeface(data.getValueTypeface());
        IValueFormatter formatter = data.getValueFormatter();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = 360f * entry.getY() / sum;
            slicePaint.setColor(set.getColor(i));
            // Slices are full wedges: unlike the library's default, no centre hole is cut.
            canvas.drawArc(box, angle, sweep, true, slicePaint);
            if (formatter != null) {
                float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
                double middle = Math.toRadians(angle + sweep / 2f);
                canvas.drawText(formatter.getFormattedValue(value, entry, 0, viewPortHandler),
                        centerX + (float) Math.cos(middle) * radius * 0.6f,
                        centerY + (float) Math.sin(middle) * radius * 0.6f, valuePaint);
            }
            angle += sweep;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
