/*
 * Models each navigation action out of the exchange status screen as a NavDirections value that
 * pairs an R.id action id with a Bundle of arguments. Callers get instances from the companion
 * factories, which are typed as plain NavDirections, and pass them to a navigation controller,
 * which reads getActionId and getArguments. The two exchange actions write orderId, productId and
 * isFromProduct as primitives. The surcharge and product details actions each write one object
 * argument and pick parcelable or serializable storage at runtime. The private constructor leaves
 * the outer class as a namespace only.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import valnevik.com.kmm_cabinet.common.presentation.model.SurchargeDto
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import com.valnevik.R
import java.io.Serializable

public class AviaOrderExchangeStatusFragmentDirections private constructor() {
  /**
   * Unlike the arguments the status screen receives, this carries no exchangeId: the destination
   * gets only the order, the product and the flag.
   */
  public data class ActionExchangeStatusFragmentToOrderExchangeFragment(
    val orderId: String,
    val productId: String,
    val isFromProduct: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_exchangeStatusFragment_to_orderExchangeFragment

    @Suppress("CyclomaticComplexMethod")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The key strings are the only link to the receiving screen's arguments. They are written
      // verbatim and are not checked here.
      result.putString("orderId", this.orderId)
      result.putString("productId", this.productId)
      result.putBoolean("isFromProduct", this.isFromProduct)
      return result
    }
  }

  /**
   * Takes the same three arguments as the order exchange action and writes the same bundle. Only
   * the action id differs.
   */
  public data class ActionExchangeStatusFragmentToProductExchangeFragment(
    val orderId: String,
    val productId: String,
    val isFromProduct: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_exchangeStatusFragment_to_productExchangeFragment

    @Suppress("CyclomaticComplexMethod")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("orderId", this.orderId)
      result.putString("productId", this.productId)
      result.putBoolean("isFromProduct", this.isFromProduct)
      return result
    }
  }

  public data class ActionExchangeStatusFragmentToSurchargeFragment(
    val surchargeDto: SurchargeDto,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_exchangeStatusFragment_to_surchargeFragment

    @Suppress("CyclomaticComplexMethod")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on the declared class SurchargeDto, not on the runtime instance, so every
      // call takes the same branch. Parcelable is tried first, so a class that implements both
      // interfaces is stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(SurchargeDto::class.java)) {
        result.putParcelable("surchargeDto", this.surchargeDto as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SurchargeDto::class.java)) {
        result.putSerializable("surchargeDto", this.surchargeDto as Serializable)
      } else {
        // This is reached only if SurchargeDto implements neither interface. The failure shows up
        // when the arguments are requested, not when the direction object is built.
        throw UnsupportedOperationException(SurchargeDto::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public data class ActionExchangeStatusFragmentToProductDetailsFragment(
    val screenType: OrderDetailsScreenType,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_exchangeStatusFragment_to_productDetailsFragment

    @Suppress("CyclomaticComplexMethod")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Applies the same declared-class check as the surcharge action, here to
      // OrderDetailsScreenType under the key screenType.
      if (Parcelable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
        result.putParcelable("screenType", this.screenType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
        result.putSerializable("screenType", this.screenType as Serializable)
      } else {
        throw UnsupportedOperationException(OrderDetailsScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public data class
      /**
       * Builds a bundle identical to ActionExchangeStatusFragmentToProductDetailsFragment's. Only
       * the action id differs.
       */
      ActionExchangeStatusFragmentToProductDetailsFragmentFromSingleBooking(
    val screenType: OrderDetailsScreenType,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_exchangeStatusFragment_to_productDetailsFragmentFromSingleBooking

    @Suppress("CyclomaticComplexMethod")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
        result.putParcelable("screenType", this.screenType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OrderDetailsScreenType::class.java)) {
        result.putSerializable("screenType", this.screenType as Serializable)
      } else {
        throw UnsupportedOperationException(OrderDetailsScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    /**
     * The factories return the NavDirections interface, so callers can't read the argument fields
     * back without a cast.
     */
    public fun actionExchangeStatusFragmentToOrderExchangeFragment(
      orderId: String,
      productId: String,
      isFromProduct: Boolean,
    ): NavDirections = ActionExchangeStatusFragmentToOrderExchangeFragment(orderId, productId,
        isFromProduct)

    public fun actionExchangeStatusFragmentToProductExchangeFragment(
      orderId: String,
      productId: String,
      isFromProduct: Boolean,
    ): NavDirections = ActionExchangeStatusFragmentToProductExchangeFragment(orderId, productId,
        isFromProduct)

    public fun actionExchangeStatusFragmentToSurchargeFragment(surchargeDto: SurchargeDto):
        NavDirections = ActionExchangeStatusFragmentToSurchargeFragment(surchargeDto)

    public fun actionExchangeStatusFragmentToProductDetailsFragment(screenType: OrderDetailsScreenType):
        NavDirections = ActionExchangeStatusFragmentToProductDetailsFragment(screenType)

    public fun actionExchangeStatusFragmentToProductDetailsFragmentFromSingleBooking(screenType: OrderDetailsScreenType):
        NavDirections =
        ActionExchangeStatusFragmentToProductDetailsFragmentFromSingleBooking(screenType)
  }
}
