/*
 * Builds one numeric EditText in code, caps it at CODE_LENGTH characters and adds it as the
 * layout's only child, filling its width. After every edit the watcher sends the current text to
 * the listener, along with whether it has reached that length. Edits made before
 * setOnChangeListener is called are not reported to anyone.
 */
package valnevik.com.auth.presentation.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.valnevik.R

/**
 * The SMS code field: reports every change of the entered code and whether all its digits are in.
 */
class SmsConfirmationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnChangeListener {
        fun onCodeChange(code: String, isComplete: Boolean)
    }

    private var onChangeListener: OnChangeListener? = null

    private val codeView = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        hint = context.getString(R.string.auth_sms_code_hint)
        // The cap makes length == CODE_LENGTH the full-code test: "123" reports false, "1234"
        // reports true, and a fifth digit is refused.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                onChangeListener?.onCodeChange(code, code.length == CODE_LENGTH)
            }
        })
    }

    init {
        addView(codeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        onChangeListener = listener
    }

    /**
     * Reads the field directly, so it works whether or not a listener is set.
     */
    fun getEnteredCode(): String = codeView.text.toString()

    companion object {
        const val CODE_LENGTH = 4
    }
}
