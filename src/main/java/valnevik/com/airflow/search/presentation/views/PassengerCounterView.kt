/*
 * Shows one passenger category row with its title, description, optional disclaimer and an
 * embedded CounterView. configure picks the strings for the given PassengerType, then pushes the
 * count and enable flags into the counter and wires its clicks to this view's own callbacks. The
 * wrapper lambdas read onPacsViewIncrement and onPacsViewDecrement when a click happens, so those
 * callbacks can be set before or after configure.
 */
package valnevik.com.airflow.search.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import valnevik.com.airflow.presentation.model.PassengerType
import valnevik.com.databinding.ViewPassengerCounterBinding
import com.valnevik.R

class PassengerCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewPassengerCounterBinding =
        ViewPassengerCounterBinding.inflate(LayoutInflater.from(context), this, true)

    var onPacsViewIncrement: (() -> Unit)? = null
    var onPacsViewDecrement: (() -> Unit)? = null

    fun configure(
        passengerType: PassengerType,
        count: Int,
        isEnabledAddition: Boolean,
        isEnabledRemoval: Boolean
    ) {
        // A type not matched below leaves the labels as they were from the previous call.
        when (passengerType) {
            PassengerType.ADULT -> {
                configurePassengerType(
                    R.string.type_adults,
                    R.string.type_adult_description,
                    R.string.type_adult_disclaimer,
                )
            }
            PassengerType.YOUTH -> {
                configurePassengerType(
                    R.string.passengers_type_youth,
                    R.string.type_youth_description,
                    R.string.type_youth_disclaimer,
                )
            }
            PassengerType.CHILD -> {
                configurePassengerType(
                    R.string.type_children_title,
                    R.string.type_children_description,
                    R.string.type_children_disclaimer,
                )
            }
            // The disclaimer argument is left out, so configurePassengerType hides the disclaimer
            // text for this type.
            PassengerType.INFANT -> {
                configurePassengerType(
                    R.string.type_infant_title,
                    R.string.type_infant_title
                )
            }
            else -> { }
        }
        // Assigning the flags goes through CounterView's setters, which update the buttons'
        // activated state.
        binding.counterView.apply {
            configure(count = count)
            this.isEnabledAddition = isEnabledAddition
            this.isEnabledRemoval = isEnabledRemoval
            onViewIncrement = { onPacsViewIncrement?.invoke() }
            onViewDecrement = { onPacsViewDecrement?.invoke() }
        }
    }

    /**
     * A null descriptionDisclaimer sets the disclaimer view to GONE so it takes no layout space. A
     * non-null id sets its text and makes it VISIBLE again, which matters when the same view is
     * reconfigured for another type.
     */
    fun configurePassengerType(
        @StringRes passengerTitleId: Int,
        @StringRes descriptionId: Int,
        @StringRes descriptionDisclaimer: Int? = null
    ) {
        binding.passengerTitleText.text = context.getString(passengerTitleId)
        binding.passengerDescriptionText.text = context.getString(descriptionId)
        binding.passengerDisclaimerText.apply {
            if (descriptionDisclaimer != null) {
                text = context.getString(descriptionDisclaimer)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }
}
