/*
 * Gson target for a reply whose untyped "data" array stays empty when that key is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ApiListResponse {
    @SerializedName("data")
    var data: List<Any> = ArrayList()
    @SerializedName("msg")
    var msg: String? = null
    @SerializedName("success")
    var success: String? = null
}
