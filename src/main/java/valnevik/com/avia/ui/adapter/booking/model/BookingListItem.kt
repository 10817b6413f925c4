/*
 * Models the rows of a booking list: every variant reports an integer view type drawn from the
 * companion constants, and only the header variant carries data. A header holds one passenger's
 * label, id and a mutable list of InfoRowItem rows. Callers edit that list in place through addRow
 * and removeRow and check it with hasRow and validateChildItems. Because childItems is part of
 * equals and hashCode, any change to the list also changes the header's equality and hash.
 */
package valnevik.com.avia.ui.adapter.booking.model

import android.content.Context

import valnevik.com.cabinet.ui.adapter.model.InfoRowItem

import com.valnevik.R

sealed class BookingListItem {
    abstract val itemType: Int

    data class BookingPriceItem(override val itemType: Int = PRICE) : BookingListItem()
    data class BookingAgreementItem(override val itemType: Int = AGREEMENT) : BookingListItem()
    data class BookingConditionsItem(override val itemType: Int = CONDITIONS) : BookingListItem()
    data class BookingSeatsItem(override val itemType: Int = SEATS_RESERVATION) :
        BookingListItem()

    data class BookingButtonItem(override val itemType: Int = BUTTON) : BookingListItem()
    data class BookingInsuranceItem(override val itemType: Int = INSURANCE_DURING_FLIGHT) :
        BookingListItem()

    data class BookingLuggagePackingItem(override val itemType: Int = LUGGAGE) :
        BookingListItem()

    data class BookingVisaItem(override val itemType: Int = VISA) :
        BookingListItem()

    data class BookingSmsItem(override val itemType: Int = SMS_NOTIFIER) :
        BookingListItem()

    data class BookingSmsGroupItem(override val itemType: Int = SMS_GROUP) :
        BookingListItem()

    data class BookingKiwiLuggageItem(override val itemType: Int = KIWI_LUGGAGE) :
        BookingListItem()

    data class BookingAdditionalLuggageItem(override val itemType: Int = ADD_LUGGAGE) :
        BookingListItem()

    data class BookingAdditionalMealItem(override val itemType: Int = ADDITIONAL_MEAL) :
        BookingListItem()

    data class BookingHeaderItem(
        override val itemType: Int = HEADER,
        val label: String,
        val childItems: MutableList<InfoRowItem>,
        val passengerId: Int
    ) : BookingListItem() {
        // Two headers are equal only when all four fields match; the rows are compared element by
        // element through the list's own equality.
        override fun equals(other: Any?): Boolean {
            return when (other) {
                !is BookingHeaderItem -> false
                else -> {
                    this.itemType == other.itemType && this.label == other.label && this.childItems == other.childItems && this.passengerId == other.passengerId
                }
            }
        }

        // Mixes the same four fields that equals uses, with the usual multiplier of 31, so equal
        // headers give equal hashes. A header used as a hash key should not have its rows changed
        // afterwards.
        override fun hashCode(): Int {
            var result = itemType
            result = 31 * result + label.hashCode()
            result = 31 * result + childItems.hashCode()
            result = 31 * result + passengerId
            return result
        }

        // Uses the TAG constant as the printed name in place of the class name.
        override fun toString(): String =
            "$TAG(itemType=$itemType, label=$label, childItems=$childItems, passengerId=$passengerId)"

        // Returns false on an empty list.
        fun hasRow(rowType: Int): Boolean {
            return childItems.any { it.rowType == rowType }
        }

        // Returns true on an empty list, since all holds trivially when there are no rows.
        fun validateChildItems(): Boolean = childItems.all { it.isValid() }

        // Removes only the first row with a matching rowType. If no row matches, the list is left
        // unchanged.
        fun removeRow(rowType: Int) {
            val indexToRemove = childItems.indexOfFirst { it.rowType == rowType }
            if (indexToRemove != -1) {
                childItems.removeAt(indexToRemove)
            }
        }

        // Any rowType other than the three handled here is ignored, and no row is added.
        fun addRow(context: Context, rowType: Int) {
            when (rowType) {
                // The birthday and IIN rows are appended to the end of the list.
                BIRTHDAY -> {
                    childItems.add(
                        InfoRowItem(
                            context.getString(R.string.order_ticket_birthday_label),
                            context.getString(R.string.booking_input_date_hint),
                            false,
                            rowType
                        )
                    )
                }
                IIN -> {
                    childItems.add(
                        InfoRowItem(
                            context.getString(R.string.order_ticket_iin_label),
                            context.getString(R.string.empty_iin_error),
                            false,
                            rowType
                        )
                    )
                }
                // The child birth date row is inserted at index 2, pushing later rows down. This
                // needs at least two rows already in the list, otherwise add throws
                // IndexOutOfBoundsException.
                CHILD_BIRTHDATE -> {
                    childItems.add(
                        2,
                        InfoRowItem(
                            context.getString(R.string.order_ticket_child_birthday_label),
                            context.getString(R.string.booking_input_date_hint),
                            false,
                            rowType
                        )
                    )
                }
            }
        }
    }

    private companion object {
        const val TAG = "BookingHeaderItem"

        const val PRICE = 1
        const val AGREEMENT = 2
        const val CONDITIONS = 3
        const val SEATS_RESERVATION = 4
        const val BUTTON = 5
        const val INSURANCE_DURING_FLIGHT = 6
        const val LUGGAGE = 7
        const val VISA = 8
        const val SMS_NOTIFIER = 9
        const val KIWI_LUGGAGE = 10
        const val ADD_LUGGAGE = 11
        const val SMS_GROUP = 12
        const val ADDITIONAL_MEAL = 13

        const val HEADER = 0

        /**
         * These row-type values are matched against InfoRowItem.rowType, not itemType. So BIRTHDAY
         * sharing the value 3 with CONDITIONS does not make the two clash.
         */
        const val BIRTHDAY = 3
        const val CHILD_BIRTHDATE = 52
        const val IIN = 49
    }
}
