/*
 * Pairs a label with a value for Gson, bound to the lowercase keys "label" and "value". Both are
 * strings, left null if the key is missing.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LabelValue implements Serializable {

  @Expose
  @SerializedName("label")
  private String label;

  @Expose
  @SerializedName("value")
  private String value;


  public final String getLabel() {
    return label;
  }

  public final String getValue() {
    return value;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final void setValue(String value) {
    this.value = value;
  }
}
