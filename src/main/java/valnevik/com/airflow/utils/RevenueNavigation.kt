/*
 * Exposes a remote-config flag for the revenue page.
 */
package valnevik.com.airflow.utils

import valnevik.com.util.RemoteConfigManager

object RevenueNavigation {
    /**
     * Read once, when the object is first accessed.
     */
    val isNewPage: Boolean =
        RemoteConfigManager().getBoolean("avia_android_new_revenue_page")
}
