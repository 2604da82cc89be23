/*
 * Holds a ratio row: title, one value, child title-value rows and an expansion flag that starts
 * false.
 */
package app.model

import java.io.Serializable

data class FundaRatioParentModel(
    var type: Int = 0,

    var title: String? = null,
    var value: String? = null,
    var childData: List<TitleValueItem> = ArrayList(),

    var isExpanded: Boolean = false
) : Serializable
