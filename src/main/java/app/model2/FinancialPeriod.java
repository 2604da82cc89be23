/*
 * Carries a period end date and its display name, read by Gson from "DateEnd" and "DateEndName".
 * Both stay as strings, and either is null when its key is absent.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class FinancialPeriod implements Serializable {

    @Expose
    @SerializedName("DateEnd")
    private String dateEnd;

    @Expose
    @SerializedName("DateEndName")
    private String dateEndName;


    public final String getDateEnd() {
        return dateEnd;
    }

    public final String getDateEndName() {
        return dateEndName;
    }


    public final void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public final void setDateEndName(String dateEndName) {
        this.dateEndName = dateEndName;
    }
}
