// Stand-in for AppMetrica (com.yandex.android:mobmetricalib), whose served SDK refuses the API key
// the app passes (see YandexMetricaConfig). There is no AppMetrica service here: activation keeps the
// configuration, and the app's reports (events with their attributes, app opens, screens when auto
// tracking is on) go to the log under the tag "AppMetrica".
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";
    private static YandexMetricaConfig config;

    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig configuration) {
        config = configuration;
        Log.d(TAG, "activated" + (configuration.firstActivationAsUpdate ? " (update)" : ""));
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                if (config != null) Log.d(TAG, "screen " + activity.getClass().getSimpleName());
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static void reportAppOpen(String deeplink) {
        Log.d(TAG, "app open " + deeplink);
    }

    public static void reportEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, "event " + eventName + " " + attributes);
    }
}
