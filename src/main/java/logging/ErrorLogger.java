package logging;

import android.util.Log;
import android.view.View;

import app.common.Resource;

/**
 * The app's log helper: plain messages, and the message of a failed Resource.
 */
public final class ErrorLogger {

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }

    public static void log(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    public static void logWithPrefix(String prefix, String value, String tag) {
        log(prefix, value, tag);
    }

    /**
     * The message is appended to the text already in builder.
     */
    public static void log(Resource<?> resource, StringBuilder builder, String tag) {
        Log.e(tag, builder.append(resource.getMessage()).toString());
    }

    public static void logError(Resource<?> resource, StringBuilder builder, String tag) {
        log(resource, builder, tag);
    }

    /**
     * The views name where the caller shows the error; the message is the Resource's.
     */
    public static String getErrorMessage(View view, String viewName, View errorView, Resource<?> resource) {
        return resource.getMessage();
    }
}
