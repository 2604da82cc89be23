package com.dalrotra.sipcalc.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of GetAboutUs: "success" is "1" on success, "base_url" is the base of the app icons.
 */
public class MoreAppsResModel {

    @SerializedName("success")
    String status;

    @SerializedName("msg")
    String message;

    @SerializedName("base_url")
    String url;

    @SerializedName("data")
    ArrayList<MoreAppsModel> moreAppsModelsList = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<MoreAppsModel> getMoreAppsModelsList() {
        return moreAppsModelsList;
    }
}
