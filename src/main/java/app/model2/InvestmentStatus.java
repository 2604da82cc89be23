/*
 * Holds a display date, an investment date and a completion flag, each as the String Gson reads
 * from the matching JSON key.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class InvestmentStatus implements Serializable {
    @Expose
    @SerializedName("DisplayDate")
    private String displayDate;

    @Expose
    @SerializedName("InvestmentDate")
    private String investmentDate;

    /**
     * IsComplete is kept as text, not as a boolean, so callers must compare its string form. A
     * null here means the key was absent.
     */
    @Expose
    @SerializedName("IsComplete")
    private String isComplete;

    public final String getDisplayDate() {
        return this.displayDate;
    }

    public final String getInvestmentDate() {
        return this.investmentDate;
    }

    public final String isComplete() {
        return this.isComplete;
    }

    public final void setComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public final void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public final void setInvestmentDate(String investmentDate) {
        this.investmentDate = investmentDate;
    }
}
