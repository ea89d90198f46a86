/*
 * Builds a OneSignal notification from the task's two list arguments on a background thread and
 * passes it to OneSignal.postNotification. The outcome is only written to the log. Nothing is
 * returned to the caller, and onPostExecute receives no result.
 */
package c.e.a.b;

import android.os.AsyncTask;
import android.util.Log;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends one push through OneSignal. execute(playerIds, messages): the first list holds the
 * OneSignal player ids to reach, the second the message, of which the first entry is sent.
 */
public class PushNotificationTask extends AsyncTask<ArrayList<String>, Void, Void> {

    private static final String TAG = "PushNotificationTask";

    @Override
    protected Void doInBackground(ArrayList<String>... params) {
        // A missing or null id list, a null message list or an empty message list stops the task.
        // An empty id list still passes and is sent as an empty include_player_ids array.
        if (params.length < 2 || params[0] == null || params[1] == null || params[1].isEmpty()) {
            Log.w(TAG, "No player ids or message given");
            return null;
        }
        try {
            JSONObject contents = new JSONObject();
            // Only the first message is sent, under the "en" language key. Any later entries are
            // ignored.
            contents.put("en", params[1].get(0));
            JSONObject notification = new JSONObject();
            notification.put("contents", contents);
            notification.put("include_player_ids", new JSONArray(params[0]));
            // Success and failure are only logged. The task does not report either one back to
            // whoever started it.
            OneSignal.postNotification(notification, new OneSignal.PostNotificationResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {
                    Log.i(TAG, "postNotification success: " + response);
                }

                @Override
                public void onFailure(JSONObject response) {
                    Log.e(TAG, "postNotification failure: " + response);
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "Could not build the notification", e);
        }
        return null;
    }
}
