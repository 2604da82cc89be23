/*
 * Binds one chart-period entry from JSON through Gson, keeping its id, change percentage, period
 * code and label as raw strings under capitalised keys. Absent keys leave the matching field null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChartPeriodSummary implements Serializable {

    @Expose
    @SerializedName("ID")
    private String id;

    /**
     * The percentage is stored as text exactly as received, so sign, decimals and any suffix are
     * whatever the source sent and must be parsed by the caller.
     */
    @Expose
    @SerializedName("ChangePercent")
    private String changePercent;

    @Expose
    @SerializedName("ChartPeriodCode")
    private String chartPeriodCode;

    @Expose
    @SerializedName("Label")
    private String label;


    public final String getChangePercent() {
        return changePercent;
    }

    public final String getChartPeriodCode() {
        return chartPeriodCode;
    }

    public final String getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }


    public final void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public final void setChartPeriodCode(String chartPeriodCode) {
        this.chartPeriodCode = chartPeriodCode;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
