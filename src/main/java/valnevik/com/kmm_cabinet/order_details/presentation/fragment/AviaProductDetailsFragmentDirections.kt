/*
 * Defines typed navigation actions that leave the product details screen. Each nested data class
 * pairs one action id from R.id with the arguments that destination reads, and its getArguments
 * packs those values into a Bundle under fixed string keys. Callers obtain an action from the
 * companion's factory functions, which return the general NavDirections type, and pass it to a
 * NavController. The private constructor keeps the outer class from being created, so it only
 * groups the actions and their factories.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnevik.R

class AviaProductDetailsFragmentDirections private constructor() {
  /**
   * Exchange action: being a data class, two instances built from equal orderId, productId and
   * isFromProduct compare equal and share a hash code.
   */
  data class ActionProductDetailsFragmentToOrderExchangeFragment(
    public val orderId: String,
    public val productId: String,
    public val isFromProduct: Boolean
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_productDetailsFragment_to_orderExchangeFragment

    /**
     * Builds a new Bundle on every call. The keys must match the argument names the destination
     * reads, or it will not find the values.
     */
    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  /**
   * Takes the same three arguments as the exchange action and fills the bundle the same way; only
   * the action id differs.
   */
  data class ActionProductDetailsFragmentToOrderRefundFragment(
    public val orderId: String,
    public val productId: String,
    public val isFromProduct: Boolean
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_productDetailsFragment_to_orderRefundFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  /**
   * Adds refundId to the exchange arguments, so the bundle holds four entries: three strings and
   * one boolean.
   */
  data class ActionProductDetailsFragmentToRefundStatusFragment(
    public val orderId: String,
    public val productId: String,
    public val refundId: String,
    public val isFromProduct: Boolean
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_productDetailsFragment_to_refundStatusFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putString("refundId", this.refundId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  /**
   * Mirrors the refund status action, with exchangeId in place of refundId.
   */
  data class ActionProductDetailsFragmentToExchangeStatusFragment(
    public val orderId: String,
    public val productId: String,
    public val exchangeId: String,
    public val isFromProduct: Boolean
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_productDetailsFragment_to_exchangeStatusFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putString("exchangeId", this.exchangeId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  /**
   * Passes only orderId, so the chat destination receives a bundle with a single entry.
   */
  data class ActionProductDetailsFragmentToChatFragment(
    public val orderId: String
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_productDetailsFragment_to_chatFragment

    override public fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * Each factory returns NavDirections rather than the concrete class and forwards its parameters
   * in constructor order.
   */
  public companion object {
    public fun actionProductDetailsFragmentToOrderExchangeFragment(
      orderId: String,
      productId: String,
      isFromProduct: Boolean
    ): NavDirections =
        ActionProductDetailsFragmentToOrderExchangeFragment(orderId, productId, isFromProduct)

    public fun actionProductDetailsFragmentToOrderRefundFragment(
      orderId: String,
      productId: String,
      isFromProduct: Boolean
    ): NavDirections =
        ActionProductDetailsFragmentToOrderRefundFragment(orderId, productId, isFromProduct)

    public
        /**
         * The refund id travels separately from productId, so both must be supplied even when they
         * refer to the same product.
         */
        fun actionProductDetailsFragmentToRefundStatusFragment(
      orderId: String,
      productId: String,
      refundId: String,
      isFromProduct: Boolean
    ): NavDirections = ActionProductDetailsFragmentToRefundStatusFragment(orderId, productId,
        refundId, isFromProduct)

    public
        fun actionProductDetailsFragmentToExchangeStatusFragment(
      orderId: String,
      productId: String,
      exchangeId: String,
      isFromProduct: Boolean
    ): NavDirections = ActionProductDetailsFragmentToExchangeStatusFragment(orderId, productId,
        exchangeId, isFromProduct)

    /**
     * The only action without productId or isFromProduct.
     */
    public fun actionProductDetailsFragmentToChatFragment(orderId: String): NavDirections =
        ActionProductDetailsFragmentToChatFragment(orderId)
  }
}
