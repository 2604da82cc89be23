package app.chart

import com.github.mikephil.charting.data.Entry

/** A chart point (x, y), as the line charts take it. */
typealias ChartEntry = Entry
