package api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request of the app's HTTP clients on. When the setting {@link #SERVER_SETTING} (a
 * system property) holds a server's address, such as http://localhost:8080, each request goes to
 * that server instead, with the original host as the first path segment:
 * https://host/a/b?q=1 becomes http://localhost:8080/host/a/b?q=1. Unset, requests go to the
 * hosts the code names.
 */
public class RequestInterceptor implements Interceptor {
    public static final String SERVER_SETTING = "sipcalc.server";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl original = request.url();
        HttpUrl target = HttpUrl.get(server).newBuilder()
                .addPathSegment(original.host())
                .addEncodedPathSegments(original.encodedPath().substring(1))
                .encodedQuery(original.encodedQuery())
                .build();
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
