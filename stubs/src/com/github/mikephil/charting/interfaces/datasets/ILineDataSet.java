// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What a line chart draws from each of its data sets. */
public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();
}
