/*
 * Shows a language onboarding screen and records in the private "onboarding" preferences that it
 * was shown. When the current locale's language equals the KK entry of Languages, the kzOnboarding
 * block is shown in place of ruOnboarding. The continue button opens the language change screen
 * and the skip button opens the home screen; either way this activity then finishes.
 */
package valnevik.com.cabinet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import valnevik.com.cabinet.data.Languages
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.activity.base.BaseActivity
import valnevik.com.databinding.ActivityLanguageOnboardingBinding

import com.zeugmasolutions.localehelper.LocaleHelper

class LanguageOnboardingActivity : BaseActivity() {
    lateinit var binding: ActivityLanguageOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews(savedInstanceState)

        // The flag is written on every creation, before any button is pressed, so simply opening
        // the screen counts as shown, even if the user leaves with back.
        val preferences = getSharedPreferences("onboarding", Context.MODE_PRIVATE)
        with(preferences.edit()) {
            putBoolean("onboarding_shown", true)
            apply()
        }

        with(binding) {
            // Only the KK case changes visibility; for any other language both blocks keep
            // whatever visibility the layout gives them.
            if (LocaleHelper.getLocale(this@LanguageOnboardingActivity).language == Languages.KK.value) {
                kzOnboarding.visibility = View.VISIBLE
                ruOnboarding.visibility = View.GONE
            }
        }

        binding.continueButton.setOnClickListener {
            LanguageChangeActivity.start(this)
            // Finishing removes this screen from the back stack, so back from the next screen does
            // not return to onboarding.
            finish()
        }

        binding.skipButton.setOnClickListener {
            HomeActivity.start(this)
            finish()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LanguageOnboardingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
