/*
 * Watches an editable field and calls onPrefixDelete with the prefix whenever an edit leaves the
 * text not starting with it.
 */
package valnevik.com.util.input

import android.text.Editable
import android.text.TextWatcher

class PrefixTextWatcher(val prefix: String, val onPrefixDelete: (String) -> Unit) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Fires on every such edit, not just the first, until the text starts with the prefix
        // again.
        if (!s.toString().startsWith(prefix)) {
            onPrefixDelete(prefix)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //No actions
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //No actions
    }
}
