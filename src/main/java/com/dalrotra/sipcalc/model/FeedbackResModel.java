package com.dalrotra.sipcalc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of SendFeedback: "success" is "1" when the feedback was stored.
 */
public class FeedbackResModel {

    @SerializedName("success")
    String status;

    @SerializedName("msg")
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
