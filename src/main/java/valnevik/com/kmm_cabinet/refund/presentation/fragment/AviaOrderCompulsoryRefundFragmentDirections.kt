/*
 * Builds navigation directions from the order and product compulsory-refund screens to the refund
 * status screen. Each nested class pairs a fixed action id from R with a Bundle that holds the
 * same four keys: orderId, productId, refundId and isFromProduct. The companion functions are the
 * entry points that construct these classes, and the private constructor leaves the outer class as
 * a namespace only. Equality and hashing cover the four fields but also require the exact same
 * class, so an order action and a product action with identical values are never equal.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnevik.R

class AviaOrderCompulsoryRefundFragmentDirections private constructor() {
    class ActionOrderCompulsoryRefundFragmentToRefundStatusFragment(
        val orderId: String,
        val productId: String,
        val refundId: String,
        val isFromProduct: Boolean
    ) : NavDirections {

        override fun getActionId(): Int =
            R.id.action_orderCompulsoryRefundFragment_to_refundStatusFragment

        /**
         * Creates a new Bundle on every call, so changing the returned Bundle never alters this
         * object. The key strings must match what the receiving side reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("productId", this.productId)
            result.putString("refundId", this.refundId)
            result.putBoolean("isFromProduct", this.isFromProduct)
            return result
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing runtime classes rather than using `is` makes any other type unequal,
            // including the product variant with identical fields.
            if (other == null || this::class != other::class) return false

            other as ActionOrderCompulsoryRefundFragmentToRefundStatusFragment

            if (orderId != other.orderId) return false
            if (productId != other.productId) return false
            if (refundId != other.refundId) return false
            if (isFromProduct != other.isFromProduct) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + productId.hashCode()
            result = 31 * result + refundId.hashCode()
            // Folds the fields with the usual 31 multiplier and wraps on overflow. For hashes a, b
            // and c and a true flag the result is ((a*31+b)*31+c)*31+1; a false flag contributes 0
            // instead.
            result = 31 * result + (if (isFromProduct) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionOrderCompulsoryRefundFragmentToRefundStatusFragment(orderId=$orderId, productId=$productId, refundId=$refundId, isFromProduct=$isFromProduct)"
        }
    }

    /**
     * Has the same fields, Bundle layout, equality and hash as the order variant. Only the action
     * id differs, so the factory a caller picks decides the navigation path.
     */
    class ActionProductCompulsoryRefundFragmentToRefundStatusFragment(
        val orderId: String,
        val productId: String,
        val refundId: String,
        val isFromProduct: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_productCompulsoryRefundFragment_to_refundStatusFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("orderId", this.orderId)
            result.putString("productId", this.productId)
            result.putString("refundId", this.refundId)
            result.putBoolean("isFromProduct", this.isFromProduct)
            return result
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionProductCompulsoryRefundFragmentToRefundStatusFragment

            if (orderId != other.orderId) return false
            if (productId != other.productId) return false
            if (refundId != other.refundId) return false
            if (isFromProduct != other.isFromProduct) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + productId.hashCode()
            result = 31 * result + refundId.hashCode()
            result = 31 * result + (if (isFromProduct) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionProductCompulsoryRefundFragmentToRefundStatusFragment(orderId=$orderId, productId=$productId, refundId=$refundId, isFromProduct=$isFromProduct)"
        }
    }

    companion object {
        /**
         * Declares NavDirections as the return type, which hides the concrete class from callers.
         */
        fun actionOrderCompulsoryRefundFragmentToRefundStatusFragment(
            orderId: String,
            productId: String,
            refundId: String,
            isFromProduct: Boolean
        ): NavDirections =
            ActionOrderCompulsoryRefundFragmentToRefundStatusFragment(
                orderId,
                productId,
                refundId,
                isFromProduct
            )

        fun actionProductCompulsoryRefundFragmentToRefundStatusFragment(
            orderId: String,
            productId: String,
            refundId: String,
            isFromProduct: Boolean
        ): NavDirections =
            ActionProductCompulsoryRefundFragmentToRefundStatusFragment(
                orderId,
                productId,
                refundId,
                isFromProduct
            )
    }
}
