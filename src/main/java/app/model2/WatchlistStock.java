/*
 * Represents a watchlist entry with an id, name, slug and a flag read from "IsMyStock", all bound
 * by Gson as strings. Absent keys leave the matching field null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WatchlistStock implements Serializable {

    @Expose
    @SerializedName("ID")
    private String ID;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Slug")
    private String slug;

    /**
     * The flag is a String, not a boolean. Whatever text or number the JSON holds is kept as text,
     * and callers must compare it as such.
     */
    @Expose
    @SerializedName("IsMyStock")
    private String isMyStock;


    public final String getID() {
        return ID;
    }

    public final String getName() {
        return name;
    }

    public final String getSlug() {
        return slug;
    }

    /**
     * Returns the flag's raw string despite the boolean-style name. Gson reads the field directly,
     * so these accessor names have no effect on JSON mapping.
     */
    public final String isMyStock() {
        return isMyStock;
    }


    public final void setID(String ID) {
        this.ID = ID;
    }

    public final void setMyStock(String isMyStock) {
        this.isMyStock = isMyStock;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
