/*
 * Binds an ID, a priority, a statement type and a year-end to JSON keys via Gson, storing each as
 * a String behind plain accessors.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StatementPriority implements Serializable {
    @Expose
    @SerializedName("ID")
    private String ID;

    /**
     * Priority is text, so sorting on it directly puts "10" before "2". Parse it when order by
     * number matters.
     */
    @Expose
    @SerializedName("Priority")
    private String priority;

    @Expose
    @SerializedName("StatementType")
    private String statementType;

    /**
     * YearEnd is kept unparsed, in the format of the payload.
     */
    @Expose
    @SerializedName("YearEnd")
    private String yearEnd;

    public final String getID() {
        return this.ID;
    }

    public final String getPriority() {
        return this.priority;
    }

    public final String getStatementType() {
        return this.statementType;
    }

    public final String getYearEnd() {
        return this.yearEnd;
    }

    public final void setID(String id) {
        this.ID = id;
    }

    public final void setPriority(String priority) {
        this.priority = priority;
    }

    public final void setStatementType(String statementType) {
        this.statementType = statementType;
    }

    public final void setYearEnd(String yearEnd) {
        this.yearEnd = yearEnd;
    }
}
