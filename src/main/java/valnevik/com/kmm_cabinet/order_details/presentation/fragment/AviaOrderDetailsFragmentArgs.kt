/*
 * Builds the avia order details navigation arguments from a Bundle. fromBundle first sets the
 * bundle's class loader. It then requires a non-null screenType and reads fromSuccessPage, which
 * falls back to false. A missing or null screenType throws IllegalArgumentException.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import java.io.Serializable

data class AviaOrderDetailsFragmentArgs(
    val screenType: OrderDetailsScreenType,
    val fromSuccessPage: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AviaOrderDetailsFragmentArgs {
            // The bundle needs this class loader to unmarshal the OrderDetailsScreenType value.
            bundle.classLoader = AviaOrderDetailsFragmentArgs::class.java.classLoader
            val __screenType: OrderDetailsScreenType?
            if (bundle.containsKey("screenType")) {
                // This checks the class, not the stored value; an enum passes because enums are
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)
                ) {
                    __screenType =
                        bundle.get("screenType") as OrderDetailsScreenType?
                } else {
                    throw UnsupportedOperationException(
                        OrderDetailsScreenType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            // An absent key gives false, which matches the constructor default.
            val fromSuccessPage: Boolean = if (bundle.containsKey("fromSuccessPage")) {
                bundle.getBoolean("fromSuccessPage")
            } else {
                false
            }
            return AviaOrderDetailsFragmentArgs(
                screenType = __screenType,
                fromSuccessPage = fromSuccessPage
            )
        }
    }
}
