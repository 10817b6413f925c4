/*
 * Posts an order notification that opens the railway or the general order detail screen with the
 * order number when tapped. It builds the PendingIntent, sets content, style and sound, and
 * creates the notification channel on Android 8 and later. It then posts under the same id used as
 * the request code.
 */
package valnevik.com.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import valnevik.com.cabinet.ui.activity.OrderDetailActivity;
import valnevik.com.common.model.NotificationID;
import valnevik.com.railways.ui.activity.order.RailwaysOrderDetailsActivity;

import com.valnevik.R;

public class NotifUtils {

    public static void sendOrderNotification(Context context, String orderNo, String title, String message, boolean isRailwaysOrder) {
        // The flag picks the detail screen, and the order number travels under the extra key
        // order_id for either screen.
        Intent intent = new Intent(context, isRailwaysOrder ? RailwaysOrderDetailsActivity.class : OrderDetailActivity.class);
        intent.putExtra("order_id", orderNo);
        // CLEAR_TOP reuses an existing instance of the target activity in the task and finishes
        // the activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The notification id is used as the request code, so each notification gets its own
        // PendingIntent carrying this orderNo. FLAG_IMMUTABLE is required when targeting Android 12
        // and later.
        int notificationId = NotificationID.getID();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel id comes from a string resource, and the same value must be used when the
        // channel is created below. Otherwise, on Android 8 and later, the notification would name
        // a channel that does not exist.
        String channelId = context.getString(R.string.title_valnevik);
        // The message is set both as the collapsed text and in full through BigTextStyle.
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel that already exists again does not
        // reset the importance the user has chosen, so running this on every call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.title_choco_railways), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Posting with a new id from NotificationID adds a notification instead of replacing an
        // earlier one that has a different id.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
