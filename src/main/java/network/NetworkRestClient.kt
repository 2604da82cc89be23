/*
 * Builds Retrofit service proxies for a set of fixed REST base URLs. Every getter calls
 * getRetrofit, which builds a new Retrofit and a new OkHttpClient on each call, so nothing is
 * shared between services. The client checks TLS certificates through PlatformTrustManager and
 * runs api.RequestInterceptor on each request. Response bodies pass through
 * ResponseConverterFactory, which hands them to the next converter in the chain, here Gson.
 */
package network

import android.content.Context
import android.util.Log
import java.lang.reflect.Type
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkRestClient {

    @JvmField
    val TAG = NetworkRestClient::class.java.simpleName
    const val DAILY_DASH_URL = "https://api.stockedge.com/Api/DailyDashboardApi/"
    const val MF_SCHEME_URL = "https://api.stockedge.com/Api/MfSchemeDashboardApi/"
    const val GRAPH_URL = "https://api.stockedge.com/Api/IntraDayPriceDashboardApi/"
    const val SECURITY_URL = "https://api.stockedge.com/Api/SecurityDashboardApi/"
    const val STOCK_NEWS = "https://api.stockedge.com/Api/RssfeedApi/"
    const val BASE_URL_NEWS = "https://iappapi.investing.com/"
    const val BASE_URL_NEWS_TICKER = "https://api.stocksplus.app/api/"
    /**
     * Ends with "lang=", so text appended to it becomes the value of that query parameter.
     */
    const val GET_INTRADAY_API = "https://api.stockedge.com/Api/DailyDashboardApi/GetIntradayDate?lang="
    const val SME_URL = "https://api.stockedge.com/Api/SMEDashboardApi/"
    const val BASE_URL = "https://www.app-backend.example/android_app/lst_app/"
    const val COMMON_BASE_URL = "https://common-api.example/development/common/api/"
    const val SCREENER_SEARCH_BASE_URL= "https://www.screener.in/api/company/"
    const val SCREENER_BUSINESS_URL= "https://www.moneycontrol.com/rss/business.xml"
    /**
     * Media type for JSON request bodies encoded as UTF-8.
     */
    val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * Creates a Retrofit instance for the given base URL.
     */
    @JvmStatic
    fun getRetrofit(baseUrl: String): Retrofit {
        // Retrofit tries converter factories in the order they are added. ResponseConverterFactory
        // never declines a type, so Gson is reached only through its delegation. Retrofit also
        // rejects a base URL that does not end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ResponseConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient())
            .build()
    }

    /**
     * Builds the OkHttpClient used by every Retrofit instance.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return try {
            val trustManagers = arrayOf<TrustManager>(PlatformTrustManager())
            // Passing null key managers means the client presents no certificate of its own.
            val sslContext = SSLContext.getInstance("SSL").apply {
                init(null, trustManagers, SecureRandom())
            }
            val sslSocketFactory = sslContext.socketFactory

            OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                .addInterceptor(api.RequestInterceptor())
                .connectTimeout(1, TimeUnit.HOURS)
                .readTimeout(1, TimeUnit.HOURS)
                .writeTimeout(1, TimeUnit.HOURS)
                .build()
        } catch (e: Exception) {
            // Any setup failure is logged and rethrown unchecked, so it reaches the callers of
            // getRetrofit.
            Log.e(TAG, " Http Exception : ${e.message}")
            throw RuntimeException(e)
        }
    }

    /**
     * Custom Retrofit Converter Factory for response handling.
     */
    class ResponseConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Skips this factory and returns the next one that can handle the type. It throws
            // IllegalArgumentException if no such factory exists.
            val delegate: Converter<ResponseBody, Any> =
                retrofit.nextResponseBodyConverter(this, type, annotations)
            // A new ResponseInterceptor is created for each body, and [it] calls its get operator.
            return Converter<ResponseBody, Any> { ResponseInterceptor(delegate)[it] }
        }
    }

    /**
     * Hands the response body to the next converter in the chain.
     */
    private class ResponseInterceptor(private val delegate: Converter<ResponseBody, Any>) {
        operator fun get(value: ResponseBody): Any? {
            return delegate.convert(value)
        }
    }

    fun getApiService(context: Context, baseURl: String): ApiService {
        return getRetrofit(baseURl).create(ApiService::class.java)
    }

    fun getClientNews(context: Context): ApiService {
        return getRetrofit(DAILY_DASH_URL).create(ApiService::class.java)
    }

    /**
     * The url must end in "/", as getRetrofit requires.
     */
    fun getGraphData(context: Context, url: String): ApiService {
        return getRetrofit(url).create(ApiService::class.java)
    }

    fun getScreenerSearchClient(context: Context): ApiService {
        return getRetrofit(SCREENER_SEARCH_BASE_URL).create(ApiService::class.java)
    }
}
