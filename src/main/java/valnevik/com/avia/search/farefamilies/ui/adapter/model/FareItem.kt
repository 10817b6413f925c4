/*
 * Wraps a fare's data with a mutable selection flag, reporting the fare id through id() and the
 * flag through content().
 */
package valnevik.com.avia.search.farefamilies.ui.adapter.model

import valnevik.com.avia.search.farefamilies.data.model.FareData
import valnevik.com.widgets.delegateadapter.IAdapterComparableItem

class FareItem(
    val fareData: FareData,
    var isSelected: Boolean = false
) : IAdapterComparableItem {
    override fun id(): String {
        return fareData.id
    }

    override fun content(): Boolean {
        return isSelected
    }

}
