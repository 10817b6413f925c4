/*
 * Rebuilds the product-details screen's one required argument from a Bundle, reversing
 * ActionOrderDetailsFragmentToProductDetailsFragment.getArguments, which writes it under
 * "screenType". fromBundle either returns arguments with a non-null screenType or throws.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import java.io.Serializable

public data class AviaProductDetailsFragmentArgs(
    public val screenType: OrderDetailsScreenType
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AviaProductDetailsFragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be
            // unmarshalled with this code's classes.
            bundle.setClassLoader(AviaProductDetailsFragmentArgs::class.java.classLoader)
            val __screenType : OrderDetailsScreenType?
            if (bundle.containsKey("screenType")) {
                // This is the same type check the writer uses. Either interface is accepted,
                // because the untyped get returns whichever form was stored.
                if (Parcelable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
                    __screenType = bundle.get("screenType") as OrderDetailsScreenType?
                } else {
                    throw UnsupportedOperationException(OrderDetailsScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because screenType is non-nullable.
                if (__screenType == null) {
                    throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            return AviaProductDetailsFragmentArgs(__screenType)
        }
    }

}
