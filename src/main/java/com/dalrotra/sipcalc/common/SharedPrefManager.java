/*
 * Reads and writes app settings in one private SharedPreferences file: strings, ints, booleans, ad
 * counters, the first entry of a version check and a history list kept as Gson JSON. getInstance
 * builds one shared instance on its first call. The constructor stores the given context in a
 * static field that every instance method reads, so an instance must exist before any method runs,
 * and later getInstance calls ignore their context. Most writes use apply, which persists in the
 * background; some call commit first, which writes before returning.
 */
package com.dalrotra.sipcalc.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalrotra.sipcalc.model.HistoryModel;
import com.dalrotra.sipcalc.model.VersionCheckResModelList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public final class SharedPrefManager {

    /**
     * Every method opens this one file name, so all keys below share one namespace and logout
     * clears them together.
     */
    public static final String SHARED_PREF_NAME = "SipCalc_SharedPref";
    public static final String KEY_PUSH_TOKEN = "push_token";
    public static final String KEY_PUSH_TOKEN_OLD = "old_push_token";
    public static final String KEY_APP_ID = "AppId";
    public static final String KEY_FORCEACTION = "action";
    public static final String KEY_FORCE_CURRENT_VERSION = "currentversion";
    public static final String KEY_FORCE_ID = "updateid";
    public static final String KEY_FORCE_UPDATE_TEXT = "updatetext";
    public static final String KEY_BANNER_AD = "banner_ad";
    public static final String KEY_INTERSTITIAL_AD = "full_screen_ad";
    public static final String KEY_NATIVE_AD = "native_ad";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_DONT_SHOW_VERSION = "dontShowVersion";
    public static final String KEY_NATIVE_SCREEN_ADS = "native_screen_ad";
    public static final String KEY_NOTI_DENIED_COUNT = "notiDeniedCount";

    public static SharedPrefManager instance;

    /**
     * Static, so it outlives the instance; each constructor call replaces it, and getInstance
     * calls the constructor only once.
     */
    public static Context appContext;

    public SharedPrefManager(Context context) {
        appContext = context;
    }

    // This is to make SharedPrefManager singleton class. Only one instance will be created
    public static synchronized SharedPrefManager getInstance(Context context) {
        // The method is synchronized, so two threads calling at once cannot each build an
        // instance.
        if (instance == null) {
            instance = new SharedPrefManager(context);
        }
        return instance;
    }

    // this method will set the String value to the shared preferences
    // and it takes two parameters which the title and value
    public void saveStringPref(String keyTitle, String value) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(keyTitle, value);
        editor.apply();
    }

    // this method will get the String value from the shared preferences;
    // a boolean interstitial ad flag is returned as "1" or "0"
    public String getStringPref(String keyTitle) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

        Map<String, ?> allEntries = sharedPreferences.getAll();
        if (keyTitle != null) {
            // The interstitial flag may be stored as a Boolean or, through
            // saveForceUpdateModelPref, as a String, so that key gets a type check instead of a
            // plain getString, which throws ClassCastException on a Boolean.
            if (keyTitle.equalsIgnoreCase(SharedPrefManager.KEY_INTERSTITIAL_AD)) {
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    if (entry.getKey().equalsIgnoreCase(SharedPrefManager.KEY_INTERSTITIAL_AD)) {
                        // Only a Boolean value turns into "1" or "0"; for a stored String "1" the
                        // loop ends without returning and the final getString returns "1" as is.
                        if (entry.getValue().getClass().equals(Boolean.class)) {

                            if (sharedPreferences.getBoolean(keyTitle, false))
                                return "1";
                            else
                                return "0";
                        }
                    }
                }
            } else {
                return sharedPreferences.getString(keyTitle, "");
            }

        }
        // Reached for a null key, for a missing interstitial key, which gives "", and for one
        // stored as a String.
        return sharedPreferences.getString(keyTitle, "");

    }

    // this method will set the int value to the shared preferences
    // and it takes two parameters which the title and value
    public void setIntPref(String keyTitle, int value) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(keyTitle, value);
        editor.apply();
    }

    // this method will get the int value from the shared preferences, 0 if not set
    public int getIntPref(String keyTitle) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(keyTitle, 0);
    }

    public static final String KEY_DEVICE_DETAILS = "deviceAdd";

    public static final String KEY_APP_OPEN_VIEW_COUNT = "appOpenAdViewCount";
    public static final String KEY_APP_OPEN_AD_COUNT = "appOpenAdOpenCount";
    public static final String KEY_INTERSTITIAL_AD_COUNT = "fullScreenCount";

    public static final String LANGUAGE_KEY = "language_key";


    // this method will set the boolean value for the given key
    public void setBooleanPreference(String key, boolean isTrue) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();
        // String.valueOf turns a null key into the literal key "null" instead of passing null
        // through.
        preferenceEditor.putBoolean(String.valueOf(key), isTrue);
        preferenceEditor.apply();
    }

    // this method will get the boolean value if set we get boolean value

    public boolean getBooleanPreference(String key) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns false both for a stored false and for a key never set.
        return sharedPreferences.getBoolean(String.valueOf(key), false);
    }
    // this method stores the update and ad settings of the first version model

    public void saveForceUpdateModelPref(ArrayList<VersionCheckResModelList.VersionResModel> versionModel) {
        // Uses only element 0, so an empty list throws IndexOutOfBoundsException before anything
        // is written; all eight values land in one batch, and the interstitial flag is stored here
        // as a String.
        SharedPreferences.Editor editor = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_APP_ID, versionModel.get(0).getApp_id());
        editor.putString(KEY_FORCE_CURRENT_VERSION, versionModel.get(0).getCurrent_version());
        editor.putString(KEY_FORCE_ID, versionModel.get(0).getId());
        editor.putString(KEY_FORCEACTION, versionModel.get(0).getIs_force_update());
        editor.putString(KEY_FORCE_UPDATE_TEXT, versionModel.get(0).getUpdate_text());
        editor.putString(KEY_BANNER_AD, versionModel.get(0).getBanner_ad());
        editor.putString(KEY_INTERSTITIAL_AD, versionModel.get(0).getFull_screen_ad());
        editor.putString(KEY_NATIVE_AD, versionModel.get(0).getNative_ad());
        editor.apply();
    }


    public static final String KEY_TYPE = "notification_type";


    /**
     * getter method of the interstitial AdCount
     */
    public int getFullScreenAdsCount(String key) {

        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The default is -1 rather than 0, so a count never set differs from one set to zero;
        // clearFullScreenAdsCount writes -1 to return to that state.
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * setter method of the interstitial AdCount
     */
    public void setFullScreenAdsCount(int adCount, String key) {

        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, adCount);
        // commit writes to disk before returning; the apply after it queues the same edits again
        // in the background.
        editor.commit();
        editor.apply();

    }

    // Delete shared preference
    public void logout() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in this file, including the history list, ad counts and version-check
        // settings.
        editor.clear();
        editor.commit();
        editor.apply();

    }
    /**
     * resets the interstitial AdCount to -1
     */
    public void clearFullScreenAdsCount(String key) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, -1);
        editor.commit();
        editor.apply();
    }

    /*
        this method will delete the saved data from shared pref only for give key
     */
    public void removeStringPref(String keyTitle) {
        // commit makes the removal finish before returning; remove works for a key of any stored
        // type, not only strings.
        appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().remove(keyTitle).commit();
    }

    public ArrayList<HistoryModel> getHistoryList(String key) {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A missing key gives null here and Gson returns null for null input, so callers get null,
        // not an empty list, when no history was saved.
        String json = sharedPreferences.getString(key, null);
        // The anonymous TypeToken subclass keeps the generic type, so each element is built as a
        // HistoryModel rather than a plain map.
        Type type = new TypeToken<ArrayList<HistoryModel>>() {
        }.getType();

        return gson.fromJson(json, type);
    }

    public static final String SHARED_HISTORY = "history";

    public void saveHistoryList(String key, ArrayList<HistoryModel> historyModelArrayList) {
        Gson gson = new Gson();
        // The whole list is written again on each save; a null list becomes the JSON text "null",
        // which getHistoryList reads back as null.
        String json = gson.toJson(historyModelArrayList);
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, json);
        editor.apply();
    }

}
