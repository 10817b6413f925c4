/*
 * Builds navigation directions from the orders screen to order details, packing the screen type
 * and the fromSuccessPage flag into a Bundle. The companion factory is the only entry point, since
 * the class constructor is private and the action type is private too.
 */
package valnevik.com.kmm_cabinet.order_list.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import com.valnevik.R
import java.io.Serializable

class OrdersFragmentDirections private constructor() {
  private data class ActionOrdersFragmentToOrderDetailsFragment(
    public val screenType: OrderDetailsScreenType,
    public val fromSuccessPage: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int =
      R.id.action_ordersFragment_to_orderDetailsFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The type is checked at runtime. Parcelable is tried before Serializable, and a type that
        // is neither throws when the arguments are requested, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
          result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable)
        } else {
          throw UnsupportedOperationException(OrderDetailsScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromSuccessPage", this.fromSuccessPage)
        return result
      }
  }

  public companion object {
    /**
     * fromSuccessPage is false when the caller omits it.
     */
    public fun actionOrdersFragmentToOrderDetailsFragment(screenType: OrderDetailsScreenType,
        fromSuccessPage: Boolean = false): NavDirections =
        ActionOrdersFragmentToOrderDetailsFragment(screenType, fromSuccessPage)
  }
}
