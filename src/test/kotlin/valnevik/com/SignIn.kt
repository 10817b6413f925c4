package valnevik.com

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.valnevik.R
import org.robolectric.Shadows.shadowOf
import valnevik.com.auth.domain.model.AuthStep
import valnevik.com.auth.presentation.activity.AuthorizationWebViewActivity
import valnevik.com.auth.presentation.activity.PhoneAdditionActivity
import valnevik.com.auth.presentation.view.SmsConfirmationView
import valnevik.com.cabinet.model.User
import valnevik.com.util.PreferencesUtil

/**
 * Signs a user in through the app's own sign-in, against the stand-in OAuth service: the sign-in
 * page (AuthorizationWebViewActivity) redirects with a code, which the view model exchanges; the
 * account has no phone yet, so PhoneAdditionActivity adds one and confirms the SMS code (the
 * stand-in accepts the number's last four digits). The tokens end up in the "authorization_data"
 * preferences and the user in PreferencesUtil, as the app stores them.
 */
object SignIn {
    const val PHONE = "77011234567"

    /** The redirect that the sign-in page sends the WebView to (what a person's login would do). */
    fun followRedirect(signIn: Activity): String {
        val webView = signIn.findViewById<WebView>(R.id.web_view)!!
        val url = Jobs.await("the sign-in page") { shadowOf(webView).lastLoadedUrl }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
        return url
    }

    /** Types the phone (its digits, into the "+7 (...)" mask), sends it, then types the SMS code the stand-in accepts. */
    fun addPhone(phoneAddition: Activity, phone: String = PHONE, code: String = phone.takeLast(4)) {
        phoneAddition.findViewById<EditText>(R.id.phone_number_view)!!.setText(phone)
        phoneAddition.findViewById<View>(R.id.add_button)!!.performClick()
        Jobs.await("the SMS code step") { ((phoneAddition as PhoneAdditionActivity).authStep == AuthStep.OTP).takeIf { it } }
        val codeView = phoneAddition.findViewById<SmsConfirmationView>(R.id.sms_code_view)!!
        (codeView.getChildAt(0) as EditText).setText(code)
    }

    /**
     * Starts the app (its first start to home clears saved user data once), signs the user of
     * [phone] in and returns that user as the app stored it.
     */
    fun signIn(phone: String = PHONE): User {
        Jobs.startHome()
        val signIn = Jobs.launch(AuthorizationWebViewActivity.getIntent(Jobs.context))
        followRedirect(signIn)
        // The home screen may start screens of its own meanwhile: the phone addition is picked out.
        val next = Jobs.await("the phone addition after the code exchange") {
            shadowOf(signIn).nextStartedActivity?.takeIf { it.component?.className == PhoneAdditionActivity::class.java.name }
        }
        val phoneAddition = Jobs.launch(next)
        addPhone(phoneAddition, phone)
        runCatching { Jobs.await("the signed-in user") { PreferencesUtil.isUserAuthorized(Jobs.context).takeIf { it } } }
        // The account screen that the phone addition starts is left unlaunched.
        while (shadowOf(phoneAddition).nextStartedActivity != null) Unit
        return PreferencesUtil.getAuthorizedUser(Jobs.context) ?: throw AssertionError("no user stored: ${Jobs.texts(phoneAddition)} ${(phoneAddition as PhoneAdditionActivity).viewModel.state.value} ${org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { Jobs.texts(it) }}")
    }
}
