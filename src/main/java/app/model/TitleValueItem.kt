/*
 * Nullable title and value pair that the growth and ratio models hold as children.
 */
package app.model

import java.io.Serializable

class TitleValueItem(
    var title: String? = null,
    var value: String? = null
) : Serializable
