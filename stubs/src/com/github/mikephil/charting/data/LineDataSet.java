// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;
    private int fillColor = Color.GRAY;
    private int highLightColor = Color.GRAY;
    private int circleColor = Color.GRAY;
    private boolean drawFilled;
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    /** Kept only: the stand-in joins the points with straight lines in every mode. */
    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    /**
     * Stored exactly as given in this stub; MPAndroidChart ignores radii below 1 and converts the
     * value from dp to pixels.
     */
    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Stored exactly as given in this stub; MPAndroidChart clamps the width and converts it from
     * dp to pixels.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
