/*
 * Lets the user pick Kazakh or Russian from two rows, marks the choice with a check icon, and
 * reports changes through langChosen. On creation the current LocaleHelper locale sets the first
 * mark without calling the callback. After that, each click updates chosenLang, and the mark and
 * callback run only when the language actually changes.
 */
package valnevik.com.cabinet.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import valnevik.com.cabinet.data.Languages
import valnevik.com.databinding.ViewLanguageChooserBinding

import com.valnevik.R
import com.zeugmasolutions.localehelper.LocaleHelper

class LanguageChooserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: ViewLanguageChooserBinding
    private var chosenLang: String
    var langChosen: ((String) -> Unit)? = null

    init {
        binding = ViewLanguageChooserBinding.inflate(LayoutInflater.from(context), this, true)
        // A locale language other than the Kazakh or Russian values, such as English, starts with
        // Russian marked.
        chosenLang = when (LocaleHelper.getLocale(context).language) {
            Languages.KK.value -> Languages.KK.value
            Languages.RU.value -> Languages.RU.value
            else -> Languages.RU.value//if language is other, default language's russian
        }
        showCheckMark(chosenLang)
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.apply {
            kazakh.setOnClickListener(this@LanguageChooserView)
            russian.setOnClickListener(this@LanguageChooserView)
        }
    }

    override fun onClick(v: View?) {
        val lastSelection = chosenLang
        // Any clicked view other than the kazakh row, including a null view, counts as Russian.
        chosenLang = when (v?.id) {
            R.id.kazakh -> Languages.KK.value
            else -> Languages.RU.value
        }
        // Clicking the row that is already marked does nothing, so listeners hear about each
        // change once.
        if (lastSelection != chosenLang) {
            showCheckMark(chosenLang)
            langChosen?.invoke(chosenLang)
        }
    }

    private fun showCheckMark(lang: String) {
        binding.apply {
            kazakhCheck.visibility = if (lang == Languages.KK.value) View.VISIBLE else View.GONE
            russianCheck.visibility = if (lang == Languages.RU.value) View.VISIBLE else View.GONE
        }
    }
}
