/*
 * Runs the app's home screen. onCreate lays out the drawer-hosted screen. On a rooted device it
 * shows an uncancelable dialog and stops there; otherwise it sets up push registration,
 * remote-config flags, analytics and the update check. Incoming intents are routed from onCreate:
 * a payment success URI opens a success dialog, intent data and push extras go through
 * handleDeeplink to cabinet or search screens, and an alert_data extra set by start shows an
 * alert. A Logout state from consumerTokenViewModel sends a WebView through the logout page, and
 * the stored user is cleared once the login page is reached.
 */
package valnevik.com.common.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import valnevik.com.airflow.search.presentation.activity.AirflowSearchActivity
import valnevik.com.cabinet.data.Languages
import valnevik.com.cabinet.ui.activity.OrderDetailActivity
import valnevik.com.common.WebViewActivity
import valnevik.com.common.model.MigrationBanner
import valnevik.com.common.model.UserNotificationResponse
import valnevik.com.common.presenter.view.DeviceRegistrationView
import valnevik.com.common.ui.activity.base.BaseDrawerActivity
import valnevik.com.databinding.ActivityHomeBinding
import valnevik.com.kmm_cabinet.common.presentation.activity.PlatformCabinetActivity
import valnevik.com.kmm_payment.presentation.ui.fragment.SuccessPageFullScreenDialogFragment
import valnevik.com.platform.viewmodel.ConsumerTokenState
import valnevik.com.platform.viewmodel.ConsumerTokenViewModel
import valnevik.com.platform.viewmodel.PushSenderViewModel
import valnevik.com.railways.ui.activity.search.SearchRailwaysActivity
import valnevik.com.services.PushData
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.Deeplink
import valnevik.com.util.DeeplinkType
import valnevik.com.util.DialogFactory
import valnevik.com.util.FirebaseHelper
import valnevik.com.util.ForceUpdateChecker
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import com.valnevik.R
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.scottyab.rootbeer.RootBeer
import com.yandex.metrica.YandexMetrica
import com.zeugmasolutions.localehelper.LocaleHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeActivity : BaseDrawerActivity(), ForceUpdateChecker.OnUpdateNeededListener, DeviceRegistrationView {

    /**
     * Assigned in onCreate before setupViews or handleNewAuthLogout read it, so neither may run
     * earlier.
     */
    lateinit var binding: ActivityHomeBinding

    val consumerTokenViewModel: ConsumerTokenViewModel by lazy {
        getViewModel()
    }

    val pushSenderViewModel: PushSenderViewModel by lazy {
        getViewModel()
    }

    /**
     * Read from remote config on first access and then kept for the life of the activity; it
     * decides which screen shows order details after a payment.
     */
    val platformCabinet: Boolean by lazy {
        RemoteConfigManager().getBoolean("avia_android_platform_cabinet")
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }

        /**
         * The UserNotificationResponse put under alert_data is read back in onCreate and passed to
         * showUserNotification.
         */
        fun start(context: Context, data: UserNotificationResponse) {
            Intent(context, HomeActivity::class.java).apply {
                putExtra("alert_data", data)
                context.startActivity(this)
            }
        }

    }

    fun checkDeepLink() {
        // The callback gets null when there is no deferred link, and then nothing is reported;
        // otherwise the target URI is reported as the app-open source.
        AppLinkData.fetchDeferredAppLinkData(this@HomeActivity
        ) { appLinkData ->
            appLinkData?.let {
                YandexMetrica.reportAppOpen(it.targetUri.toString())
            }
        }
    }

    /**
     * Returns true and shows a dialog that cannot be cancelled when the device looks rooted;
     * onCreate stops all further setup on true.
     */
    fun checkForRoot(): Boolean {
        val rootBeer = RootBeer(this)
        // The check reads the file system, so it runs on IO; its answer is awaited before use.
        val isRooted = runBlocking(Dispatchers.IO) {
            rootBeer.isRooted
        }
        if (isRooted) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.dialog_error))
            builder.setMessage(getString(R.string.root_disclaimer_message))
            builder.setCancelable(false)
            builder.create().show()
        }
        return isRooted
    }

    fun configureRuntimeNotifications() {
        // Asks for the notification permission only while it is not granted; the request code 0 is
        // not handled in this class.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    fun configureTokenStateObservers() {
        // Only the Logout state is acted on; every other token state is ignored.
        consumerTokenViewModel.consumerTokenState.observe(this) {
            when(it) {
                is ConsumerTokenState.Logout -> handleNewAuthLogout()
                else -> {}
            }
        }
    }

    /**
     * Cabinet links open the platform cabinet with the parsed type, and Marketing links are
     * dispatched further; Unknown links do nothing.
     */
    fun handleDeeplink(deeplinkUri: String) {
        val deeplink = Deeplink(deeplinkUri)

        when(deeplink.type) {
            is DeeplinkType.Cabinet -> PlatformCabinetActivity.start(this, deeplink.type)
            is DeeplinkType.Marketing -> handleMarketingDeeplink(deeplink.type as DeeplinkType.Marketing)
            is DeeplinkType.Unknown -> {}
        }
    }

    fun handleMarketingDeeplink(marketingDeeplink: DeeplinkType.Marketing) {
        // Start does nothing; TripInfo and MainPage pass their payload to the air search screen,
        // while SearchAvia opens it empty.
        when (marketingDeeplink) {
            is DeeplinkType.Marketing.Start -> {}
            is DeeplinkType.Marketing.SearchAvia -> AirflowSearchActivity.start(this)
            is DeeplinkType.Marketing.SearchRailways -> SearchRailwaysActivity.start(this)
            is DeeplinkType.Marketing.TripInfo -> AirflowSearchActivity.start(this, marketingDeeplink.tripHash)
            is DeeplinkType.Marketing.MainPage -> AirflowSearchActivity.start(this, marketingDeeplink.mainPageDeeplinkData)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun handleNewAuthLogout() {
        // The binding's WebView runs the logout page so that the remote session is ended with its
        // scripts and DOM storage available.
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Being sent to the login page means the remote session has ended
                if (url == "https://oauth.accounts.example/oauth/login") {
                    logoutUser()
                }
                // Returning true for every URL keeps the WebView from following any redirect
                // itself, so the login URL is only watched for, never loaded.
                return true
            }
        }
        webView.loadUrl("https://oauth.accounts.example/oauth/logout")
    }

    fun handleRahmetDeeplink(data: Uri) {
        // If the URI does not start with the shop prefix, nothing is removed and the whole-string
        // match below fails.
        val path = data.toString().removePrefix("https://www.travelshop.example/")
        // The path needs three 36-character segments of letters, digits or dashes between
        // payments/rahmet/ and /result/success.
        if (path.matches(Regex("payments/rahmet/([a-zA-Z0-9-]{36}/?){3}/result/success"))) {
            // For payments/rahmet/A/B/C/result/success, splitting gives payments, rahmet, A, B, C,
            // result, success; dropping three leaves B first, so the second segment is used as the
            // order number.
            val orderDetailsNumber = path.removePrefix("/")
                .split("/")
                .drop(3)
                .firstOrNull()
            if (orderDetailsNumber != null) {
                val successPageFullScreenDialogFragment = SuccessPageFullScreenDialogFragment.newInstance()
                // The details button opens the platform cabinet when the remote flag is on, else
                // the order detail screen for that number.
                successPageFullScreenDialogFragment.setOnGetDetails {
                    if (platformCabinet) {
                        PlatformCabinetActivity.start(this@HomeActivity, orderDetailsNumber)
                    } else {
                        OrderDetailActivity.getIntentForAirflow(this@HomeActivity, orderDetailsNumber, true).also {
                            successPageFullScreenDialogFragment.startActivity(it)
                        }
                    }
                }
                successPageFullScreenDialogFragment.setOnGoToMain {}
                successPageFullScreenDialogFragment.show(supportFragmentManager, successPageFullScreenDialogFragment.tag)
            }
        }
    }

    fun logoutUser() {
        // Removes the stored user only if one is authorized, so calling it repeatedly is harmless.
        if (PreferencesUtil.isUserAuthorized(this)) {
            PreferencesUtil.removeAuthorizedUser(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and handed to the drawer base class, which places it as the
        // screen's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_home, null, false)
        setDrawerContentView(binding.root)

        configureRuntimeNotifications()

        // Layout and the permission request happen first, so the root dialog has a screen behind
        // it; nothing after this runs on a rooted device.
        if (checkForRoot()) {
            return
        }

        // The observer is attached before validate so that a Logout result from validation reaches
        // handleNewAuthLogout.
        configureTokenStateObservers()
        consumerTokenViewModel.validate()

        registerForNotificationCenter()

        // The same intent data is later also passed to handleDeeplink; each handler acts only on
        // the URIs it recognizes.
        val rahmetSuccessDeeplink = intent?.data
        if (rahmetSuccessDeeplink != null) {
            handleRahmetDeeplink(rahmetSuccessDeeplink)
        }

        setCheckedMenuItemId(R.id.nav_home)
        setupActionBar()
        setupViews(savedInstanceState)
        setupAnalytics()

        checkDeepLink()

        registerDynamicLinks()

        ForceUpdateChecker.with(this).apply {
            withOnUpdateNeededListener(this@HomeActivity)
            check()
        }

        registerIfNeeded()
        subscribeToTopicIfNeeded()

        // Saved cities are cleared only on the first load, and the flag is then set so it happens
        // once.
        if (PreferencesUtil.isFirstLoad(this)) {
            PreferencesUtil.removeSavedCities(this)
            PreferencesUtil.setFirstLoad(this)
        }

        if (PreferencesUtil.dataClearNeeded(this)) {
            PreferencesUtil.removeSavedUserData(this)
        }

        RemoteConfigManager.initRemoteConfig(this)
        RemoteConfigManager {
            Log.d("taaag", it.toString())
        }.check("fly_arystan_AB_android")

        RemoteConfigManager {
            // Stores the remote flag in preferences for other screens to read.
            PreferencesUtil.setPolthanoseEnabled(this@HomeActivity, it)
        }.check("polthanose_enable_android")

        RemoteConfigManager {
            PreferencesUtil.setProductAbEnabled(this@HomeActivity, it)
        }.check("product_ab_enabled_android")

        RemoteConfigManager {
        }.check("new_payment_enabled_android")

        val alertData: UserNotificationResponse? = intent.getParcelableExtra("alert_data")
        if (alertData != null) {
            showUserNotification(alertData)
        }

        if (intent?.data != null) {
            handleDeeplink(intent?.data.toString())
        }

        val pushData: PushData? = intent.getParcelableExtra("push_data")
        // An analytics event for the push is sent only when the deeplink and all three of name,
        // date and amount are present.
        if (pushData?.deeplink != null) {
            handleDeeplink(pushData.deeplink)

            if (pushData.pushName != null && pushData.dateSent != null && pushData.amountSent != null) {
                AnalyticsHelper.reportAnalyticsEvent(
                    this, "appmetrica_push_open", bundleOf(
                        "push_name" to pushData.pushName,
                        "date_sent" to pushData.dateSent,
                        "amount_sent" to pushData.amountSent
                    )
                )
            }
        }
    }

    override fun onUpdateNeeded(updateUrl: String, mandatory: Boolean) {
        // A mandatory update makes the dialog uncancelable and leaves out the Later button, so
        // Update is the only choice.
        val message  = if (mandatory) R.string.mandatory_update_message else R.string.optional_update_message

        val builder  = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.new_version_available))
        builder.setMessage(message)
        builder.setPositiveButton(R.string.update_btn) { _, _ -> redirectStore(updateUrl) }
        builder.setCancelable(!mandatory)
        if (!mandatory) {
            builder.setNegativeButton(R.string.later_btn) { dialog, _ -> dialog.dismiss() }
        }

        builder.create().show()
    }

    fun redirectStore(updateUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        // The new-task flag lets the store or browser open as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun registerDynamicLinks() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener {

            }
            .addOnFailureListener {

            }
    }

    fun registerForNotificationCenter() {
        // The token can be null before one has been issued; it is sent only when present.
        val newToken = FirebaseInstanceId.getInstance().token
        if (newToken != null) {
            pushSenderViewModel.sendToken(token = newToken)
        }
    }

    override fun setupActionBar() {
        super.setupActionBar()
        // Relies on the base setup having installed an action bar; without one the non-null
        // assertion throws.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        // An empty remote value becomes null, so no banner is parsed and the banner views keep
        // their layout state.
        val migrationBannerTypeString = FirebaseRemoteConfig.getInstance().getString("valnevik_migration_banner").ifEmpty { null }

        val migrationBanner = migrationBannerTypeString?.let {
            Gson().fromJson(it, MigrationBanner::class.java)
        }

        migrationBanner?.let { banner ->
            binding.migrationBanner.visibility = if (banner.enabled) View.VISIBLE else View.GONE

            // Russian and Kazakh locales get their own text; any other language falls back to the
            // Russian text.
            binding.migrationBannerLabel.text = when (LocaleHelper.getLocale(this).language ) {
                Languages.RU.value -> banner.textRu
                Languages.KK.value -> banner.textKk
                else -> banner.textRu
            }

            binding.migrationBanner.setOnClickListener {
                // Uses the banner's URL when it has one, else a fixed fallback page.
                WebViewActivity.start(this, banner.url ?: "https://special.travelshop.example/only-b2b", getString(R.string.valnevik_label))
            }
        }

        binding.airlineTickets.setOnClickListener {
            AirflowSearchActivity.start(this)
        }

        binding.hotels.setOnClickListener {
            HotelsActivity.start(this)
        }
        binding.railwaysTickets.setOnClickListener {
            SearchRailwaysActivity.start(this)
        }
    }

    fun setupAnalytics() {
        reportAnalyticsEvent(this, "app_open", Bundle())

        // The first-open flag is set right after reporting, so this branch runs once per install.
        if (PreferencesUtil.isFirstOpen(this)) {
            reportAnalyticsEvent(this, "app_open", Bundle())
            PreferencesUtil.setFirstOpen(this)
        }

        // When the saved version code differs from 211, app_update is reported and 211 is saved,
        // so later launches skip it until the stored code changes.
        if (PreferencesUtil.getVersionCode(this) != 211) {
            reportAnalyticsEvent(this, "app_update", Bundle())
            PreferencesUtil.saveVersionCode(this, 211)
        }
    }

    fun showUserNotification(alertData: UserNotificationResponse) {
        // Alerts with needToShow false or no data are dropped without a dialog.
        val shouldShow = alertData.needToShow
        if (!shouldShow) {
            return
        }
        val data = alertData.data
        if (data != null) {
            // The label stays -1 when the URL is empty; only with a URL does the positive button
            // get a listener.
            var positiveButtonLabel = -1
            val isUrlPassed = data.url.isNotEmpty()
            if (isUrlPassed) {
                positiveButtonLabel = R.string.open_url_button
            }
            val dialogFragment = DialogFactory.getVerticalAlertDialog(getString(R.string.attention_title),
                data.text,
                positiveButtonLabel,
                R.string.close)
            if (isUrlPassed) {
                dialogFragment.setPositiveListener {
                    // Opens the URL through the dialog fragment and then closes the dialog.
                    dialogFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
                    dialogFragment.dismiss()
                }
            }
            dialogFragment.show(fragmentManager, dialogFragment.tag)
        }
    }

    fun subscribeToTopicIfNeeded() {
        // Only while the preference says no topic is subscribed: it first calls
        // unsunscribeFromAllTopics, then sunscribeToRandomTopic.
        if (!PreferencesUtil.isTopicSubscribed(this)) {
            FirebaseHelper.unsunscribeFromAllTopics(this)
            FirebaseHelper.sunscribeToRandomTopic(this)
        }
    }

}
