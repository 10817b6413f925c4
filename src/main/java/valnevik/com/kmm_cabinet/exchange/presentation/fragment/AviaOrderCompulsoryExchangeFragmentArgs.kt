/*
 * Reads a CompulsoryExchangeDto back out of a navigation argument Bundle under the key
 * "requestDto" and wraps it in a NavArgs value. fromBundle is the only way in, and it throws as
 * soon as the key is absent, the stored value is null, or the DTO class is neither Parcelable nor
 * Serializable. The key must stay in step with
 * ActionOrderExchangeFragmentToCompulsoryDocsFragment.getArguments, which writes it.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto

import java.io.Serializable

data class AviaOrderCompulsoryExchangeFragmentArgs(
  val requestDto: CompulsoryExchangeDto
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AviaOrderCompulsoryExchangeFragmentArgs {
      // The Bundle needs the app's class loader so that it can unparcel the DTO class when the
      // value is read.
      bundle.setClassLoader(AviaOrderCompulsoryExchangeFragmentArgs::class.java.classLoader)
      val __requestDto : CompulsoryExchangeDto?
      if (bundle.containsKey("requestDto")) {
        // This tests the DTO class, not the stored value, so for a given DTO type the same branch
        // runs on every call.
        if (Parcelable::class.java.isAssignableFrom(CompulsoryExchangeDto::class.java) ||
            Serializable::class.java.isAssignableFrom(CompulsoryExchangeDto::class.java)) {
          // Bundle.get accepts a value stored by either putParcelable or putSerializable, but a
          // value of some other type under this key fails on this cast.
          __requestDto = bundle.get("requestDto") as CompulsoryExchangeDto?
        } else {
          throw UnsupportedOperationException(CompulsoryExchangeDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__requestDto == null) {
          throw IllegalArgumentException("Argument \"requestDto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestDto\" is missing and does not have an android:defaultValue")
      }
      return AviaOrderCompulsoryExchangeFragmentArgs(__requestDto)
    }
  }
}
