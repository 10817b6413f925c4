/*
 * Builds navigation directions from the order and product refund screens. One action carries a
 * CompulsoryRequestDto to the compulsory-docs screen, and two carry order, product and refund ids
 * plus the from-product flag to the refund status screen. The companion functions construct each
 * action; navigation then reads its action id and calls getArguments for a fresh Bundle. The
 * private constructor leaves the outer class as a namespace. The status actions write four flat
 * Bundle entries, while the docs action stores one object whose encoding depends on which
 * interfaces its type implements.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import com.valnevik.R
import java.io.Serializable

class AviaOrderRefundFragmentDirections private constructor() {
    /**
     * As a data class, it gets equality, hashing and toString from requestDto alone, unlike the
     * hand-written status actions below.
     */
    data class ActionOrderRefundFragmentToCompulsoryDocsFragment(
        val requestDto: CompulsoryRequestDto
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_orderRefundFragment_to_compulsoryDocsFragment

        /**
         * The suppression covers the casts below; each cast runs only after isAssignableFrom
         * confirms the interface at runtime.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both interfaces is stored as a
            // Parcelable. A type implementing neither throws instead of producing a Bundle. The
            // key matches the one AviaOrderCompulsoryRefundFragmentArgs.fromBundle reads.
            if (Parcelable::class.java.isAssignableFrom(CompulsoryRequestDto::class.java)) {
                result.putParcelable("requestDto", this.requestDto as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CompulsoryRequestDto::class.java)) {
                result.putSerializable("requestDto", this.requestDto as Serializable)
            } else throw UnsupportedOperationException(CompulsoryRequestDto::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }
    }

    /**
     * Carries the ids for the refund status screen from the order refund screen; its Bundle layout
     * matches the product variant below.
     */
    class ActionOrderRefundFragmentToRefundStatusFragment(
        val orderId: String,
        val productId: String,
        val refundId: String,
        val isFromProduct: Boolean
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_orderRefundFragment_to_refundStatusFragment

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
            // Exact class comparison keeps this action unequal to the product variant even when
            // all four fields match.
            if (other == null || this::class != other::class) return false

            other as ActionOrderRefundFragmentToRefundStatusFragment

            if (orderId != other.orderId) return false
            if (productId != other.productId) return false
            if (refundId != other.refundId) return false
            if (isFromProduct != other.isFromProduct) return false

            return true
        }

        /**
         * Uses the same 31-based fold as the other status actions. With isFromProduct false, the
         * last step adds 0, so only the three id hashes decide the value.
         */
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = 31 * result + productId.hashCode()
            result = 31 * result + refundId.hashCode()
            result = 31 * result + (if (isFromProduct) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionOrderRefundFragmentToRefundStatusFragment(orderId=$orderId, productId=$productId, refundId=$refundId, isFromProduct=$isFromProduct)"
        }
    }

    /**
     * Differs from the order variant only in its action id.
     */
    class ActionProductRefundFragmentToRefundStatusFragment(
        val orderId: String,
        val productId: String,
        val refundId: String,
        val isFromProduct: Boolean
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_productRefundFragment_to_refundStatusFragment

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

            other as ActionProductRefundFragmentToRefundStatusFragment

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
            return "ActionProductRefundFragmentToRefundStatusFragment(orderId=$orderId, productId=$productId, refundId=$refundId, isFromProduct=$isFromProduct)"
        }
    }

    companion object {
        fun actionOrderRefundFragmentToCompulsoryDocsFragment(
            requestDto: CompulsoryRequestDto
        ): NavDirections = ActionOrderRefundFragmentToCompulsoryDocsFragment(requestDto)

        /**
         * The order and product factories take identical parameters, so choosing the wrong one
         * still compiles but navigates along a different action.
         */
        fun actionOrderRefundFragmentToRefundStatusFragment(
            orderId: String,
            productId: String,
            refundId: String,
            isFromProduct: Boolean
        ): NavDirections =
            ActionOrderRefundFragmentToRefundStatusFragment(
                orderId,
                productId,
                refundId,
                isFromProduct
            )

        fun actionProductRefundFragmentToRefundStatusFragment(
            orderId: String,
            productId: String,
            refundId: String,
            isFromProduct: Boolean
        ): NavDirections =
            ActionProductRefundFragmentToRefundStatusFragment(
                orderId,
                productId,
                refundId,
                isFromProduct
            )
    }
}
