/*
 * A payment type with only an icon, a title and a callback to invoke, and no other content.
 */
package valnevik.com.cabinet.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class SimplePaymentTypeModel(
        @DrawableRes override val typeIconRes: Int,
        @StringRes override val titleRes: Int,
        val action: () -> Unit
) : PaymentTypeModel(typeIconRes, titleRes)
