/*
 * Gson target for one about-section entry: the outer class carries the texts and the list of apps,
 * and each MoreAppsDetailsModel describes one app.
 */
package com.dalrotra.sipcalc.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The about section: title and description are HTML, details lists the developer's apps.
 */
public class MoreAppsModel {

    String title, description;

    /**
     * The list starts empty, so a response with no details key yields an empty list instead of
     * null.
     */
    @SerializedName("details")
    ArrayList<MoreAppsDetailsModel> moreAppsDetailsModelArrayList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<MoreAppsDetailsModel> getMoreAppsDetailsModelArrayList() {
        return moreAppsDetailsModelArrayList;
    }

    /**
     * packageName has no setter, so for an entry built by hand through the three setters,
     * getPackageName returns null.
     */
    public static class MoreAppsDetailsModel {

        @SerializedName("app_id")
        String appId;

        @SerializedName("app_name")
        String appName;

        @SerializedName("package_name")
        String packageName;

        @SerializedName("play_store_link")
        String playStoreLink;

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPlayStoreLink() {
            return playStoreLink;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setPlayStoreLink(String playStoreLink) {
            this.playStoreLink = playStoreLink;
        }
    }
}
