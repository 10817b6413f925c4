// Stand-in for Facebook's Stetho (com.facebook.stetho:stetho), which the registry does not serve.
// Stetho opens a Chrome DevTools bridge for debugging; there is no DevTools here, so starting it
// only records that the app asked for it.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {
    private Stetho() {}

    public static void initializeWithDefaults(Context context) {
        Log.i("Stetho", "DevTools bridge not available here: " + context.getPackageName());
    }
}
