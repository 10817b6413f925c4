/*
 * Lets the user switch the app language from a chooser view placed inside the drawer layout. When
 * a language is picked, setupLanguage applies Kazakh or Russian through LocaleHelper and then
 * calls refreshActivity. That method starts HomeActivity, unloads and reloads the Koin modules,
 * and finishes this screen.
 */
package valnevik.com.cabinet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import valnevik.com.cabinet.data.Languages
import valnevik.com.cabinet.data.Kazakh
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.activity.base.BaseDrawerActivity
import valnevik.com.databinding.ActivityLanguageChangeBinding
import valnevik.com.di.modules

import com.valnevik.R
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.Locales

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class LanguageChangeActivity: BaseDrawerActivity() {

    companion object {
        fun start(context: Context){
            context.startActivity(
                Intent(context,
                LanguageChangeActivity::class.java))
        }
    }

    lateinit var binding: ActivityLanguageChangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the checked item is already set when the base class's
        // onCreate runs.
        setCheckedMenuItemId(R.id.nav_app_language)
        super.onCreate(savedInstanceState)

        binding = ActivityLanguageChangeBinding.inflate(layoutInflater)
        setDrawerContentView(binding.root)

        setupActionBar()
        setupViews(savedInstanceState)
        setupLanguage()
    }


    /**
     * HomeActivity starts before the modules reload; any exception from unloading or loading is
     * swallowed, so finish still runs.
     */
    fun refreshActivity(){
        HomeActivity.start(this)
        try {
            unloadKoinModules(modules)
            loadKoinModules(modules)
        } catch (ex: Exception) { }
        finish()
    }

    fun setupLanguage() {
        // Values matching neither language skip setLocale but still call refreshActivity, so the
        // app restarts with the current locale.
        binding.languageChooserView.langChosen = { lang ->
             when (lang) {
                 Languages.KK.value -> {
                     LocaleHelper.setLocale(this@LanguageChangeActivity, Kazakh)
                 }
                 Languages.RU.value -> {
                     LocaleHelper.setLocale(this@LanguageChangeActivity, Locales.Russian)
                 }
            }
            refreshActivity()
        }

    }
}
