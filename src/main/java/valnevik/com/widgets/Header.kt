/*
 * Holds the icon and title resource ids used to fill a PaymentTypeView header.
 */
package valnevik.com.widgets

class Header(
    val typeIconRes: Int,
    val titleRes: Int
)
