/*
 * Builds the navigation actions that leave the order-details screen for six destinations. Each
 * nested data class pairs a fixed action id with a Bundle of its arguments, and the companion
 * functions create them typed as NavDirections for the Navigation component. The Bundle keys are
 * the contract with each destination's argument reader. For example, "screenType" is read back by
 * AviaProductDetailsFragmentArgs.fromBundle. Because they are data classes, two actions with equal
 * arguments compare equal.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import com.valnevik.R
import java.io.Serializable

/**
 * The outer class holds no state, and every entry point lives in its companion.
 */
class AviaOrderDetailsFragmentDirections {
    /**
     * Carries a single OrderDetailsScreenType, which is stored as either a Parcelable or a
     * Serializable depending on what the type implements.
     */
    data class ActionOrderDetailsFragmentToProductDetailsFragment(
        public val screenType: OrderDetailsScreenType
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_orderDetailsFragment_to_productDetailsFragment

        /**
         * The cast warning is silenced because each cast is reached only after the runtime
         * isAssignableFrom check has shown that the type fits.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The test is on the declared class, not the instance, and Parcelable wins when
                // both interfaces apply. An enum that is not Parcelable fails this check and is
                // stored by the Serializable branch, since every Kotlin enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
                    result.putParcelable("screenType", this.screenType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
                    result.putSerializable("screenType", this.screenType as Serializable)
                } else {
                    // This fails when the arguments are read during navigation, not when the
                    // action is constructed.
                    throw UnsupportedOperationException(OrderDetailsScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The refund and exchange actions write the same three keys and differ only in their action
     * id.
     */
    data class ActionOrderDetailsFragmentToOrderRefundFragment(
        public val orderId: String,
        public val productId: String,
        public val isFromProduct: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_orderDetailsFragment_to_orderRefundFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                // The destination must read these exact key strings. Renaming a key on one side
                // only makes the value look missing on the other.
                result.putString("orderId", this.orderId)
                result.putString("productId", this.productId)
                result.putBoolean("isFromProduct", this.isFromProduct)
                return result
            }
    }

    data class ActionOrderDetailsFragmentToOrderExchangeFragment(
        public val orderId: String,
        public val productId: String,
        public val isFromProduct: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_orderDetailsFragment_to_orderExchangeFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("productId", this.productId)
                result.putBoolean("isFromProduct", this.isFromProduct)
                return result
            }
    }

    /**
     * The status actions add a third identifier, refundId here and exchangeId below, to the same
     * order and product keys.
     */
    data class ActionOrderDetailsFragmentToRefundStatusFragment(
        public val orderId: String,
        public val productId: String,
        public val refundId: String,
        public val isFromProduct: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_orderDetailsFragment_to_refundStatusFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("productId", this.productId)
                result.putString("refundId", this.refundId)
                result.putBoolean("isFromProduct", this.isFromProduct)
                return result
            }
    }

    data class ActionOrderDetailsFragmentToExchangeStatusFragment(
        public val orderId: String,
        public val productId: String,
        public val exchangeId: String,
        public val isFromProduct: Boolean
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_orderDetailsFragment_to_exchangeStatusFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("productId", this.productId)
                result.putString("exchangeId", this.exchangeId)
                result.putBoolean("isFromProduct", this.isFromProduct)
                return result
            }
    }

    /**
     * Only the order id is passed to the chat destination.
     */
    data class ActionOrderDetailsFragmentToChatFragment(
        public val orderId: String
    ) : NavDirections {
        public override fun getActionId(): Int = R.id.action_orderDetailsFragment_to_chatFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }
    }

    /**
     * The factories return the NavDirections interface, so callers never depend on the concrete
     * action classes.
     */
    public companion object {
        public fun actionOrderDetailsFragmentToProductDetailsFragment(screenType: OrderDetailsScreenType): NavDirections =
                ActionOrderDetailsFragmentToProductDetailsFragment(screenType)

        public fun actionOrderDetailsFragmentToOrderRefundFragment(
            orderId: String,
            productId: String,
            isFromProduct: Boolean
        ): NavDirections = ActionOrderDetailsFragmentToOrderRefundFragment(orderId, productId,
                isFromProduct)

        public fun actionOrderDetailsFragmentToOrderExchangeFragment(
            orderId: String,
            productId: String,
            isFromProduct: Boolean
        ): NavDirections = ActionOrderDetailsFragmentToOrderExchangeFragment(orderId, productId,
                isFromProduct)

        public fun actionOrderDetailsFragmentToRefundStatusFragment(
            orderId: String,
            productId: String,
            refundId: String,
            isFromProduct: Boolean
        ): NavDirections = ActionOrderDetailsFragmentToRefundStatusFragment(orderId, productId,
                refundId, isFromProduct)

        public fun actionOrderDetailsFragmentToExchangeStatusFragment(
            orderId: String,
            productId: String,
            exchangeId: String,
            isFromProduct: Boolean
        ): NavDirections = ActionOrderDetailsFragmentToExchangeStatusFragment(orderId, productId,
                exchangeId, isFromProduct)

        public fun actionOrderDetailsFragmentToChatFragment(orderId: String): NavDirections =
                ActionOrderDetailsFragmentToChatFragment(orderId)
    }
}
