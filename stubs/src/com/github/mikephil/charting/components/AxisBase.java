// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** Grid lines are not drawn. */
    public void setDrawGridLines(boolean enabled) {
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Setting a granularity also turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Stored as given, whereas the library clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }
}
