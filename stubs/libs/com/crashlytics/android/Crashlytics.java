// Stand-in for Fabric's Crashlytics (com.crashlytics.sdk.android:crashlytics), which the registry does
// not serve. A non-fatal exception it is given goes to the device log instead of the crash service.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {}

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal exception", throwable);
    }
}
