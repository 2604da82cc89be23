/*
 * Loads day graph data for the fragment's two intraday dates, both required non-null.
 */
package app.ui

class GraphDataCoroutine(private val fragment: OverViewFragment) {
    fun execute() {
        fragment.callGraphDataDayApi(fragment.intradayDate!!, fragment.intradayDateAlt!!)
    }
}
