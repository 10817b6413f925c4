/*
 * Defines two navigation actions, from the product and the order compulsory-exchange screens, that
 * both lead to the exchange status screen. Each action carries orderId, productId, exchangeId and
 * isFromProduct. The companion factories return them as NavDirections. The navigation controller
 * then reads getActionId to choose the route and getArguments to get the Bundle. The two classes
 * differ only in their action id, and their Bundle keys must match the names that the status
 * screen reads.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valnevik.R

class AviaOrderCompulsoryExchangeFragmentDirections {
  data class ActionProductCompulsoryExchangeFragmentToExchangeStatusFragment(
    val orderId: String,
    val productId: String,
    val exchangeId: String,
    val isFromProduct: Boolean
  ) : NavDirections {
    /**
     * This id must exist as an action in the navigation graph, or navigating with this direction
     * fails at runtime.
     */
    override fun getActionId(): Int = R.id.action_productCompulsoryExchangeFragment_to_exchangeStatusFragment

    override fun getArguments(): Bundle {
        // Every call builds a new Bundle, so a caller that changes the result does not change
        // later calls.
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putString("exchangeId", this.exchangeId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  data class ActionOrderCompulsoryExchangeFragmentToExchangeStatusFragment(
    val orderId: String,
    val productId: String,
    val exchangeId: String,
    val isFromProduct: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderCompulsoryExchangeFragment_to_exchangeStatusFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putString("exchangeId", this.exchangeId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers don't depend on the concrete class. As a data
     * class, two directions with equal fields compare equal.
     */
    fun actionProductCompulsoryExchangeFragmentToExchangeStatusFragment(
      orderId: String,
      productId: String,
      exchangeId: String,
      isFromProduct: Boolean
    ): NavDirections =
        ActionProductCompulsoryExchangeFragmentToExchangeStatusFragment(orderId, productId,
        exchangeId, isFromProduct)

    fun actionOrderCompulsoryExchangeFragmentToExchangeStatusFragment(
      orderId: String,
      productId: String,
      exchangeId: String,
      isFromProduct: Boolean
    ): NavDirections =
        ActionOrderCompulsoryExchangeFragmentToExchangeStatusFragment(orderId, productId,
        exchangeId, isFromProduct)
  }
}
