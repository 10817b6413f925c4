/*
 * Startup screen that routes the user onward and then closes with a fade. If the launch intent
 * carries a push type that IntentUtil maps to an intent, that intent starts at once and nothing
 * else is loaded. Otherwise the activity observes the notification state from
 * UserNotificationViewModel. On a result it picks language onboarding or HomeActivity from a
 * stored onboarding flag, passing the notification response to HomeActivity on success.
 */
package valnevik.com.common.ui.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import valnevik.com.cabinet.ui.activity.LanguageOnboardingActivity
import valnevik.com.common.data.repository.UserNotificationRespository
import valnevik.com.common.data.viewmodel.UserNotificationState
import valnevik.com.common.data.viewmodel.UserNotificationViewModel
import valnevik.com.common.model.UserNotificationResponse
import valnevik.com.common.ui.activity.base.BaseActivity
import valnevik.com.networking.api.CabinetApi
import valnevik.com.services.PushType
import valnevik.com.util.IntentUtil

import com.valnevik.R
import com.galnemex.networkkit.NetworkKit

class SplashScreenActivity : BaseActivity() {

    /**
     * Lazy, so the API service and view model are built only when observers are configured, which
     * the push path skips.
     */
    private val userNotificationViewModel by lazy {
        ViewModelProviders.of(
            this@SplashScreenActivity,
            UserNotificationViewModel.Factory(
                UserNotificationRespository(
                    NetworkKit.apiClient.createApiService(
                        NetworkKit.configuration,
                        CabinetApi::class.java,
                        null,
                        null,
                        emptyList()
                    )
                )
            )
        ).get(UserNotificationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_splash_screen)
        setNavbarColor(R.color.white)

        IntentUtil.getIntentByClickAction(this, intent.getParcelableExtra<PushType>("push_type"))?.let {
            startActivity(it)
            // The return keeps configureObservers from running after the push target has been
            // launched.
            finish()
            return
        }

        configureObservers()
    }

    private fun configureObservers() {
        userNotificationViewModel.notificationState.observe(this, Observer<UserNotificationState> {  notificationState ->
            if (notificationState == null) {
                navigateToLangOnboarding()
            }
            if (notificationState is UserNotificationState.Success) {
                navigateToLangOnboarding(notificationState.response)
            } else if (notificationState is UserNotificationState.Error) {
                navigateToLangOnboarding()
            }
            // Runs after every emitted state, so the splash closes as soon as any state arrives.
            finish()
        })
    }

    override fun finish() {
        super.finish()
        // Applies to every finish, including the push path, replacing the exit animation with a
        // fade.
        overridePendingTransition(0, R.anim.fade_out)
    }

    private fun navigateToLangOnboarding(notificationResponse: UserNotificationResponse? = null) {
        val sharedPreferences: SharedPreferences = getSharedPreferences("onboarding", Context.MODE_PRIVATE)
        val isShown = sharedPreferences.getBoolean("onboarding_shown", false)
        // A missing flag reads as false, so onboarding shows and any notification response is
        // dropped; only a stored true reaches HomeActivity.
        if (isShown) {
            notificationResponse?.let {
                HomeActivity.start(this, it)
            } ?: HomeActivity.start(this)
        } else {
            LanguageOnboardingActivity.start(this)
        }
    }

}
