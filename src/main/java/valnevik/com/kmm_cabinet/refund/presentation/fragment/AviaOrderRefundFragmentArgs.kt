/*
 * Reads the order id, product id and from-product flag from a navigation Bundle into an immutable
 * value. The keys are checked in that order, and the first one that is missing, or null for the
 * strings, throws IllegalArgumentException.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class AviaOrderRefundFragmentArgs(
    val orderId: String,
    val productId: String,
    val isFromProduct: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AviaOrderRefundFragmentArgs {
            bundle.setClassLoader(AviaOrderRefundFragmentArgs::class.java.classLoader)
            val `__orderId` : String?
            if (bundle.containsKey("orderId")) {
                `__orderId` = bundle.getString("orderId")
                // getString returns null both for a missing key and for a stored null. The
                // containsKey test above separates the two cases so each gets its own message.
                if (`__orderId` == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val `__productId` : String?
            if (bundle.containsKey("productId")) {
                `__productId` = bundle.getString("productId")
                if (`__productId` == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val `__isFromProduct` : Boolean
            // The key test matters here because getBoolean would return false for an absent key
            // and hide the error.
            if (bundle.containsKey("isFromProduct")) {
                `__isFromProduct` = bundle.getBoolean("isFromProduct")
            } else {
                throw IllegalArgumentException("Required argument \"isFromProduct\" is missing and does not have an android:defaultValue")
            }
            return AviaOrderRefundFragmentArgs(`__orderId`, `__productId`, `__isFromProduct`)
        }
    }
}
