// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends BaseDataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
