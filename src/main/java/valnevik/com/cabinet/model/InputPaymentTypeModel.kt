/*
 * An expandable payment type with an action label, a hint and a callback that receives a String.
 */
package valnevik.com.cabinet.model

import android.text.SpannableString

class InputPaymentTypeModel(
    override val typeIconRes: Int,
    override val titleRes: Int,
    override val content: SpannableString,
    val actionRes: Int,
    val action: (String) -> Unit,
    val hintRes: Int
) : ExpandablePaymentTypeModel(typeIconRes, titleRes, content)
