/*
 * A payment type with an icon and a title that also carries styled body text.
 */
package valnevik.com.cabinet.model

import android.text.SpannableString

open class ExpandablePaymentTypeModel(
    override val typeIconRes: Int,
    override val titleRes: Int,
    open val content: SpannableString
) : PaymentTypeModel(typeIconRes, titleRes)
