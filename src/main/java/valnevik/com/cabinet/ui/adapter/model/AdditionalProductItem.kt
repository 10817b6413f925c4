/*
 * Holds one additional-product row (title, amount, price, info flag) as a ListItem whose item type
 * is always 12.
 */
package valnevik.com.cabinet.ui.adapter.model

import valnevik.com.cabinet.ui.adapter.orders.model.ListItem

data class AdditionalProductItem(
    val title: String,
    val amount: Int,
    val price: Int,
    val hasAdditionalInfo: Boolean
) : ListItem {
    override fun getItemType(): Int = 12
}
