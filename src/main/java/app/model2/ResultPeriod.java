package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has the same keys as FinancialPeriod but is a distinct type. Edit both if the period format
 * changes.
 */
public final class ResultPeriod implements Serializable {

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
