// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.highlight;

/** A touch on the chart; the marker is given the touched entry along with it. */
public class Highlight {
}
