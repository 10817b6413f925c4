// Stand-in for AppMetrica Push (com.yandex.android:mobmetricapushlib), which the registry does not
// serve. The real SDK registers the device's Firebase token with AppMetrica's push service, which
// can't be had here; init keeps the application context for the push service below.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private static Context context;

    private YandexMetricaPush() {}

    public static void init(Context context) {
        YandexMetricaPush.context = context.getApplicationContext();
    }
}
