/*
 * Defines the navigation actions that leave an exchange or refund screen. Two of them go to the
 * exchange status screen with the same four arguments. A third goes to the compulsory-documents
 * screen and carries a CompulsoryExchangeDto. The companion factories build each action as
 * NavDirections. The DTO route writes the "requestDto" key that
 * AviaOrderCompulsoryExchangeFragmentArgs.fromBundle reads, and both sides choose between
 * Parcelable and Serializable by the DTO class.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto

import com.valnevik.R

import java.io.Serializable

class AviaOrderExchangeFragmentDirections {
  /**
   * This action starts from the order refund screen. Its arguments are identical to those of the
   * product variant below, so only the action id tells the two apart.
   */
  data class ActionOrderRefundFragmentToExchangeStatusFragment(
    val orderId: String,
    val productId: String,
    val exchangeId: String,
    val isFromProduct: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderRefundFragment_to_exchangeStatusFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putString("exchangeId", this.exchangeId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  data class ActionProductRefundFragmentToExchangeStatusFragment(
    val orderId: String,
    val productId: String,
    val exchangeId: String,
    val isFromProduct: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productRefundFragment_to_exchangeStatusFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("productId", this.productId)
        result.putString("exchangeId", this.exchangeId)
        result.putBoolean("isFromProduct", this.isFromProduct)
        return result
      }
  }

  /**
   * Carries the whole DTO as one argument, so the DTO class must implement Parcelable or
   * Serializable.
   */
  data class ActionOrderExchangeFragmentToCompulsoryDocsFragment(
    val requestDto: CompulsoryExchangeDto
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderExchangeFragment_to_compulsoryDocsFragment

    /**
     * The casts are only reached after the matching isAssignableFrom check, so the compiler
     * warning about casts that never succeed is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a DTO class that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CompulsoryExchangeDto::class.java)) {
          result.putParcelable("requestDto", this.requestDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompulsoryExchangeDto::class.java)) {
          result.putSerializable("requestDto", this.requestDto as Serializable)
        } else {
          // If the DTO implements neither interface, every call throws here, and navigation to the
          // documents screen can never take place.
          throw UnsupportedOperationException(CompulsoryExchangeDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionOrderRefundFragmentToExchangeStatusFragment(
      orderId: String,
      productId: String,
      exchangeId: String,
      isFromProduct: Boolean
    ): NavDirections =
        ActionOrderRefundFragmentToExchangeStatusFragment(orderId, productId, exchangeId,
        isFromProduct)

    fun actionProductRefundFragmentToExchangeStatusFragment(
      orderId: String,
      productId: String,
      exchangeId: String,
      isFromProduct: Boolean
    ): NavDirections =
        ActionProductRefundFragmentToExchangeStatusFragment(orderId, productId, exchangeId,
        isFromProduct)

    /**
     * Callers build this direction by passing the DTO they want the documents screen to receive,
     * then hand the result to the navigation controller.
     */
    fun actionOrderExchangeFragmentToCompulsoryDocsFragment(requestDto: CompulsoryExchangeDto):
        NavDirections =
        ActionOrderExchangeFragmentToCompulsoryDocsFragment(requestDto)
  }
}
