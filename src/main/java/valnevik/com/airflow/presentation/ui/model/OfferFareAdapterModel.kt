/*
 * Models a fare option row with its selection state. A change in selection is reported as a
 * FareSelected payload.
 */
package valnevik.com.airflow.presentation.ui.model

import airflow.details.main.domain.model.Fare
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class OfferFareAdapterModel(
    val fare: Fare,
    val isSelected: Boolean,
    val firstAppearanceOfLuggageFare: Boolean
) : DelegateAdapterItem {

    /**
     * Every instance shares this one id, whichever fare it holds.
     */
    override fun id() = this::class.java.simpleName

    override fun content() = isSelected

    override fun payload(other: Any)
            = when {
        // Passes the other item's state, so this unselected against the other selected gives
        // FareSelected(true).
        other is OfferFareAdapterModel -> if (other.isSelected != isSelected) OfferFarePayload.FareSelected(other.isSelected) else OfferFarePayload.None
        else -> OfferFarePayload.None
    }

}
