/*
 * Predicate that matches a ChartPeriodSummary whose changePercent is null, for removeIf.
 */
package app.ui

import app.model2.ChartPeriodSummary

object ChangePercentNullPredicate :
    (ChartPeriodSummary) -> Boolean {
    override fun invoke(returnsData: ChartPeriodSummary) =
        returnsData.changePercent == null

}
