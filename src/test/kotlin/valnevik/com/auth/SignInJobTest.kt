/*
 * Runs the sign-up and sign-in flows through real screens. The home drawer header opens the
 * account screen, which starts AuthActivity for a result. The OAuth web view's redirect leads to
 * PhoneAdditionActivity, where an SMS code ends the sign-in. Jobs and SignIn drive these steps,
 * and outcomes are read from PreferencesUtil's authorized user, the authorization_data
 * preferences, toasts and alert texts. One test builds its own Retrofit client over CabinetApi to
 * record the requests it sends.
 */
package valnevik.com.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.valnevik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import valnevik.com.JobTest
import valnevik.com.Jobs
import valnevik.com.SignIn
import valnevik.com.activities.cabinet.AuthActivity
import valnevik.com.auth.domain.model.AuthStep
import valnevik.com.auth.presentation.activity.AuthorizationWebViewActivity
import valnevik.com.auth.presentation.activity.PhoneAdditionActivity
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity
import valnevik.com.networking.api.ApiFactory
import valnevik.com.networking.api.CabinetApi
import valnevik.com.util.PreferencesUtil

/** Signing up and in (the older e-mail sign-in by the remote flag, or the OAuth page) and adding a phone. */
class SignInJobTest : JobTest() {

    @Test
    fun theAccountOfAGuestAsksForTheSignInWhereTheGuestRegistersAndSignsIn() {
        val home = Jobs.startHome()
        home.findViewById<NavigationView>(R.id.navigation_view)!!.getHeaderView(0).performClick()
        // Robolectric only records started activities, so each next screen is launched here from
        // its intent.
        val account = Jobs.launch(Jobs.nextScreen(home)!!)
        assertEquals(AccountActivity::class.java, account.javaClass)
        // The account screen starts the sign-in for a result, so the intent is read from the
        // for-result queue.
        val started = shadowOf(account).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, started.intent.component!!.className)

        val auth = Jobs.launch(started.intent)
        auth.findViewById<EditText>(R.id.email_input)!!.setText("traveller@example.kz")
        // A five-character password, one short of the six the refusal names. The sign-up must show
        // that message in an alert.
        auth.findViewById<EditText>(R.id.password_input)!!.setText("short")
        auth.findViewById<View>(R.id.sign_up_label)!!.performClick()
        assertEquals(listOf("Пароль короче 6 символов"), refusal())
        auth.findViewById<EditText>(R.id.password_input)!!.setText("secret1")
        auth.findViewById<View>(R.id.sign_up_label)!!.performClick()
        assertEquals(auth.getString(R.string.auth_registration_success), Jobs.await("the registration's success") { ShadowToast.getTextOfLatestToast() })
        auth.findViewById<EditText>(R.id.password_input)!!.setText("secret2")
        // A wrong password after the successful registration is refused with the
        // wrong-login-or-password message before the right one is tried.
        auth.findViewById<View>(R.id.sign_in_button)!!.performClick()
        assertEquals(listOf("Неверный логин или пароль"), refusal())
        auth.findViewById<EditText>(R.id.password_input)!!.setText("secret1")
        auth.findViewById<View>(R.id.sign_in_button)!!.performClick()
        // takeIf turns false into null, so the wait continues until the auth screen is finishing.
        Jobs.await("the sign-in's answer") { auth.isFinishing.takeIf { it } }

        // RESULT_OK goes back to the account screen, and the e-mail must now be the stored
        // authorized user.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals("traveller@example.kz", PreferencesUtil.getAuthorizedUser(auth)!!.email)
    }

    @Test
    fun theRegistrationSignInAndPasswordChangeSendThePasswordsInTheBodyNotTheAddress() {
        val sent = mutableListOf<okhttp3.Request>()
        // newBuilder keeps the app client's settings, and the added interceptor records each
        // request before passing it on.
        val client = ApiFactory.httpClient().newBuilder().addInterceptor { sent += it.request(); it.proceed(it.request()) }.build()
        val api = Retrofit.Builder().baseUrl("https://api.travel-app.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(CabinetApi::class.java)

        // The stand-in takes each password from the address or the body alike: each call goes through.
        api.register("body@example.kz", "secret1").blockingAwait()
        // blockingFirst waits for the authorization's first emission, whose user id the password
        // change needs.
        val user = api.authorize("body@example.kz", "secret1").blockingFirst()
        api.changePassword(user.id, "newsecret", "newsecret", "secret1").blockingFirst()

        // Every password used here contains "secret", so false for all three URLs means no
        // password went into the address.
        assertEquals(listOf(false, false, false), sent.map { it.url.toString().contains("secret") })
    }

    /** The message of the sign-in page's alert (the back end's reason), once shown; the alert is then closed. */
    private fun refusal(): List<String> {
        // Searches all shown dialogs, not just the latest one, for the newest showing AlertDialog.
        val alert = Jobs.await("the refusal's alert") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } }
        // The message is read before dismissing. After that the old alert is no longer showing and
        // can't satisfy the next refusal's wait.
        return Jobs.texts(alert.findViewById<View>(android.R.id.message)!!).also { alert.dismiss() }
    }

    @Test
    fun theOauthPageCodeLeadsToThePhoneAdditionWhichStoresTheUserAndTokens() {
        // SignIn.signIn runs the whole OAuth and phone-addition path and returns the stored user.
        val user = SignIn.signIn()

        assertEquals(SignIn.PHONE, user.phone)
        val tokens = Jobs.context.getSharedPreferences("authorization_data", Context.MODE_PRIVATE)
        assertNotNull(tokens.getString("auth_token", null))
        assertNotNull(tokens.getString("auth_refresh_token", null))
    }

    @Test
    fun aRedirectWithAnUnknownStateShowsTheServersError() {
        val signIn = Jobs.launch(AuthorizationWebViewActivity.getIntent(Jobs.context))
        val webView = signIn.findViewById<WebView>(R.id.web_view)!!
        // The page load is awaited so the redirect is fed to the web view only after it has
        // started loading the sign-in page.
        Jobs.await("the sign-in page") { shadowOf(webView).lastLoadedUrl }
        // The redirect goes straight to the client's shouldOverrideUrlLoading with a code and
        // state that the app never issued.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "https://www.travel-portal.example/auth/sso-account?code=forged&state=forged")

        val alert = Jobs.await("the refusal's alert") {
            // The dialog's text is read from its whole decor view. Only a showing dialog with some
            // text ends the wait.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { Jobs.texts(it.window!!.decorView) }?.takeIf { it.isNotEmpty() }
        }
        assertTrue(alert.toString(), alert.contains("Unknown sign-in state"))
        assertEquals(null, PreferencesUtil.getAuthorizedUser(signIn))
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val signIn = Jobs.launch(AuthorizationWebViewActivity.getIntent(Jobs.context))
        // followRedirect carries the web view on to the phone-addition screen. Its intent is
        // launched next, and the code 0000 is expected to be refused.
        SignIn.followRedirect(signIn)
        val phoneAddition = Jobs.launch(Jobs.nextScreen(signIn)!!)
        SignIn.addPhone(phoneAddition, code = "0000")
        val error = phoneAddition.findViewById<TextView>(R.id.otp_error)!!
        Jobs.await("the code's refusal") { error.text.toString().takeIf { it.isNotEmpty() } }

        assertEquals("Неверный код", error.text.toString())
        assertEquals(null, PreferencesUtil.getAuthorizedUser(phoneAddition))
    }

    @Test
    fun thePhoneFieldRefusesAnEmptyOrNonKazakhMobileNumberWithoutAsking() {
        val screen = Jobs.launch(Intent(Jobs.context, PhoneAdditionActivity::class.java))
        val phone = screen.findViewById<EditText>(R.id.phone_number_view)!!
        val error = screen.findViewById<TextView>(R.id.phone_error)!!
        var last = error.text.toString()
        // Each error text must differ from the one before, so the two refusals are told apart: the
        // empty input expects the empty-field error, and the second number expects the
        // invalid-field error.
        val shown = listOf("", "78123456789").map {
            phone.setText(it)
            screen.findViewById<View>(R.id.add_button)!!.performClick()
            Jobs.await("the field's refusal") { error.text.toString().takeIf { it != last } }.also { last = it }
        }

        assertEquals(listOf(screen.getString(R.string.authorization_empty_field_error), screen.getString(R.string.authorization_invalid_field_error)), shown)
        // authStep is still Authentication, so neither refusal moved the screen to another step.
        assertEquals(AuthStep.Authentication, (screen as PhoneAdditionActivity).authStep)
    }
}
