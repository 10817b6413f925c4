/*
 * Builds a masked-text listener for an EditText from a type key. Only "phone" is known, with one
 * fixed phone mask, and any other key throws IllegalArgumentException.
 */
package valnevik.com.util

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

object InputMaskFactory {

    fun getInputMask(type: String, field: EditText): MaskedTextChangedListener {
        return when (type) {
            "phone" -> {
                val mask = "+[0] ([000]) [000] [00] [00]"
                MaskedTextChangedListener(mask, false, field, null, null)
            }
            else -> {
                throw IllegalArgumentException("Unknown type: $type")
            }
        }
    }
}
