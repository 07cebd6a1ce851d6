// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no reachable registry
// serves: a View, inflated from XML, that draws a pie (or donut) of the data set's slices with
// their values, and a legend row of colour squares and slice labels under it.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {

    private PieData data;
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean usePercentValues = false;
    private boolean drawEntryLabels = true;
    private float holeRadiusPercent = 50f;
    /** Share of each slice drawn so far, 0 to 1; animateX raises it over time. */
    private float phase = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        holePaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /** A null description draws no description text; this chart never draws one. */
    public void setDescription(Description desc) {
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    /** Shows each value as its percent of the total instead of the raw value. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** Whether the entry labels are drawn on the slices. */
    public void setDrawSliceText(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /** Radius of the hole in the centre, in percent of the pie's radius; 0 draws a full pie. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    /** Sweeps the slices in over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        phase = 0f;
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();

        float legendTextSize = dp(legend.getTextSize());
        float legendHeight = entries.isEmpty() ? 0f : legendTextSize + dp(8f);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        viewPortHandler.getContentRect().set(oval);

        float sum = data.getYValueSum();
        float holeRadius = radius * holeRadiusPercent / 100f;
        float gapDegrees = (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius);

        // slices, clockwise from the top
        float angle = 270f;
        if (sum > 0f) {
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getValue() / sum * 360f * phase;
                if (sweep > 0f) {
                    slicePaint.setColor(dataSet.getColor(i));
                    float gap = Math.min(gapDegrees, sweep);
                    canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
                }
                angle += sweep;
            }
        }
        if (holeRadius > 0f) {
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
        }

        // values (and entry labels), centred in the ring of each slice
        if (sum > 0f) {
            float textRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.6f;
            angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry entry = entries.get(i);
                float sweep = entry.getValue() / sum * 360f * phase;
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (textRadius * Math.cos(mid));
                float y = cy + (float) (textRadius * Math.sin(mid));
                float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
                String text = data.getValueFormatter().getFormattedValue(value, entry, 0, viewPortHandler);
                if (sweep > 0f && text != null && !text.isEmpty()) {
                    textPaint.setColor(dataSet.getValueTextColor());
                    textPaint.setTextSize(dp(13f));
                    canvas.drawText(text, x, y, textPaint);
                }
                if (sweep > 0f && drawEntryLabels && entry.getLabel() != null) {
                    textPaint.setColor(entryLabelColor);
                    textPaint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(entry.getLabel(), x, y + textPaint.getTextSize(), textPaint);
                }
                angle += sweep;
            }
        }

        // legend: one colour square and label per slice, in a row under the pie
        float formSize = dp(legend.getFormSize());
        float formToText = dp(5f);
        textPaint.setTextSize(legendTextSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float rowWidth = 0f;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            rowWidth += formSize + formToText + textPaint.measureText(label);
            if (i < entries.size() - 1) {
                rowWidth += dp(legend.getXEntrySpace());
            }
        }
        float x = getPaddingLeft() + Math.max(0f, (width - rowWidth) / 2f);
        float baseline = getHeight() - getPaddingBottom() - dp(4f);
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            slicePaint.setColor(dataSet.getColor(i));
            float top = baseline - legendTextSize / 2f - formSize / 2f;
            canvas.drawRect(x, top, x + formSize, top + formSize, slicePaint);
            x += formSize + formToText;
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + dp(legend.getXEntrySpace());
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
