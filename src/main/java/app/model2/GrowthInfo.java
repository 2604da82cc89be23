/*
 * Carries one growth record decoded by Gson, with each String field tied to a JSON key by
 * @SerializedName and plain getters and setters around them. Because every field is typed String,
 * the payload must supply each value as a JSON string or primitive. An object or array in its
 * place makes Gson throw JsonSyntaxException instead of filling the field.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GrowthInfo implements Serializable {
    @Expose
    @SerializedName("DataDescription1")
    private String dataDescription1;

    @Expose
    @SerializedName("DataDescription2")
    private String dataDescription2;

    /**
     * DataJson and DateEndJson are stored as single unparsed Strings. If their text holds nested
     * JSON, the caller must decode it in a second step.
     */
    @Expose
    @SerializedName("DataJson")
    private String dataJson;

    @Expose
    @SerializedName("DateEndJson")
    private String dateEndJson;

    @Expose
    @SerializedName("Description")
    private String description;

    /**
     * The 1Y, 3Y, 5Y and 10Y values are independent keys, so a missing horizon leaves only its own
     * field null.
     */
    @Expose
    @SerializedName("GrowthData10Y")
    private String growthData10Y;

    @Expose
    @SerializedName("GrowthData1Y")
    private String growthData1Y;

    @Expose
    @SerializedName("GrowthData3Y")
    private String growthData3Y;

    @Expose
    @SerializedName("GrowthData5Y")
    private String growthData5Y;

    /**
     * GrowthField is kept exactly as delivered, and no lookup or validation happens here.
     */
    @Expose
    @SerializedName("GrowthField")
    private String growthField;

    /**
     * Getters return the stored text with no conversion, so a figure like "7.3" must be parsed
     * before any arithmetic.
     */
    public final String getDataDescription1() {
        return this.dataDescription1;
    }

    public final String getDataDescription2() {
        return this.dataDescription2;
    }

    public final String getDataJson() {
        return this.dataJson;
    }

    public final String getDateEndJson() {
        return this.dateEndJson;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getGrowthData10Y() {
        return this.growthData10Y;
    }

    public final String getGrowthData1Y() {
        return this.growthData1Y;
    }

    public final String getGrowthData3Y() {
        return this.growthData3Y;
    }

    public final String getGrowthData5Y() {
        return this.growthData5Y;
    }

    public final String getGrowthField() {
        return this.growthField;
    }

    public final void setDataDescription1(String dataDescription1) {
        this.dataDescription1 = dataDescription1;
    }

    public final void setDataDescription2(String dataDescription2) {
        this.dataDescription2 = dataDescription2;
    }

    public final void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public final void setDateEndJson(String dateEndJson) {
        this.dateEndJson = dateEndJson;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setGrowthData10Y(String growthData10Y) {
        this.growthData10Y = growthData10Y;
    }

    public final void setGrowthData1Y(String growthData1Y) {
        this.growthData1Y = growthData1Y;
    }

    public final void setGrowthData3Y(String growthData3Y) {
        this.growthData3Y = growthData3Y;
    }

    public final void setGrowthData5Y(String growthData5Y) {
        this.growthData5Y = growthData5Y;
    }

    public final void setGrowthField(String growthField) {
        this.growthField = growthField;
    }
}
