/*
 * Reports whether installments are enabled, building a new RemoteConfigManager per call.
 */
package valnevik.com.avia.ui.activity.search

import valnevik.com.util.RemoteConfigManager

object InstallmentEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = RemoteConfigManager().isInstallmentEnabled()
}
