package api;

import com.dalrotra.sipcalc.model.DeviceInfoModel;
import com.dalrotra.sipcalc.model.FeedbackResModel;
import com.dalrotra.sipcalc.model.MoreAppsResModel;
import com.dalrotra.sipcalc.model.OnNewsModel;
import com.dalrotra.sipcalc.model.VersionCheckResModelList;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit resolves these relative paths against the base URL of the Retrofit instance that
 * creates the proxy. ApiClient uses the common base for the POST calls and the dashboard base for
 * the news listing. Body calls send a prebuilt RequestBody unchanged, FormUrlEncoded calls send
 * their Field values as a form body, and the GET call appends its Query values to the URL.
 */
public interface ApiService {
    @POST("SendFeedback")
    Call<FeedbackResModel> setFeedback(@Body RequestBody requestBody);

    @POST("versionCheckAPI")
    Call<VersionCheckResModelList> checkVersion(@Body RequestBody requestBody);

    @FormUrlEncoded
    @POST("device_info")
    Call<DeviceInfoModel> getInfo(
            @Field("app_id") String appId,
            @Field("os") String platForm,
            @Field("model_name") String model,
            @Field("os_version") String osVersion,
            @Field("push_token") String pushtoken,
            @Field("app_version") String appVersion,
            @Field("app_version_code") String appVersionCode);

    @FormUrlEncoded
    @POST("GetAboutUs")
    Call<MoreAppsResModel> getAboutAs(@Field("app_id") String appID);


    /**
     * Page and page size are sent as strings, exactly as given.
     */
    @GET("GetLatestNewsItems")
    Call<ArrayList<OnNewsModel>> getLatestNewsItems(
            @Query("page") String page,
            @Query("pageSize") String pageSize,
            @Query("lang") String lang);
}
