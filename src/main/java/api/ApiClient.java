/*
 * Builds Retrofit clients that use Gson conversion, and exposes one static helper per backend
 * call. Each helper creates an ApiService proxy and enqueues the request asynchronously, so the
 * caller's Callback gets the parsed model or the failure. Every helper goes through
 * getRetrofitInstanceCommon, which builds a new HTTP client and Retrofit on each call instead of
 * reusing one. Most calls target commonBaseUrl, while the news listing uses dashboardBaseUrl. The
 * JSON-bodied calls build a Gson JsonObject by hand and wrap its text in a RequestBody with the
 * JSON media type.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.dalrotra.sipcalc.model.DeviceInfoModel;
import com.dalrotra.sipcalc.model.FeedbackResModel;
import com.dalrotra.sipcalc.model.MoreAppsResModel;
import com.dalrotra.sipcalc.model.OnNewsModel;
import com.dalrotra.sipcalc.model.VersionCheckResModelList;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static Retrofit mRetrofitCommon = null;
    public static Retrofit mRetrofitGuru = null;
    public static Retrofit mRetrofit = null;

    public static final String commonBaseUrl = "https://api.example/development/common/api/";
    public static final String dashboardBaseUrl = "https://api.stockedge.com/Api/DailyDashboardApi/";

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType PNG = MediaType.parse("image/png");
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /**
     * Each call builds a new OkHttpClient with 100-second connect and read timeouts, a 15-second
     * write timeout and a RequestInterceptor. It stores the resulting Retrofit in mRetrofitCommon,
     * so that field only reflects the base URL of the latest call.
     */
    public static Retrofit getRetrofitInstanceCommon(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        httpClient.interceptors().add(new RequestInterceptor());

        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // Lenient Gson accepts response JSON that strict parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        mRetrofitCommon = builder.build();
        return mRetrofitCommon;
    }
    public static ApiService commonApi(){
        return getRetrofitInstanceCommon(commonBaseUrl).create(ApiService.class);
    }

    public static void sendDeviceInfo(String appId, String model, String os, String osVersion, String pushToken, String appVersion, String appVersionCode, Callback<DeviceInfoModel> callback) {
        // The arguments are reordered here: os is passed before model to match getInfo's parameter
        // order, which maps them to the os and model_name form fields.
        commonApi().getInfo(appId, os, model, osVersion, pushToken, appVersion, appVersionCode).enqueue(callback);
    }
    public static void setFeedback(String appId, String name, String msg, String email, Callback<FeedbackResModel> callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_id", appId);
        jsonObject.addProperty("username", name);
        jsonObject.addProperty("message", msg);
        jsonObject.addProperty("email", email);
        // The app version sent with feedback is a fixed literal, not a value supplied by the
        // caller.
        jsonObject.addProperty("app_version", "1.1.9");
        commonApi().setFeedback(RequestBody.create(JSON, jsonObject.toString())).enqueue(callback);
    }
    public static void getAboutAs(Context context, String appId, Callback<MoreAppsResModel> callback) {
        commonApi().getAboutAs(appId).enqueue(callback);
    }

    public static void checkVersion(String appId, Callback<VersionCheckResModelList> callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("app_id", appId);
        commonApi().checkVersion(RequestBody.create(JSON, jsonObject.toString())).enqueue(callback);
    }

    public static void getLatestNewsItems(Context context, String page, String pageSize, String lang, Callback<ArrayList<OnNewsModel>> callback) {
        getRetrofitInstanceCommon(dashboardBaseUrl).create(ApiService.class).getLatestNewsItems(page, pageSize, lang).enqueue(callback);
    }
}
