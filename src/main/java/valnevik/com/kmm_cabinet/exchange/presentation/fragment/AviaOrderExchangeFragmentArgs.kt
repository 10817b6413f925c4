/*
 * Rebuilds the orderId, productId and isFromProduct arguments of an exchange screen from a Bundle.
 * fromBundle checks the keys in that order and throws IllegalArgumentException at the first one
 * that is missing. For the two strings it also throws when the stored value is null. No defaults
 * are applied.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class AviaOrderExchangeFragmentArgs(
  val orderId: String,
  val productId: String,
  val isFromProduct: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AviaOrderExchangeFragmentArgs {
      bundle.setClassLoader(AviaOrderExchangeFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        // Bundle.getString returns null when the key holds a non-String value, so a wrong type is
        // reported with the "passed a null value" message.
        __orderId = bundle.getString("orderId")
        if(__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if(__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __isFromProduct : Boolean
      // The containsKey check is required because getBoolean returns false for an absent key,
      // which could not be told apart from a real false.
      if (bundle.containsKey("isFromProduct")) {
        __isFromProduct = bundle.getBoolean("isFromProduct")
      } else {
        throw IllegalArgumentException("Required argument \"isFromProduct\" is missing and does not have an android:defaultValue")
      }
      // For example, {orderId="A1", productId="P2", isFromProduct=true} gives
      // AviaOrderExchangeFragmentArgs("A1", "P2", true). A bundle without productId throws at the
      // productId check, before isFromProduct is looked at.
      return AviaOrderExchangeFragmentArgs(__orderId, __productId, __isFromProduct)
    }
  }
}
