/*
 * Holds a status, message and id as plain public strings with matching accessors. With no naming
 * annotations, Gson maps them to keys with the same field names.
 */
package app.model2;

public final class ActionResult {
  public String status;
  public String message;
  public String id;

  public final String getId() {
    return id;
  }

  public final String getMessage() {
    return message;
  }

  public final String getStatus() {
    return status;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final void setStatus(String status) {
    this.status = status;
  }
}
