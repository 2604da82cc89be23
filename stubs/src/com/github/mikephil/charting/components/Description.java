// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.components;

/** The chart's description; kept, not drawn. */
public class Description extends ComponentBase {
}
