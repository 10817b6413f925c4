/*
 * Models each kind of cards-list row as a sealed subclass, each with an itemType defaulting to 1,
 * 2, 3, 5 or 6. Because itemType is a constructor parameter, callers can still override it.
 */
package valnevik.com.cabinet.ui.adapter.cards.model

import valnevik.com.cabinet.model.Card

sealed class CardsListItem {

    abstract val itemType: Int

    data class CardItem(
        val card: Card,
        override val itemType: Int = 1
    ) : CardsListItem()

    data class AddCardItem(
        override val itemType: Int = 2
    ) : CardsListItem()

    data class CardSectionItem(
        val sectionName: String,
        override val itemType: Int = 3
    ) : CardsListItem()

    data class ShowMoreItem(
        override val itemType: Int = 5
    ) : CardsListItem()

    data class OtherPaymentItem(
        val paymentType: Int,
        override val itemType: Int = 6
    ) : CardsListItem()
}
