/*
 * When Firebase issues a new messaging token, drops every numbered promo topic subscription and
 * then subscribes to one randomly chosen promo topic.
 */
package valnevik.com.services;

import valnevik.com.util.FirebaseHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MFirebaseIDInstance extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        FirebaseHelper.unsunscribeFromAllTopics(this);
        FirebaseHelper.sunscribeToRandomTopic(this);
    }
}
