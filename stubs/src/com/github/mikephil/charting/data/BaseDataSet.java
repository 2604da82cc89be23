// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> {
    private final List<T> entries;
    private List<Integer> colors = new ArrayList<>(List.of(Color.GRAY));
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    /**
     * The label is dropped here and a null list is kept, whereas MPAndroidChart stores the label
     * and uses an empty list for null.
     */
    public BaseDataSet(List<T> entries, String label) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<>(List.of(color));
    }

    public int getColor() {
        return colors.get(0);
    }

    /** Colours repeat when there are more entries than colours. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public ValueFormatter getValueFormatter() {
        // Null until set in this stub; MPAndroidChart returns a default formatter instead.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
