/*
 * Base screen that sends context creation and lifecycle events through a locale helper delegate,
 * so resources resolve in the chosen app locale. It also offers shared helpers: toolbar setup,
 * blocking progress dialogs, error toasts, analytics reporting and navigation bar color. The two
 * dialog references and the toolbar are state kept per activity. setupActionBar needs the content
 * view to be set first, and each show dialog call is paired with its hide call, which can also
 * find the dialog by tag when the stored reference is null.
 */
package valnevik.com.common.ui.activity.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import valnevik.com.common.error.ErrorHandler
import valnevik.com.common.error.IErrorHandler
import valnevik.com.common.error.IResourceTextGetter
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.networking.api.ApiInteractor
import valnevik.com.railways.view.TrainLoadingDialog
import valnevik.com.util.AnalyticsHelper

import com.valnevik.R
import com.galnemex.extensionkit.toast
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegate
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl

open class BaseActivity : AppCompatActivity(), IResourceTextGetter {

    /**
     * Built on first access and then reused by every showError call.
     */
    val errorHandler: IErrorHandler by lazy {
        ErrorHandler(this)
    }

    private var mLoadingDialogFragment: LoadingDialogFragment? = null

    /**
     * One delegate per activity. It wraps the base context, the application context and the
     * AppCompat delegate, and needs onCreate, onPaused and onResumed forwarded to it below.
     */
    private val localeDelegate: LocaleHelperActivityDelegate = LocaleHelperActivityDelegateImpl()

    var toolbar: Toolbar? = null
        private set

    private var trainLoadingDialog: TrainLoadingDialog? = null

    /**
     * The getter creates a new ApiInteractor from baseContext on every read, so a caller that
     * wants one instance must keep the result.
     */
    val apiInteractor: ApiInteractor get() = ApiInteractor(baseContext)

    companion object {
        private const val LOADING_DIALOG_TAG = "loading_dialog"
        private const val TRAIN_LOADING_DIALOG_TAG = "train_loading_dialog"

        // Runs once, when the companion is first loaded, before any subclass inflates views that
        // use vector drawables.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the incoming context before super sees it, so every resource lookup from this
        // activity uses the helper's locale.
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return LocaleHelper.onAttach(super.createConfigurationContext(overrideConfiguration))
    }

    override fun getApplicationContext(): Context {
        return localeDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getDelegate(): AppCompatDelegate {
        return localeDelegate.getAppCompatDelegate(super.getDelegate())
    }

    /**
     * toolbar stays null when the layout has no R.id.toolbar view.
     */
    open fun setupActionBar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    override fun getResourceString(stringId: Int): String {
        return getString(stringId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwarded after super.onCreate; onPause and onResume forward to the delegate the same
        // way, after their super calls.
        localeDelegate.onCreate(this)
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    open fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    fun setNavbarColor(@ColorRes color: Int) {
        // navigationBarColor exists only from Lollipop on; on older versions the color is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, color)
        }
    }


    fun showProgressDialog(@StringRes messageResId: Int) {
        mLoadingDialogFragment = LoadingDialogFragment.getInstance(messageResId)
        // Not cancelable, so back presses and outside taps leave it shown until hideProgressDialog
        // runs.
        mLoadingDialogFragment!!.isCancelable = false
        mLoadingDialogFragment!!.show(
            supportFragmentManager,
            LOADING_DIALOG_TAG
        )
    }

    open fun showTrainProgressDialog(description: Int?) {
        // A null description falls back to R.string.wait.
        trainLoadingDialog = TrainLoadingDialog.getInstance(description ?: R.string.wait)
        trainLoadingDialog!!.isCancelable = false
        trainLoadingDialog!!.show(
            supportFragmentManager,
            TRAIN_LOADING_DIALOG_TAG
        )
    }

    /**
     * Uses the stored dialog, or when that field is null, for example after recreation, looks the
     * fragment up by its tag; if neither exists nothing happens.
     */
    fun hideProgressDialog() {
        (mLoadingDialogFragment
            ?: supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialogFragment)
            ?.dismiss()
    }


    /**
     * Same lookup as hideProgressDialog, using the train dialog's field and tag.
     */
    open fun hideTrainProgressDialog() {
        (trainLoadingDialog
            ?: supportFragmentManager.findFragmentByTag(TRAIN_LOADING_DIALOG_TAG) as? TrainLoadingDialog)
            ?.dismiss()
    }

    fun showError(exception: Exception) {
        // The error handler turns the exception into the user-facing text.
        toast(errorHandler.getMessage(exception))
    }

    /**
     * Sends the same event name and params to both Firebase and AppMetrica; params defaults to an
     * empty Bundle.
     */
    open fun reportAnalyticsEvent(context: Context, event: String, params: Bundle = Bundle()) {
        AnalyticsHelper.logFirebaseEvent(context, event, params)
        AnalyticsHelper.logAppMetricaEvent(event, params)
    }

    /** The screens' short form: reports the event for the context it is called on. */
    @JvmName("reportContextAnalyticsEvent")
    fun Context.reportAnalyticsEvent(event: String, params: Bundle) =
        reportAnalyticsEvent(this, event, params)

    fun showHttpError() {
        // Fixed message for HTTP failures, unlike showError, which takes its text from the
        // exception.
        Toast.makeText(this, R.string.stfErrorMessage, Toast.LENGTH_SHORT).show()
    }

}
