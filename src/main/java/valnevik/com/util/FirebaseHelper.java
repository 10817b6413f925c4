/*
 * Manages Firebase Cloud Messaging subscriptions to the ten topics promo_0 through promo_9, and
 * records the subscribed state through PreferencesUtil.
 */
package valnevik.com.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;

public class FirebaseHelper {

    @SuppressLint("DefaultLocale")
    public static void sunscribeToRandomTopic(Context context) {
        // nextInt(10) yields 0 to 9, matching the range the unsubscribe loop clears; a draw of 7
        // gives promo_7.
        String topic = String.format("promo_%d", new Random().nextInt(10));
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
        // The flag is set as soon as the request is issued, without waiting for Firebase to
        // confirm it.
        PreferencesUtil.INSTANCE.setTopicSubscribed(context);
    }

    @SuppressLint("DefaultLocale")
    public static void unsunscribeFromAllTopics(Context context) {
        // All ten topics are cleared because the earlier random choice is not stored.
        for (int i = 0; i < 10; i++) {
            String topic = String.format("promo_%d", i);
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
        PreferencesUtil.INSTANCE.setTopicUnsubscribed(context);
    }
}
