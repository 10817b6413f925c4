/*
 * Rebuilds navigation arguments from a Bundle, where surchargeDto is required and non-null.
 * fromBundle sets the class loader, checks that the key exists and that the type is Parcelable or
 * Serializable, then casts the stored value. A missing key or a null value throws
 * IllegalArgumentException.
 */
package valnevik.com.kmm_cabinet.common.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import java.io.Serializable

data class AviaOrderSurchargeFragmentArgs(
  val surchargeDto: valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AviaOrderSurchargeFragmentArgs {
      // The loader is set before any read so the Bundle can rebuild the Parcelable SurchargeDto
      // with this module's classes.
      bundle.classLoader = AviaOrderSurchargeFragmentArgs::class.java.classLoader
      val __surchargeDto : SurchargeDto?
      if (bundle.containsKey("surchargeDto")) {
        // SurchargeDto implements Parcelable, so this check passes and the
        // UnsupportedOperationException branch is not reached for this type.
        if (Parcelable::class.java.isAssignableFrom(SurchargeDto::class.java) ||
            Serializable::class.java.isAssignableFrom(SurchargeDto::class.java)) {
          __surchargeDto = bundle.get("surchargeDto") as SurchargeDto?
        } else {
          throw UnsupportedOperationException(SurchargeDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__surchargeDto == null) {
          throw IllegalArgumentException("Argument \"surchargeDto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"surchargeDto\" is missing and does not have an android:defaultValue")
      }
      return AviaOrderSurchargeFragmentArgs(__surchargeDto)
    }
  }
}
