/*
 * Holds a success flag and a message as public strings. The flag is text, not a boolean, so
 * callers compare its string value.
 */
package app.model2;

public final class SimpleResponse {

    public String success;
    public String msg;


    public final String getMsg() {
        return msg;
    }

    public final String getSuccess() {
        return success;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }
}
