/*
 * Represents one corporate action record decoded by Gson. The record holds an id, announcement
 * date, record date, ex-date, purpose text and action type. All values are strings taken as-is
 * from the capitalised JSON keys, so date parsing and type matching are up to the caller. Missing
 * keys leave fields null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CorporateAction implements Serializable {

    @Expose
    @SerializedName("ID")
    private String ID;

    /**
     * The three dates are independent strings. Nothing here orders them or checks that the record
     * date and ex-date relate to the main date.
     */
    @Expose
    @SerializedName("Date")
    private String date;

    @Expose
    @SerializedName("RecordDate")
    private String recordDate;

    @Expose
    @SerializedName("ExDate")
    private String exDate;

    @Expose
    @SerializedName("Purpose")
    private String purpose;

    @Expose
    @SerializedName("CorporateActionType")
    private String corporateActionType;


    public final String getCorporateActionType() {
        return corporateActionType;
    }

    public final String getDate() {
        return date;
    }

    public final String getExDate() {
        return exDate;
    }

    public final String getID() {
        return ID;
    }

    public final String getPurpose() {
        return purpose;
    }

    public final String getRecordDate() {
        return recordDate;
    }


    /**
     * Setters accept any string or null. The type name is stored verbatim, so comparisons against
     * it depend on the exact text supplied.
     */
    public final void setCorporateActionType(String corporateActionType) {
        this.corporateActionType = corporateActionType;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setExDate(String exDate) {
        this.exDate = exDate;
    }

    public final void setID(String ID) {
        this.ID = ID;
    }

    public final void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public final void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
