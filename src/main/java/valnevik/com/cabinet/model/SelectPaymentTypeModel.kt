/*
 * A payment type model that hands its icon, title and styled text to ExpandablePaymentTypeModel
 * and adds a list of PaymentItem entries.
 */
package valnevik.com.cabinet.model

import android.text.SpannableString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class SelectPaymentTypeModel(
        @DrawableRes override val typeIconRes: Int,
        @StringRes override val titleRes: Int,
        override val content: SpannableString,
        val items: List<PaymentItem>
) : ExpandablePaymentTypeModel(typeIconRes, titleRes, content)
