package valnevik.com.airflow.utils

import android.text.InputFilter
import android.text.Spanned

class AllCapsInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        val result = StringBuilder()
        for (element in source.subSequence(start, end)) {
            // Keeps only A-Z, digits and U+0410–U+042F, one character at a time; lowercase Latin
            // is dropped, not uppercased.
            if (element.toString().matches("^[A-Z\u0410-\u042f0-9]+".toRegex())) {
                result.append(element)
            }
        }
        // Returning null accepts the typed text unchanged.
        if (result.length == end - start)
            return null

        return result.toString()
    }
}
