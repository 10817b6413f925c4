/*
 * Reads the exchange status screen's four navigation arguments out of a Bundle into an immutable
 * value object. fromBundle checks the keys in turn: orderId, productId, exchangeId, then
 * isFromProduct. It throws IllegalArgumentException at the first key that is missing or holds a
 * null string, so each call reports only one problem.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class AviaOrderExchangeStatusFragmentArgs(
  val orderId: String,
  val productId: String,
  val exchangeId: String,
  val isFromProduct: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): AviaOrderExchangeStatusFragmentArgs {
      // The class loader is set before any read, so the bundle uses this app's loader when it
      // unmarshals stored values.
      bundle.classLoader = AviaOrderExchangeStatusFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __exchangeId : String?
      if (bundle.containsKey("exchangeId")) {
        __exchangeId = bundle.getString("exchangeId")
        if (__exchangeId == null) {
          throw IllegalArgumentException("Argument \"exchangeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exchangeId\" is missing and does not have an android:defaultValue")
      }
      // isFromProduct needs only a presence check, because getBoolean returns a primitive and has
      // no null case. A key that holds some other type still reads as false.
      val __isFromProduct : Boolean
      if (bundle.containsKey("isFromProduct")) {
        __isFromProduct = bundle.getBoolean("isFromProduct")
      } else {
        throw IllegalArgumentException("Required argument \"isFromProduct\" is missing and does not have an android:defaultValue")
      }
      // Being a data class, two instances are equal only when all four fields match.
      return AviaOrderExchangeStatusFragmentArgs(__orderId, __productId, __exchangeId,
          __isFromProduct)
    }
  }
}
