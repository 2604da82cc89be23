/*
 * Mutable pair of an int type and a message string, reachable both as public fields and through
 * getters and setters.
 */
package com.dalrotra.sipcalc.common;

public final class StatusMessage {
    public int type;
    public String message;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

}
