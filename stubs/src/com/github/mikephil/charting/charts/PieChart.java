// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** A pie of solid slices around a hole, with each slice's value and label and a centre text. */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawSliceText = true;
    private CharSequence centerText = "";
    private int holeColor = Color.WHITE;
    private int entryLabelColor = Color.WHITE;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    /**
     * Rotation, tap highlighting and drag friction are only stored: this stub ignores touch, while
     * the library turns the pie by drag and highlights a tapped slice.
     */
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieData data = getData();
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - dp(8);
        if (total <= 0f || radius <= 0f) {
            return;
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = 360f * entry.getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(middle) * radius * 0.75f;
            float ty = cy + (float) Math.sin(middle) * radius * 0.75f;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getY() / total * 100f : entry.getY();
                ValueFormatter formatter = set.getValueFormatter();
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value), tx, ty, paint);
            }
            if (drawSliceText && entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(10));
                canvas.drawText(entry.getLabel(), tx, ty + dp(12), paint);
            }
            angle += sweep;
        }
        paint.setColor(holeColor);
        // Only the hole is drawn, at half the radius as in the library's default, without the
        // library's translucent ring around it.
        canvas.drawCircle(cx, cy, radius / 2f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(12));
        canvas.drawText(centerText.toString(), cx, cy, paint);
    }

    /** Slices then show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** The angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Kept only: the stand-in does not turn the pie by touch. */
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }
}
