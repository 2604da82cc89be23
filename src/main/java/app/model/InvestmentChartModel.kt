/*
 * Carries chart input: invested and expected float series, integer years, a time-format code, a
 * module type and two series titles.
 */
package app.model

import java.io.Serializable

class InvestmentChartModel : Serializable {
    var investedAmountList: List<Float> = ArrayList()

    var expectedAmountList: List<Float> = ArrayList()

    var yearsList: List<Int> = ArrayList()

    var formatOfTime = 1

    var moduleType: String = ""

    var titleForDataSetOne: String = ""

    var titleForDataSetTwo: String = ""
}
