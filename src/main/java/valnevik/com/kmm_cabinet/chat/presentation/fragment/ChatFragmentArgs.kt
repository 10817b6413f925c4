/*
 * Rebuilds the chat screen's navigation argument from a Bundle. The orderId is required and must
 * not be null, so a missing key or a null value throws IllegalArgumentException, and no args
 * object is returned.
 */
package valnevik.com.kmm_cabinet.chat.presentation.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
  val orderId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatFragmentArgs {
      // Sets the bundle's class loader before any value is read.
      bundle.classLoader = ChatFragmentArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return ChatFragmentArgs(__orderId)
    }
  }
}
