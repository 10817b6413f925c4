/*
 * Sets up the application process: it keeps a global instance, forces a stored locale before the
 * base context is attached, and in onCreate initializes networking, analytics, remote config, push
 * and lifecycle tracking, then starts Koin. The order matters because the network token getter and
 * later consumers resolve objects from Koin, and remote config and push run after the SDKs they
 * depend on have been initialized. initBaseLanguage writes a default language and country only
 * when either saved value is missing, so a user's earlier choice is kept.
 */
package valnevik.com

import android.content.Context
import android.content.res.Configuration

import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import valnevik.com.cabinet.data.Languages
import valnevik.com.cabinet.data.Kazakh
import valnevik.com.common.lifecycle.AppLifecycleListener
import valnevik.com.common.lifecycle.AppState
import valnevik.com.di.modules
import valnevik.com.networking.api.ValnevikNetworkConfig
import valnevik.com.platform.domain.usecase.GetBearerToken
import valnevik.com.util.PreferencesUtil

import com.valnevik.R
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galnemex.networkkit.NetworkKit
import com.galnemex.networkkit.data.model.TokenStorage
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate
import com.zeugmasolutions.localehelper.Locales

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ValnevikApp : MultiDexApplication() {

    /**
     * Locale wrapping for attachBaseContext and onConfigurationChanged goes through this one
     * delegate, so both apply the same saved locale.
     */
    private val localeAppDelegate = LocaleHelperApplicationDelegate()

    val lifecycleListener: AppLifecycleListener by lazy {
        AppLifecycleListener()
    }

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ValnevikApp private set
    }

    override fun attachBaseContext(base: Context) {
        // Must run before the delegate wraps the context, so the preferences already hold a
        // language and country when the delegate applies the locale.
        initBaseLanguage(base)
        super.attachBaseContext(localeAppDelegate.attachBaseContext(base))
    }

    override fun getApplicationContext(): Context {
        // Each call re-wraps the context, so any code using applicationContext gets resources in
        // the selected locale.
        return LocaleHelper.onAttach(super.getApplicationContext())
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        NetworkKit.initWithConfig(ValnevikNetworkConfig().apply {
            // The stored consumer token is also the general request token; it is read for each
            // request, by which time Koin has started.
            tokenStorage = object : TokenStorage {
                override val token: String?
                    get() = GlobalContext.get().get<GetBearerToken>()()
            }
        })
        // Registered with the process lifecycle, so the listener tracks foreground and background
        // state for isAppOnBackground.
        MultiDex.install(this)
        Stetho.initializeWithDefaults(this)
        initAnalytics()
        initRemoteConfig()
        YandexMetricaPush.init(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
        startKoin {
            // Errors only: Koin 2 times module loading at the INFO level with a Kotlin 1.4 time API
            // that today's Kotlin runtime no longer has.
            androidLogger(Level.ERROR)
            androidContext(this@ValnevikApp)
            modules(modules)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeAppDelegate.onConfigurationChanged(this)
    }

    fun isAppOnBackground() = lifecycleListener.appState == AppState.Background

    fun initBaseLanguage(context: Context) {
        val prefs = context.getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        // The device language only picks the default pair: for example "kk" gives Kazakh's
        // language and country, while "en" falls into the else branch and gives Russian.
        val (language, country) = when (LocaleHelper.getLocale(context).language) {
            Languages.RU.value -> Locales.Russian.run {
                language to country
            }
            Languages.KK.value -> Kazakh.run {
                language to country
            }
            else -> Locales.Russian.run {
                language to country
            }
        }
        // If either key is missing, both are rewritten together, so a stored language is never
        // left without a matching country.
        if (prefs.contains("Locale.Helper.Selected.Language").not() || prefs.contains("Locale.Helper.Selected.Country").not()) {
            prefs.edit {
                putString("Locale.Helper.Selected.Language", language)
                putString("Locale.Helper.Selected.Country", country)
            }
        }
    }

    fun initAnalytics() {
        // The default Firebase app is created here, before initRemoteConfig calls
        // FirebaseRemoteConfig.getInstance.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this.applicationContext)
        AppEventsLogger.activateApp(this)
        initYandexAppMetrica()
    }

    fun initRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The 60 is the minimum cache age in seconds. On failure nothing is activated, so earlier
        // activated values or the XML defaults stay in use.
        remoteConfig.fetch(60L).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                remoteConfig.activate()
            }
        }
    }

    fun initYandexAppMetrica() {
        val configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withLocationTracking(false)
        // For a returning user, AppMetrica's first activation is reported as an update instead of
        // a new install.
        if (!PreferencesUtil.isFirstOpen(applicationContext)) {
            configBuilder.handleFirstActivationAsUpdate(true)
        }
        YandexMetrica.activate(applicationContext, configBuilder.build())
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
