// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Straight lines through each data set's points, scaled to the view, with the x axis and its
 * labels. A touch picks the nearest entry and shows the marker there.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    /**
     * Both y axes are kept but never drawn here, while the library draws a left and a right axis
     * by default.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private MarkerView marker;
    private Entry highlighted;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    @Override
    public void setData(LineData data) {
        highlighted = null;
        super.setData(data);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press picks an entry, and only when a marker is set, by x distance alone; the
        // library highlights a tapped entry even without a marker.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && marker != null && findRange()) {
            highlighted = null;
            LineData data = getData();
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (highlighted == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(highlighted.getX()) - event.getX())) {
                        highlighted = e;
                    }
                }
            }
            if (highlighted != null) {
                // The Highlight passed is a new one not tied to the entry, whereas the library's
                // carries the touched entry's x and data set index.
                marker.refreshContent(highlighted, new Highlight());
            }
            invalidate();
        }
        super.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!findRange()) {
            return;
        }
        LineData data = getData();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled() && set.getEntryCount() > 0) {
                Path fill = new Path(path);
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), py(minY));
                fill.lineTo(px(set.getEntryForIndex(0).getX()), py(minY));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // Fill alpha is fixed at 85, the library's default, so no other fill alpha takes
                // effect in this stub.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                }
            }
        }
        drawXAxis(canvas);
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? dp(24) : getHeight() - dp(24);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(dp(24), y, getWidth() - dp(24), y, paint);
        }
        if (!xAxis.isDrawLabelsEnabled()) {
            return;
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? y - dp(4) : y + dp(14);
        int count = Math.max(xAxis.getLabelCount(), 2);
        ValueFormatter formatter = xAxis.getValueFormatter();
        for (int i = 0; i < count; i++) {
            // Labels are spaced evenly across the x range and ignore granularity, while the
            // library rounds label positions to neat steps.
            float value = minX + (maxX - minX) * i / (count - 1);
            String label = formatter == null ? String.valueOf(value) : formatter.getAxisLabel(value, xAxis);
            canvas.drawText(label, px(value), textY, paint);
        }
    }

    /** Finds the bounds of all entries; false when there is nothing to draw. */
    private boolean findRange() {
        LineData data = getData();
        if (data == null) {
            return false;
        }
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        return minX <= maxX;
    }

    private float px(float x) {
        float left = dp(24);
        float width = getWidth() - 2 * left;
        return maxX == minX ? left + width / 2 : left + (x - minX) / (maxX - minX) * width;
    }

    private float py(float y) {
        float top = dp(40);
        float height = getHeight() - 2 * top;
        return maxY == minY ? top + height / 2 : top + (maxY - y) / (maxY - minY) * height;
    }
}
