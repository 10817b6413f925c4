// Stand-in for AppMetrica Push's Firebase messaging service (com.yandex.android:mobmetricapushlib),
// which the registry does not serve. Each Firebase message (its own, or one an app's service hands on
// through processPush(Context, RemoteMessage)) goes to processPush as a Bundle; by default
// an AppMetrica push (its "yamp" JSON, title "e" and text "g" under "d") is shown as a notification.
package com.yandex.metrica.push.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class MetricaMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL = "yandex_metrica_push";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        processPush(this, message);
    }

    /** How an app's own Firebase service hands an AppMetrica message on. */
    public void processPush(Context context, RemoteMessage message) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        processPush(context, data);
    }

    public void processPush(Context context, Bundle data) {
        String yamp = data.getString("yamp");
        if (yamp == null) return;
        JSONObject content;
        try {
            content = new JSONObject(yamp).optJSONObject("d");
        } catch (JSONException e) {
            return;
        }
        if (content == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "AppMetrica Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(CHANNEL.hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(content.optString("e"))
                .setContentText(content.optString("g"))
                .setAutoCancel(true)
                .build());
    }
}
