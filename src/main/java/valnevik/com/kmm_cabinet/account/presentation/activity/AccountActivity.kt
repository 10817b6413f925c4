/*
 * Shows the account screen: a drawer activity with a header built from the stored user and a list
 * of entries that AccountViewModel emits through cabinetState. onCreate sends a signed-out user to
 * the sign-in screen with request code 1, and builds the UI only when onActivityResult gets
 * RESULT_OK; a cancel closes the screen. Each SubmitList state fills the list and then requests
 * user info, and the loaded result is written into PreferencesUtil. Logout either clears local
 * state at once or, when a remote config flag is on, first runs the view model's init request and
 * a web logout page.
 */
package valnevik.com.kmm_cabinet.account.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.ActionBar
import valnevik.com.airflow.extensions.identifier
import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.cabinet.model.response.UserInfoResponse
import valnevik.com.cabinet.ui.activity.FeedbackActivity
import valnevik.com.cabinet.ui.activity.MyCardsActivity
import valnevik.com.cabinet.ui.activity.PassengersActivity
import valnevik.com.cabinet.ui.activity.SettingsActivity
import valnevik.com.common.ui.activity.HomeActivity
import valnevik.com.common.ui.activity.base.BaseDrawerActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.ActivityAccountBinding
import valnevik.com.databinding.ItemCabinetUserInfoBinding
import valnevik.com.kmm_cabinet.account.domain.model.CabinetItemType
import valnevik.com.kmm_cabinet.account.presentation.adapter.CabinetItemsDelegateAdapter
import valnevik.com.kmm_cabinet.account.presentation.viewmodel.AccountViewModel
import valnevik.com.kmm_cabinet.account.presentation.viewmodel.CabinetState
import valnevik.com.kmm_cabinet.common.util.CabinetNavigation
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.internal.LinkedTreeMap
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class AccountActivity : BaseDrawerActivity() {

    /**
     * Assigned in onCreate before any other method reads it; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: ActivityAccountBinding
    /**
     * Kept from the logout click until logoutUser dismisses it; on the direct logout path it stays
     * null, so that dismiss does nothing.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    /**
     * Each item click passes its CabinetItemType on to handleCabinetItemClick.
     */
    private val cabinetItemDelegateAdapter by lazy {
        CabinetItemsDelegateAdapter { cabinetItemClick ->
            handleCabinetItemClick(cabinetItemClick)
        }
    }

    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(cabinetItemDelegateAdapter)
            .build()
    }

    /**
     * The view model gets the stored user when first accessed, which may be null before sign-in,
     * so onActivityResult replaces that user after a successful sign-in.
     */
    private val accountViewModel: AccountViewModel by viewModel {
        parametersOf(PreferencesUtil.getAuthorizedUser(this))
    }

    /**
     * Read once for each activity instance; a remote value of 1 selects the web logout path, and
     * any other value selects the direct logoutUser path.
     */
    private val newAuthorizationOn by lazy {
        RemoteConfigManager().getInt("android_new_choco_authorization") == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        val view = binding.root
        setDrawerContentView(view)
        setupActionBar()
        setupCustomActionBar()
        setupViews(savedInstanceState)

        // The adapter and observer are attached before the authorization branch, so the states
        // that constructUI emits reach a ready list.
        initViews()
        configureObservers()
        // Request code 1 links this launch to the check in onActivityResult.
        if (!PreferencesUtil.isUserAuthorized(this)) {
            startActivityForResult(
                ChocoAuthorization.getIntent(this),
                1
            )
        } else {
            accountViewModel.constructUI()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            when (resultCode) {
                RESULT_OK -> {
                    reportAnalyticsEvent(this, "authorization_success")
                    // The header is rebuilt because the stored user exists only after sign-in;
                    // result codes other than OK and CANCELED are ignored.
                    setupCustomActionBar()
                    accountViewModel.user = PreferencesUtil.getAuthorizedUser(this@AccountActivity)
                    accountViewModel.constructUI()
                }

                RESULT_CANCELED -> {
                    finish()
                }
            }
        }
    }

    private fun configureObservers() {
        // SubmitList leads to getUserInfo, whose UserInfoLoaded result is stored, while
        // InitRequestSuccess continues the web logout.
        accountViewModel.cabinetState.observe(this) { cabinetState ->
            when (cabinetState) {
                is CabinetState.SubmitList -> {
                    submitAdapterItems(cabinetState.items)
                }

                is CabinetState.UserInfoLoaded -> {
                    handleUserInfo(cabinetState.userInfoResponse)
                }

                is CabinetState.InitRequestSuccess -> {
                    handleNewAuthLogout()
                }
            }
        }
    }

    private fun initViews() {
        binding.cabinetRecyclerView.adapter = compositeAdapter
        binding.logout.setOnClickListener {
            if (newAuthorizationOn) {
                // The dialog cannot be cancelled, so it blocks the screen until logoutUser
                // dismisses it after the logout page redirects.
                loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
                loadingFragment?.apply {
                    isCancelable = false
                    show(supportFragmentManager, identifier)
                }
                accountViewModel.initRequest()
            } else {
                logoutUser()
            }
        }
    }

    private fun logoutUser() {
        // Unregistering the device and clearing stored data happen only while a user is stored;
        // the unregister is skipped when no token is available.
        if (PreferencesUtil.isUserAuthorized(this)) {
            FirebaseInstanceId.getInstance().token?.let { token ->
                accountViewModel.unregisterDevice(token)
            }

            PreferencesUtil.removeAuthorizedUser(this)
            PreferencesUtil.removeFcmDeviceCreated(this)
        }
        // These steps run in every case: finishLogout, dismissing any dialog, then returning to
        // HomeActivity.
        finishLogout()
        loadingFragment?.dismiss()
        finishActivities()
    }

    /**
     * JavaScript and DOM storage are enabled for the logout page. The client returns true for
     * every URL, so the WebView cancels each navigation after the first page, and only the
     * redirect to the login address calls logoutUser.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun handleNewAuthLogout() {
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The logout page redirects to the login page once the session is cleared
                if (url == "https://oauth.auth-service.example/oauth/login") {
                    logoutUser()
                }
                return true
            }
        }
        webView.loadUrl("https://oauth.auth-service.example/oauth/logout")
    }

    /**
     * Every list the view model emits triggers a fresh user info request.
     */
    private fun submitAdapterItems(items: List<DelegateAdapterItem>) {
        compositeAdapter.submitList(items)
        accountViewModel.getUserInfo()
    }

    private fun setupCustomActionBar() {
        // DISPLAY_SHOW_CUSTOM replaces the other display options, so the default title gives way
        // to the user header.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.let { actionBar ->
            val actionBarBinding = ItemCabinetUserInfoBinding.inflate(layoutInflater)
            val userInfo = PreferencesUtil.getAuthorizedUser(this)
            userInfo?.let {
                // The name is hidden only when both parts are null; a single null part becomes an
                // empty string, so null and "DOE" show as " Doe".
                actionBarBinding.fullName.visibility =
                    if (it.firstName == null && it.lastName == null) View.GONE else View.VISIBLE
                val firstName = formatToFullName(it.firstName)
                val lastName = formatToFullName(it.lastName)
                actionBarBinding.fullName.text = "$firstName $lastName"
                actionBarBinding.email.text = it.email
                // When phone is null, the phone view keeps its layout default.
                if (userInfo.phone != null) {
                    actionBarBinding.phone.text = it.phone
                }
            }
            // -1 is MATCH_PARENT for both width and height, so the header fills the action bar.
            actionBar.setCustomView(actionBarBinding.root, ActionBar.LayoutParams(-1, -1))
        }
        supportActionBar?.setDisplayShowCustomEnabled(true)
    }

    /**
     * Lowercases the whole name, then titlecases only its first character, so "jOHN" becomes
     * "John"; null gives "". Locale.ROOT keeps the result the same on any device locale.
     */
    private fun formatToFullName(name: String?): String {
        if (name == null) {
            return ""
        }
        return name.lowercase(Locale.ROOT)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
    }

    private fun handleUserInfo(userInfoResponse: UserInfoResponse) {
        // This only ever sets the flag to true; a false or missing subscriber leaves the stored
        // value unchanged.
        if (userInfoResponse.subscriber?.isSubscribed == true) {
            PreferencesUtil.setUserSubscribed(this, true)
        }

        // An ArrayList settings is skipped, and a Gson LinkedTreeMap is read only for users with
        // credit; the safe cast ignores other types. invoices_interval is cast to String, so a
        // non-string value throws ClassCastException.
        if (userInfoResponse.settings !is kotlin.collections.ArrayList<*>) {
            if (PreferencesUtil.hasCredit(this@AccountActivity)) {
                (userInfoResponse.settings as? LinkedTreeMap<*, *>)?.let {
                    if (it["invoices_interval"] != null) {
                        PreferencesUtil.setInvoicesInterval(
                            this,
                            it["invoices_interval"] as String
                        )
                    }
                }
            }
        }

        // Rewritten on every load: true only when isMsbAccount equals 1, so null or any other
        // value stores false.
        PreferencesUtil.setAccountCorporate(
            this,
            userInfoResponse.isMsbAccount != null && userInfoResponse.isMsbAccount == 1
        )
    }

    /**
     * ORDERS opens whatever intent CabinetNavigation builds; any type not listed is ignored.
     */
    private fun handleCabinetItemClick(cabinetItemType: CabinetItemType) {
        when (cabinetItemType) {
            CabinetItemType.ORDERS -> {
                startActivity(CabinetNavigation.getIntent(this))
            }

            CabinetItemType.PASSENGERS -> PassengersActivity.start(this)
            CabinetItemType.CARDS -> MyCardsActivity.start(this)
            CabinetItemType.SETTINGS -> SettingsActivity.start(this)
            CabinetItemType.FEEDBACK -> FeedbackActivity.start(this)
            else -> {
               /* do nothing */
            }
        }
    }

    /**
     * HomeActivity is started first, so the user lands there once finishAffinity finishes this
     * activity and those below it with the same affinity.
     */
    private fun finishActivities() {
        HomeActivity.start(this)
        finishAffinity()
    }

    companion object {
        /**
         * Callers need no sign-in check, because onCreate decides whether sign-in is required.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }
}
