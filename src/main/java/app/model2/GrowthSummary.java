/*
 * Maps a small Gson record holding a code, a label and three growth-field strings for EBITDA, net
 * profit and sales. @SerializedName binds each field to its JSON key, and the plain getters and
 * setters do no conversion.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GrowthSummary implements Serializable {
  @Expose
  @SerializedName("Code")
  private String code;
  
  /**
   * The three growth-field values are stored as given, and nothing here resolves them against
   * other records.
   */
  @Expose
  @SerializedName("EBITDAGrowthField")
  private String ebitdaGrowthField;
  
  @Expose
  @SerializedName("Label")
  private String label;
  
  @Expose
  @SerializedName("NetProfitGrowthField")
  private String netProfitGrowthField;
  
  @Expose
  @SerializedName("SalesGrowthField")
  private String salesGrowthField;
  
  /**
   * Accessors return or replace the field directly, and a null means the key was absent.
   */
  public final String getCode() {
    return this.code;
  }
  
  public final String getEbitdaGrowthField() {
    return this.ebitdaGrowthField;
  }
  
  public final String getLabel() {
    return this.label;
  }
  
  public final String getNetProfitGrowthField() {
    return this.netProfitGrowthField;
  }
  
  public final String getSalesGrowthField() {
    return this.salesGrowthField;
  }
  
  public final void setCode(String code) {
    this.code = code;
  }
  
  public final void setEbitdaGrowthField(String ebitdaGrowthField) {
    this.ebitdaGrowthField = ebitdaGrowthField;
  }
  
  public final void setLabel(String label) {
    this.label = label;
  }
  
  public final void setNetProfitGrowthField(String netProfitGrowthField) {
    this.netProfitGrowthField = netProfitGrowthField;
  }
  
  public final void setSalesGrowthField(String salesGrowthField) {
    this.salesGrowthField = salesGrowthField;
  }
}
