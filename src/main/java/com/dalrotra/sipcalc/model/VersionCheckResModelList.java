package com.dalrotra.sipcalc.model;

import java.util.ArrayList;

/**
 * Response of versionCheckAPI: "success" is "1" on success, and the app's settings come in the
 * first entry of "data".
 */
public class VersionCheckResModelList {

    String success;
    ArrayList<VersionResModel> data = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public ArrayList<VersionResModel> getData() {
        return data;
    }

    /**
     * Every value is text as the server sends it; the ad counts are parsed by the caller.
     */
    public static class VersionResModel {

        String id, app_id, current_version, is_force_update, update_text, source;
        String banner_ad, full_screen_ad, native_ad, fullscreen_ad_count, appopen_ad_count, native_ad_count;

        public String getId() {
            return id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getIs_force_update() {
            return is_force_update;
        }

        public String getUpdate_text() {
            return update_text;
        }

        public String getSource() {
            return source;
        }

        public String getBanner_ad() {
            return banner_ad;
        }

        public String getFull_screen_ad() {
            return full_screen_ad;
        }

        public String getNative_ad() {
            return native_ad;
        }

        public String getFullscreen_ad_count() {
            return fullscreen_ad_count;
        }

        public String getAppopen_ad_count() {
            return appopen_ad_count;
        }

        public String getNative_ad_count() {
            return native_ad_count;
        }
    }
}
