package app.ui

class GraphDataCoroutine(private val fragment: OnOverViewFragment) {
    fun execute() {
        // Both dates must be set first, otherwise this throws.
        fragment.callGraphDataDayApi(fragment.startDate!!, fragment.endDate!!)
    }
}
