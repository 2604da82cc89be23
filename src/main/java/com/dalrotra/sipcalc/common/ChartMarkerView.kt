/*
 * MPAndroidChart marker that shows the highlighted point's value, without decimals, above the
 * touch point, along with its x value read as epoch millis and formatted as a day-month-year date
 * in English.
 */
package com.dalrotra.sipcalc.common

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.dalrotra.emi.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val priceView: TextView = findViewById(R.id.tvPrice)
    private val dateView: TextView = findViewById(R.id.tvDate)
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

    override fun refreshContent(e: Entry, highlight: Highlight) {

        super.refreshContent(e, highlight)

        // Candle entries show their high; every other entry shows y.
        if (e is CandleEntry) {

            priceView.text = Utils.formatNumber(e.high, 0, true)

        } else {

            priceView.text = Utils.formatNumber(e.y, 0, true)

        }

        dateView.text = dateFormat.format(Date(e.x.toLong()))

    }

    /**
     * Shifts the marker left by half its width and up by its full height so it sits centred above
     * the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
