/*
 * Handles each push message in three steps: it stores the message's type, makes sure the
 * notification channel exists, and posts a notification whose tap restarts the app from
 * SplashActivity. Title, body and type all come from the message's data map. A refreshed push
 * token is stored as it arrives.
 */
package com.dalrotra.sipcalc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dalrotra.emi.R;
import com.dalrotra.sipcalc.activity.SplashActivity;
import com.dalrotra.sipcalc.common.SharedPrefManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the app's push messages. A message's type (data field "notification_type") is stored for
 * MainActivity, which opens its screen, and its notification opens the app through SplashActivity.
 * A new push token is stored for the device registration.
 */
public class PushMessagingService extends FirebaseMessagingService {
    /**
     * One id for the channel created here and for every notification built here.
     */
    private static final String CHANNEL_ID = "updates";

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Saved before the notification is built; a message without the key passes null here.
        SharedPrefManager.getInstance(this).saveStringPref(SharedPrefManager.KEY_TYPE, data.get(SharedPrefManager.KEY_TYPE));

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (API 26). Creating a channel whose id already exists
        // does not add a second one, so this step repeats on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK with CLEAR_TASK drops the app's existing task, so a tap starts the app again
        // from the splash with isFromNotification set.
        Intent open = new Intent(this, SplashActivity.class)
                .putExtra("isFromNotification", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The cast keeps the low 32 bits of the clock, which may be negative but is still a valid
        // id. The same value is the notification id and the request code, so messages that arrive
        // at different milliseconds each get their own notification and PendingIntent instead of
        // replacing the last one.
        int id = (int) System.currentTimeMillis();
        PendingIntent tap = PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A missing title falls back to the app name.
        String title = data.get("title");
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setContentText(data.get("body"))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Only stored; nothing here sends it anywhere.
        SharedPrefManager.getInstance(this).saveStringPref(SharedPrefManager.KEY_PUSH_TOKEN, token);
    }
}
