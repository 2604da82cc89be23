// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.data;

/** A slice: its value is the entry's y. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
