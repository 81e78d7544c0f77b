// Stand-in for MPAndroidChart's PieChart (v3.0 API), which no registry here serves:
// only the members the app calls. Really draws the slices (colours, slice space, hole),
// the value labels through the data's formatter (percentages when setUsePercentValues(true)),
// the entry labels and a legend (colour box + entry label) below the pie.
// animateY grows the slices from 0 to their full angle.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * There is no touch handling, so slices cannot be turned or highlighted, unlike the library's
 * chart, which by default rotates on drag and highlights a tapped slice.
 */
public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();
    private PieData data;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean usePercentValues = false;
    private boolean drawSliceText = true;
    private float holeRadiusPercent = 50f;
    private float phaseY = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    /**
     * This is an empty body: the description is dropped and no description text is ever drawn,
     * whereas the library's chart draws its description in a corner of the view.
     */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = Math.max(0f, Math.min(percent, 100f));
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        PieDataSet set = data != null ? data.getDataSet() : null;
        float sum = set != null ? set.getYValueSum() : 0f;
        // With null data or a zero sum, the stub draws nothing at all, unlike the library's chart,
        // which shows its no-data text when no data is set.
        if (set == null || sum <= 0f) {
            return;
        }
        float legendHeight = drawLegend(canvas, set, width, height);
        float radius = Math.min(width, height - legendHeight) / 2f - dp(10f);
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + (height - legendHeight) / 2f;
        float holeRadius = radius * holeRadiusPercent / 100f;
        outer.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The hole is cut out of each slice path, so the view's background shows through; the
        // library instead paints the hole as a filled circle (white by default) and adds a
        // semi-transparent ring around it, which this stub never draws.
        inner.set(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);

        int visibleSlices = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getValue() != 0f) {
                visibleSlices++;
            }
        }
        float gap = visibleSlices > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * phaseY;
            if (sweep > 0f) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawPath(slicePath(cx, cy, radius, holeRadius, angle + gap / 2f, Math.max(0f, sweep - gap)), slicePaint);
            }
            angle += sweep;
        }
        drawLabels(canvas, set, sum, cx, cy, radius, holeRadius);
    }

    private Path slicePath(float cx, float cy, float radius, float holeRadius, float start, float sweep) {
        path.reset();
        if (sweep >= 359.99f) {
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addCircle(cx, cy, radius, Path.Direction.CW);
            if (holeRadius > 0f) {
                path.addCircle(cx, cy, holeRadius, Path.Direction.CW);
            }
            return path;
        }
        path.setFillType(Path.FillType.WINDING);
        if (holeRadius > 0f) {
            path.arcTo(outer, start, sweep, true);
            path.arcTo(inner, start + sweep, -sweep);
        } else {
            path.moveTo(cx, cy);
            path.arcTo(outer, start, sweep);
        }
        path.close();
        return path;
    }

    private void drawLabels(Canvas canvas, PieDataSet set, float sum, float cx, float cy, float radius, float holeRadius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !drawSliceText) {
            return;
        }
        IValueFormatter formatter = data.getValueFormatter();
        if (formatter == null) {
            formatter = new PercentFormatter();
        }
        float labelRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.6f;
        float valueSize = dp(13f);
        float labelSize = dp(entryLabelTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f * phaseY;
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * labelRadius;
                float y = cy + (float) Math.sin(mid) * labelRadius;
                if (drawValues) {
                    float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextSize(valueSize);
                    canvas.drawText(formatter.getFormattedValue(value, entry, 0, null), x, y, textPaint);
                    y += labelSize;
                }
                if (drawSliceText && entry.getLabel() != null) {
                    textPaint.setColor(entryLabelColor);
                    textPaint.setTextSize(labelSize);
                    canvas.drawText(entry.getLabel(), x, y, textPaint);
                }
            }
            angle += sweep;
        }
    }

    // Draws the legend left-aligned at the bottom, wrapping entries onto new lines; returns its height.
    private float drawLegend(Canvas canvas, PieDataSet set, float width, float height) {
        float formSize = dp(legend.getFormSize());
        float xSpace = dp(legend.getXEntrySpace());
        float formToText = dp(5f);
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = Math.max(formSize, fm.descent - fm.ascent) + dp(4f);
        int lines = 1;
        float x = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float w = entryWidth(set.getEntryForIndex(i), formSize, formToText);
            if (x > 0f && x + w > width) {
                lines++;
                x = 0f;
            }
            x += w + xSpace;
        }
        float totalHeight = lines * lineHeight + dp(4f);
        float top = getPaddingTop() + height - lines * lineHeight;
        x = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float w = entryWidth(entry, formSize, formToText);
            if (x > 0f && x + w > width) {
                top += lineHeight;
                x = 0f;
            }
            float left = getPaddingLeft() + x;
            float centerY = top + lineHeight / 2f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(left, centerY - formSize / 2f, left + formSize, centerY + formSize / 2f, slicePaint);
            if (entry.getLabel() != null) {
                textPaint.setColor(Color.BLACK);
                canvas.drawText(entry.getLabel(), left + formSize + formToText,
                        centerY - (fm.ascent + fm.descent) / 2f, textPaint);
            }
            x += w + xSpace;
        }
        return totalHeight;
    }

    private float entryWidth(PieEntry entry, float formSize, float formToText) {
        String label = entry.getLabel();
        return formSize + (label != null ? formToText + textPaint.measureText(label) : 0f);
    }
}
