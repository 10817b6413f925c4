/*
 * Runs a web-based sign-in inside a WebView and turns its outcome into a stored user. On creation
 * the activity registers its observer and asks AuthorizationViewModel to start, then reacts to
 * each AuthState it publishes. A start URL opens the WebView, and a redirect carrying code and
 * state is intercepted and exchanged for a token. The token is used to fetch the user, who is
 * saved before the activity finishes with RESULT_OK. Errors show an alert that either closes the
 * screen or loads a logout page, and a missing phone hands off to PhoneAdditionActivity.
 */
package valnevik.com.auth.presentation.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.auth.domain.model.AuthQuery
import valnevik.com.auth.presentation.viewmodel.AuthState
import valnevik.com.auth.presentation.viewmodel.AuthorizationViewModel
import valnevik.com.cabinet.model.User
import valnevik.com.common.model.Contacts
import valnevik.com.common.ui.activity.base.BaseActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.ActivityAuthorizationWebViewBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.EventBus
import valnevik.com.util.OrdersUpdateEvent
import valnevik.com.util.PreferencesUtil
import com.valnevik.R
import com.valnevik.database.viewmodel.CitizenshipViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AuthorizationWebViewActivity : BaseActivity() {

    /**
     * Resolved through Koin on first access, so no view model is created until the observer or a
     * callback touches it.
     */
    private val authorizationViewModel by lazy { getViewModel<AuthorizationViewModel>() }

    private val citizenshipViewModel by lazy { getViewModel<CitizenshipViewModel>() }

    /**
     * Created at most once and reused for every later loading toggle.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    private lateinit var binding: ActivityAuthorizationWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        AnalyticsHelper.reportAnalyticsEvent(this, "avia_authorization_window")

        binding = ActivityAuthorizationWebViewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        configureObservers()

        initToolbar()

        // Starts the flow; everything after this arrives through the authState observer registered
        // above.
        authorizationViewModel.initRequest()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The WebView is emptied and destroyed after the activity is torn down, releasing its page
        // and any child views.
        binding.webView.removeAllViews()
        binding.webView.destroy()
    }

    private fun configureObservers() {

        // Observed with the activity as lifecycle owner, so states are delivered only while it is
        // active.
        authorizationViewModel.authState.observe(this) { state ->
            when (state) {
                is AuthState.InitSuccess -> setupWebView(state.url)

                is AuthState.InitFailure -> showError(state.message, state.authQuery) {
                    finish()
                }

                is AuthState.ApiError -> showError(state.message, state.authQuery) {
                    // Unlike InitFailure, this leaves the activity open and points the WebView at
                    // the logout address instead of finishing.
                    loadLogoutUrl()
                }

                is AuthState.TokenFetched -> authorizationViewModel.fetchUser(state.token)

                is AuthState.UserFetched -> configureUser(state.user)

                is AuthState.PhoneAbsentError -> configurePhoneAbsentError()

                is AuthState.LoadingState -> configureLoadingState(state.loading)
            }
        }
    }

    private fun configureUser(user: User) {

        // The user is saved before OrdersUpdateEvent is posted, and the result is set just before
        // finish().
        PreferencesUtil.saveAuthorizedUser(this, user)
        EventBus.post(OrdersUpdateEvent())
        saveContacts(user)

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun configurePhoneAbsentError() {
        AnalyticsHelper.reportAnalyticsEvent(this, "authorization_phone_required")

        PhoneAdditionActivity.start(this)
        finish()
    }

    private fun saveContacts(user: User) {
        val email = user.email.orEmpty()
        // Every non-digit is stripped, so "+7 (912) 345-67-89" becomes "79123456789"; a null phone
        // gives an empty string.
        val phone = user.phone?.replace(Regex("\\D+"), "").orEmpty()
        val phoneCountryIso = user.phoneCountry

        // With no phoneCountry, nothing is cached for the contacts.
        phoneCountryIso?.let {
            citizenshipViewModel.getCitizenship(it).observe(this) { citizenship ->
                val countryCode = citizenship?.phoneCode.orEmpty()
                // The country code is cut only when both strings are non-empty and the phone
                // starts with it: phone "79123456789" with phoneCode "7" gives "9123456789";
                // otherwise the digits are kept whole.
                val phoneWithoutCode = if (phone.isNotEmpty() && countryCode.isNotEmpty()
                    && phone.startsWith(countryCode)
                ) {
                    phone.substring(countryCode.length, phone.length)
                } else {
                    phone
                }
                PreferencesUtil.setCachedContacts(
                    this,
                    Contacts(email, phoneWithoutCode, citizenship)
                )
            }
        }
    }

    private fun configureLoadingState(loading: Boolean) {
        if (loadingFragment == null) {
            loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        }

        if (loading) {
            // Non-null here because it was assigned just above when missing.
            with(loadingFragment!!) {
                show(this@AuthorizationWebViewActivity.supportFragmentManager, this.javaClass.simpleName)
                isCancelable = false
            }
            return
        }

        // A false loading state only dismisses; the fragment is kept for the next show.
        loadingFragment?.dismiss()
    }

    private fun showError(errorText: String?, authQuery: AuthQuery, onOk: () -> Unit) {
        reportErrorEvent(errorText, authQuery)
        // InitAuth failures always show the fixed init message; other queries show the server
        // text, or the general error when it is null.
        val text = if (authQuery == AuthQuery.InitAuth) getString(R.string.authorization_init_error)
        else errorText ?: getString(R.string.error_general)
        AlertManager.showOKAlert(this, text, false) { onOk() }
    }

    private fun reportErrorEvent(errorText: String?, authQuery: AuthQuery) {
        // Only these three queries send an analytics event; any other query is silent.
        when (authQuery) {
            AuthQuery.InitAuth -> createEvent(errorText, "authorization_init_failed")
            AuthQuery.GetUser -> createEvent(errorText, "authorization_check_user_failed")
            AuthQuery.FetchToken ->
                createEvent(errorText, "authorization_exchange_code_failed")
            else -> Unit
        }
    }

    private fun createEvent(errorText: String?, eventName: String) {
        AnalyticsHelper.reportAnalyticsEvent(
            this,
            eventName,
            if (errorText != null) bundleOf(eventName to errorText) else bundleOf()
        )
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_new_close)
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    /**
     * For "…sso-account?code=abc&state=xyz" the split gives ["code=abc", "state=xyz"], returning
     * ("abc", "xyz"); the first segment is always read as code and the last as state.
     */
    private fun getCodeAndState(url: String): Pair<String, String> {
        val codeAndState = url
            .removePrefix("https://www.travel-portal.example/auth/sso-account?")
            .split("&")
        val code = codeAndState.first().removePrefix("code=")
        val state = codeAndState.last().removePrefix("state=")
        return Pair(code, state)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(openUrl: String) {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.progressBar.progress = newProgress
                }
            }

            webViewClient = object : WebViewClient() {
                // The page is hidden while loading and revealed with the progress bar removed once
                // it finishes.
                override fun onPageFinished(view: WebView?, url: String) {
                    visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    // Any URL holding both "code=" and "state=" is handed to getToken, and
                    // returning true stops the WebView from navigating to it.
                    return if (url.contains("code=") && url.contains("state=")) {
                        val (code, state) = getCodeAndState(url)
                        authorizationViewModel.getToken(code, state)
                        true
                    } else {
                        false
                    }
                }
            }

            loadUrl(openUrl)
        }
    }

    private fun loadLogoutUrl() {
        binding.webView.loadUrl("https://oauth.travel-app.example/oauth/logout")
    }

    companion object {

        /**
         * Builds an explicit intent for callers; on success the activity ends with RESULT_OK.
         */
        fun getIntent(context: Context) =
            Intent(context, AuthorizationWebViewActivity::class.java)
    }
}
