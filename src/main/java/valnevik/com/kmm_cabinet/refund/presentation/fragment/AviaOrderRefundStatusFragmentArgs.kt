/*
 * Reads the refund status screen's four navigation arguments out of a Bundle and stops at the
 * first one that is missing or null. fromBundle checks the keys in this order: orderId, productId,
 * refundId, isFromProduct. It throws IllegalArgumentException on the first failure, so a Bundle
 * missing several keys only reports the earliest one.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class AviaOrderRefundStatusFragmentArgs(
    val orderId: String,
    val productId: String,
    val refundId: String,
    val isFromProduct: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AviaOrderRefundStatusFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = AviaOrderRefundStatusFragmentArgs::class.java.classLoader
            val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                // A key that is present but holds null, for example one written with
                // putString("orderId", null), is still rejected because the property is non-null.
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val productId: String?
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId")
                if (productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }

            val refundId: String?
            if (bundle.containsKey("refundId")) {
                refundId = bundle.getString("refundId")
                if (refundId == null) {
                    throw IllegalArgumentException("Argument \"refundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refundId\" is missing and does not have an android:defaultValue")
            }

            // No null check is needed here: getBoolean returns a primitive, and it gives false if
            // the stored value is not a Boolean.
            val isFromProduct: Boolean
            if (bundle.containsKey("isFromProduct")) {
                isFromProduct = bundle.getBoolean("isFromProduct")
            } else {
                throw IllegalArgumentException("Required argument \"isFromProduct\" is missing and does not have an android:defaultValue")
            }

            // Every string has passed its null check by this point, so all of them can be passed
            // as non-null values.
            return AviaOrderRefundStatusFragmentArgs(orderId, productId, refundId, isFromProduct)
        }
    }
}
