/*
 * Reports whether the device has an active network that is both available and connected, using
 * ConnectivityManager.
 */
package valnevik.com.util;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkUtil {

    public static boolean isNetworkConnectionAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network short-circuits to false before the two state checks run.
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }
}
