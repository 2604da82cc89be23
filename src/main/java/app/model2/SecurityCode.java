/*
 * Maps an ID, a code and a name from JSON via Gson, with accessors that only read and write the
 * fields.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SecurityCode implements Serializable {
    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("Name")
    private String name;

    public final String getCode() {
        return this.code;
    }

    public final String getID() {
        return this.ID;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
