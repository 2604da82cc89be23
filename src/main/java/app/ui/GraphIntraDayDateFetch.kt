package app.ui

import kotlinx.coroutines.CoroutineScope

class GraphIntraDayDateFetch(private val owner: OnOverViewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // startDate and endDate must be set before this runs, or it throws.
        owner.callGraphDataDayApi(owner.startDate!!, owner.endDate!!)
    }
}
