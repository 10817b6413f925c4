/*
 * Rebuilds the single CompulsoryRequestDto navigation argument from a Bundle. A missing key, a
 * null value, or a type that is neither Parcelable nor Serializable each causes an exception
 * rather than a default.
 */
package valnevik.com.kmm_cabinet.refund.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import java.io.Serializable

data class AviaOrderCompulsoryRefundFragmentArgs(
    val requestDto: CompulsoryRequestDto
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AviaOrderCompulsoryRefundFragmentArgs {
            // Sets this class's loader so that a parcelled CompulsoryRequestDto can be resolved
            // when the Bundle is read.
            bundle.setClassLoader(AviaOrderCompulsoryRefundFragmentArgs::class.java.classLoader)
            val `__requestDto` : CompulsoryRequestDto?
            if (bundle.containsKey("requestDto")) {
                if (Parcelable::class.java.isAssignableFrom(CompulsoryRequestDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(CompulsoryRequestDto::class.java)) {
                    // The untyped get with a nullable cast yields null for a stored null, so the
                    // check below is what enforces non-null.
                    `__requestDto` = bundle.get("requestDto") as CompulsoryRequestDto?
                } else {
                    throw UnsupportedOperationException(CompulsoryRequestDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (`__requestDto` == null) {
                    throw IllegalArgumentException("Argument \"requestDto\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestDto\" is missing and does not have an android:defaultValue")
            }
            return AviaOrderCompulsoryRefundFragmentArgs(`__requestDto`)
        }
    }
}
