/*
 * Serializable news count plus an untyped news list; keys missing from the JSON leave 0 and an
 * empty list.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NewsSummary : Serializable {
    @SerializedName("news_count")
    @Expose
    internal var newsCount: Int = 0
    @SerializedName("mynews")
    @Expose
    internal var myNewsList: List<Any> = ArrayList()

}
