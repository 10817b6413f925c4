/*
 * Navigation contract that refund screens use to switch fragments or end the flow.
 */
package valnevik.com.railways.refunds

import androidx.fragment.app.Fragment

interface RefundsNavigation {
    fun navigateTo(fragment: Fragment)
    fun navigateWithoutBackStack(fragment: Fragment)
    fun finishRefundProcess()
}
