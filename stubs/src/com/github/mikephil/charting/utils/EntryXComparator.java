// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/** Orders entries by x, as a line data set expects them. */
public class EntryXComparator implements Comparator<Entry> {
    @Override
    public int compare(Entry a, Entry b) {
        return Float.compare(a.getX(), b.getX());
    }
}
