/*
 * Gson target for a response; @SerializedName maps wire keys like "msg" and "base_url" onto
 * differently named properties.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class AboutUsResponse {
    @SerializedName("data")
    var aboutUsList: List<Any> = ArrayList()
    @SerializedName("msg")
    var message: String? = null
    @SerializedName("base_url")
    var url: String? = null
    @SerializedName("success")
    var status: String? = null
}
