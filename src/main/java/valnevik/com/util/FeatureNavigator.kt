/*
 * Launches feature screens from any Context. Each start method builds the target activity's intent
 * through that activity's getIntent factory. It then hands the intent to startActivity, which
 * routes it through the Navigation library's ActivityNavigator rather than calling
 * Context.startActivity directly.
 */
package valnevik.com.util

import android.content.Context
import android.content.Intent

import androidx.navigation.ActivityNavigator

import valnevik.com.airflow.presentation.ui.activity.AirflowActivity
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity

object FeatureNavigator {
    @JvmStatic
    fun startAirflow(
        context: Context,
        searchParams: AviaSearchParams
    ) = startActivity(context, AirflowActivity.getIntent(context, searchParams))

    @JvmStatic
    fun startAirflow(
        context: Context,
        searchData: SearchData,
    ) = startActivity(context, AirflowActivity.getIntent(context, searchData))

    @JvmStatic
    fun startPayment(
        context: Context,
        orderId: String,
        orderNumber: Int,
    ) = startActivity(
        context,
        PaymentActivity.getIntent(context, orderId, orderNumber)
    )

    /**
     * Wraps the intent in a fresh ActivityNavigator destination and navigates with no arguments,
     * options or extras, so the intent launches exactly as built.
     */
    fun startActivity(context: Context, intent: Intent) {
        val navigator = ActivityNavigator(context)
        val destination = navigator.createDestination()
        destination.intent = intent
        navigator.navigate(destination, null, null, null)
    }
}
