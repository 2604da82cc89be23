// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

/** A chart view: it keeps its data, description and legend and redraws when the data is set. */
public abstract class Chart<T> extends View {
    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation: the chart is drawn complete at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
