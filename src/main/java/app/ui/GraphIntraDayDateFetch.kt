package app.ui

import kotlinx.coroutines.CoroutineScope

class GraphIntraDayDateFetch(private val owner: OverViewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // intradayDate and intradayDateAlt must be set before this runs, or it throws.
        owner.callGraphDataDayApi(owner.intradayDate!!, owner.intradayDateAlt!!)
    }
}
