/*
 * An expandable payment type with a button label and a no-argument action.
 */
package valnevik.com.cabinet.model

import android.text.SpannableString

class PrimaryPaymentTypeModel(
    override val typeIconRes: Int,
    override val titleRes: Int,
    override val content: SpannableString,
    val actionRes: Int,
    val action: () -> Unit
) : ExpandablePaymentTypeModel(typeIconRes, titleRes, content)
