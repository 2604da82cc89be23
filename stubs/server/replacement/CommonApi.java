package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's own backend (api.ApiService): version check, device registration, feedback and about
 * us, answered from common.json and from what the app sends. Devices and feedback are kept in memory.
 */
final class CommonApi {
    private static final String COMMON = "api.example/development/common/api/";

    private final JsonObject data = ReplacementServer.data("common.json");
    private final List<Map<String, String>> devices = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();

    static void register(ReplacementServer server) {
        CommonApi api = new CommonApi();
        server.route(COMMON + "versionCheckAPI", api::versionCheck);
        server.route(COMMON + "device_info", api::deviceInfo);
        server.route(COMMON + "SendFeedback", api::sendFeedback);
        server.route(COMMON + "GetAboutUs", api::aboutUs);
    }

    /** The app record whose app_id was sent, or null. */
    private JsonObject app(ReplacementServer.Request request) {
        for (JsonElement app : data.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("app_id").getAsString().equals(request.param("app_id"))) {
                return app.getAsJsonObject();
            }
        }
        return null;
    }

    /** The version record of the app: its current version, update text and ad settings. */
    private Object versionCheck(ReplacementServer.Request request) {
        JsonObject app = app(request);
        if (app == null) {
            return success("0", "Unknown app_id " + request.param("app_id"));
        }
        JsonObject version = app.getAsJsonObject("version").deepCopy();
        version.add("app_id", app.get("app_id"));
        JsonArray versions = new JsonArray();
        versions.add(version);
        JsonObject answer = success("1", "Version details");
        answer.add("data", versions);
        return answer;
    }

    /** Registers a device; a second call with the same app and push token updates its record. */
    private Object deviceInfo(ReplacementServer.Request request) {
        String[] fields = {"app_id", "os", "model_name", "os_version", "push_token", "app_version", "app_version_code"};
        String missing = app(request) == null ? "Unknown app_id " + request.param("app_id") : missing(request, "push_token");
        if (missing != null) {
            return status("0", missing);
        }
        Map<String, String> device = new LinkedHashMap<>();
        for (String field : fields) {
            device.put(field, request.param(field, ""));
        }
        synchronized (devices) {
            boolean known = devices.removeIf(d -> d.get("app_id").equals(device.get("app_id"))
                    && d.get("push_token").equals(device.get("push_token")));
            devices.add(device);
            return status("1", known ? "Device updated" : "Device added");
        }
    }

    /** Stores a feedback message; name, message and email are required. */
    private Object sendFeedback(ReplacementServer.Request request) {
        String missing = app(request) == null ? "Unknown app_id " + request.param("app_id")
                : missing(request, "username", "message", "email");
        if (missing != null) {
            return success("0", missing);
        }
        Map<String, String> entry = new LinkedHashMap<>();
        for (String field : new String[]{"app_id", "username", "message", "email", "app_version"}) {
            entry.put(field, request.param(field, ""));
        }
        synchronized (feedback) {
            feedback.add(entry);
        }
        return success("1", "Thank you for your feedback");
    }

    /** The app's about text and the other apps of the data file. */
    private Object aboutUs(ReplacementServer.Request request) {
        JsonObject app = app(request);
        if (app == null) {
            return success("0", "Unknown app_id " + request.param("app_id"));
        }
        JsonArray others = new JsonArray();
        for (JsonElement other : data.getAsJsonArray("apps")) {
            if (other != app) {
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"app_id", "app_name", "package_name", "play_store_link"}) {
                    entry.add(field, other.getAsJsonObject().get(field));
                }
                others.add(entry);
            }
        }
        JsonObject about = app.getAsJsonObject("about").deepCopy();
        about.add("details", others);
        JsonArray list = new JsonArray();
        list.add(about);
        JsonObject answer = success("1", "About us");
        answer.add("base_url", data.get("icon_base_url"));
        answer.add("data", list);
        return answer;
    }

    private static String missing(ReplacementServer.Request request, String... fields) {
        for (String field : fields) {
            if (request.param(field, "").trim().isEmpty()) {
                return field + " is required";
            }
        }
        return null;
    }

    /** The answer of the version check, feedback and about us: "success" and "msg". */
    private static JsonObject success(String success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("msg", message);
        return answer;
    }

    /** The answer of the device registration: "status" and "message". */
    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
