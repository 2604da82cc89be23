// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;

    /** The entry's y is the middle of its high and low. */
    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        high = shadowH;
    }

    public float getHigh() {
        return high;
    }
}
