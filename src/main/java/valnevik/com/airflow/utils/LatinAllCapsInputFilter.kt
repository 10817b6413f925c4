package valnevik.com.airflow.utils

import android.text.InputFilter
import android.text.Spanned

class LatinAllCapsInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder()
        for (i in start until end) {
            val character: Char = source[i]
            // Only ASCII letters and digits pass; letters are turned to capitals.
            if (character.toString().matches("^[a-zA-Z0-9]+".toRegex())) {
                result.append(Character.toUpperCase(character))
            }
        }
        // Null keeps the input as typed; "a-1" becomes "A1".
        return if (result.toString() == source.subSequence(start, end).toString()) null else result.toString()
    }
}
