/*
 * Holds one growth row: a title, one-, three-, five- and ten-year values, three descriptions,
 * child title-value rows and an expansion flag that starts false.
 */
package app.model

import java.io.Serializable

data class FundaGrowthParentModel(
    var type: Int = 0,

    var title: String? = null,
    var valueOneYear: String? = null,
    var valueThreeYear: String? = null,
    var valueFiveYear: String? = null,
    var valueTenYear: String? = null,
    var descriptionTwo: String? = null,
    var descriptionOne: String? = null,
    var description: String? = null,
    var childData: List<TitleValueItem> = ArrayList(),

    var isExpanded: Boolean = false
) : Serializable
