/*
 * Defines the three navigation actions that leave the refund status screen. Each is a
 * NavDirections value that pairs an action id from R with a Bundle of arguments. Callers use the
 * companion factory functions, which wrap their parameters in the matching data class. The
 * navigation component then asks that object for getActionId and getArguments. The order and
 * product refund actions carry the same three keys, while the surcharge action carries a single
 * SurchargeDto.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto

import com.valnevik.R

import java.io.Serializable

class AviaOrderRefundStatusFragmentDirections {
    /**
     * Because this is a data class, two instances with equal fields compare equal. getArguments
     * builds a fresh Bundle on every call and keeps no state between calls.
     */
    data class ActionRefundStatusFragmentToOrderRefundFragment(
        val orderId: String,
        val productId: String,
        val isFromProduct: Boolean
    ) : NavDirections {
        /**
         * The destination is not fixed here; it comes from whatever the navigation graph binds to
         * this action id.
         */
        override fun getActionId(): Int = R.id.action_refundStatusFragment_to_orderRefundFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("productId", this.productId)
                result.putBoolean("isFromProduct", this.isFromProduct)
                return result
            }
    }

    /**
     * Carries the same keys and types as the order refund action and differs only in the action id
     * it returns.
     */
    data class ActionRefundStatusFragmentToProductRefundFragment(
        val orderId: String,
        val productId: String,
        val isFromProduct: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_refundStatusFragment_to_productRefundFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                result.putString("productId", this.productId)
                result.putBoolean("isFromProduct", this.isFromProduct)
                return result
            }
    }

    data class ActionRefundStatusFragmentToSurchargeFragment(val surchargeDto: SurchargeDto) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_refundStatusFragment_to_surchargeFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Which interface SurchargeDto implements is checked at runtime. If it implements
                // Parcelable, that path is used even when it is also Serializable.
                if (Parcelable::class.java.isAssignableFrom(SurchargeDto::class.java)) {
                    result.putParcelable("surchargeDto", this.surchargeDto as Parcelable)
                } else {
                    // If SurchargeDto implements neither interface, the failure happens only when
                    // the arguments are requested, not when the action object is created.
                    if (!Serializable::class.java.isAssignableFrom(SurchargeDto::class.java)) {
                        throw UnsupportedOperationException(
                            SurchargeDto::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    result.putSerializable("surchargeDto", this.surchargeDto as Serializable)
                }

                return result
            }
    }

    companion object {
        /**
         * The return type is declared as NavDirections, so callers see only the action id and the
         * arguments, not the concrete data class.
         */
        fun actionRefundStatusFragmentToOrderRefundFragment(
            orderId: String,
            productId: String,
            isFromProduct: Boolean
        ): NavDirections {
            return ActionRefundStatusFragmentToOrderRefundFragment(
                orderId,
                productId,
                isFromProduct
            )
        }

        fun actionRefundStatusFragmentToProductRefundFragment(
            orderId: String,
            productId: String,
            isFromProduct: Boolean
        ): NavDirections {
            return ActionRefundStatusFragmentToProductRefundFragment(
                orderId,
                productId,
                isFromProduct
            )
        }

        /**
         * Takes the SurchargeDto as-is; how it gets stored is decided later, in getArguments.
         */
        fun actionRefundStatusFragmentToSurchargeFragment(surchargeDto: SurchargeDto): NavDirections {
            return ActionRefundStatusFragmentToSurchargeFragment(surchargeDto)
        }
    }
}
