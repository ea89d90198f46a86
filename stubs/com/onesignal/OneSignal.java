package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the OneSignal push SDK (4.x API: com.onesignal.OneSignal), which no registry serves.
 * Written for this project; it holds only the members the app calls. Nothing leaves the device:
 * the player id is a random id made once per install and kept in the app's own preferences, and
 * postNotification only logs the message and the player ids it would reach.
 */
public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    /** Answers postNotification. */
    public interface PostNotificationResponseHandler {
        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    static final String TAG = "OneSignal";
    private static final String PREFS = "onesignal_stand_in";
    private static final String KEY_USER_ID = "userId";

    private static Context appContext;
    private static String appId;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        log("initWithContext");
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
        log("setAppId " + newAppId);
    }

    /** Null user id until initWithContext has run, as with the SDK before it is set up. */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) {
            return new OSDeviceState(null);
        }
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, userId).apply();
        }
        return new OSDeviceState(userId);
    }

    /**
     * Logs the "contents" and "include_player_ids" of the notification; the handler (if any)
     * hears onSuccess with the number of player ids, or onFailure when there are none.
     */
    public static void postNotification(JSONObject json, PostNotificationResponseHandler handler) {
        JSONArray ids = json.optJSONArray("include_player_ids");
        int count = ids == null ? 0 : ids.length();
        Log.i(TAG, "postNotification (not sent, stand-in) app " + appId + " to " + ids + ": " + json.optJSONObject("contents"));
        if (handler == null) {
            return;
        }
        JSONObject response = new JSONObject();
        try {
            if (count > 0) {
                response.put("recipients", count);
            } else {
                response.put("errors", new JSONArray().put("no player ids"));
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        if (count > 0) {
            handler.onSuccess(response);
        } else {
            handler.onFailure(response);
        }
    }

    private static void log(String message) {
        if (logCatLevel.compareTo(LOG_LEVEL.DEBUG) >= 0) {
            Log.d(TAG, message);
        }
    }
}
