// Stand-in for MPAndroidChart (a JitPack artifact no registry here serves): keeps what it is given, draws plainly.
package com.github.mikephil.charting.components;

/** A value axis; kept, not drawn. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
