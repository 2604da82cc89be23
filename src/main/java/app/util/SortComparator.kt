package app.util

import com.github.mikephil.charting.data.Entry

/**
 * Orders chart points by x, as line data sets need. kind tells the callers apart; all sort alike.
 */
class SortComparator(val kind: Int) : Comparator<Entry> {
    override fun compare(first: Entry, second: Entry): Int = first.x.compareTo(second.x)
}
