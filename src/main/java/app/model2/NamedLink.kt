/*
 * Serializable id, name and url record whose fields start as empty strings and are visible only
 * within the module.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NamedLink : Serializable {
    @SerializedName("id")
    @Expose
    internal var id: String = ""
    @SerializedName("name")
    @Expose
    internal var name: String = ""
    @SerializedName("url")
    @Expose
    internal var url: String = ""
}
