/*
 * Runs a screen where a signed-in user adds a phone number: the number is sent to
 * PhoneAdditionViewModel, then an SMS code is confirmed and the user is fetched. User actions call
 * the view model, and the results come back through the state LiveData, which configureObservers
 * routes to the UI methods. The authStep field is set by showOTP and showPhoneInputLayout and
 * decides what the add button does. Leaving by back, cancel or a user-fetch error goes through
 * logout, which loads a logout page in the WebView and finishes the activity once that page
 * redirects to the login URL.
 */
package valnevik.com.auth.presentation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.auth.domain.model.AuthQuery
import valnevik.com.auth.domain.model.AuthStep
import valnevik.com.auth.presentation.view.SmsConfirmationView
import valnevik.com.auth.presentation.viewmodel.PhoneAdditionState
import valnevik.com.auth.presentation.viewmodel.PhoneAdditionViewModel
import valnevik.com.auth.presentation.viewmodel.SmsCodeEnterTimer
import valnevik.com.cabinet.model.User
import valnevik.com.common.model.Contacts
import valnevik.com.common.ui.activity.base.BaseActivity
import valnevik.com.common.ui.fragment.LoadingDialogFragment
import valnevik.com.databinding.ActivityPhoneAdditionBinding
import valnevik.com.kmm_cabinet.account.presentation.activity.AccountActivity
import valnevik.com.util.EventBus
import valnevik.com.util.OrdersUpdateEvent
import valnevik.com.util.PreferencesUtil
import com.valnevik.R
import com.valnevik.database.viewmodel.CitizenshipViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.galnemex.extensionkit.hideSoftKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneAdditionActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneAdditionBinding

    /**
     * Created on the first configureLoadingState call and reused after that, so showing and
     * dismissing act on the same dialog.
     */
    private var loadingFragment: LoadingDialogFragment? = null

    val viewModel by viewModel<PhoneAdditionViewModel>()
    val citizenshipViewModel by viewModel<CitizenshipViewModel>()

    /**
     * Authentication while the phone field is shown and OTP after showOTP; the add button click
     * reads it to choose its branch.
     */
    var authStep = AuthStep.Authentication

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneAdditionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneAdditionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both calls use binding, so they must come after it is inflated and set as the content
        // view.
        initViews()
        configureObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView that logout may have used, so it does not outlive the activity.
        binding.webView.removeAllViews()
        binding.webView.destroy()
    }

    /**
     * Back does not finish at once: the activity closes only after the logout page reaches the
     * login URL.
     */
    override fun onBackPressed() {
        configureLoadingState(show = true)
        logout()
    }

    fun initViews() {
        binding.phoneNumberView.addTextChangedListener(getMaskedTextListener())
        binding.addButton.setOnClickListener {
            when (authStep) {
                AuthStep.Authentication -> {
                    binding.phoneNumberView.hideSoftKeyboard(it.context)
                    binding.phoneNumberView.setBackgroundResource(R.drawable.bg_phone_addition)
                    binding.phoneError.isVisible = false
                    // The masked text is sent as shown, e.g. "+7 (912) 345-67-89"; the result
                    // arrives later as a state such as PhoneRequestSend or an Error.
                    viewModel.validatePhone(binding.phoneNumberView.text.toString())

                }
                else -> {
                    // In the OTP step the button only reports an empty code; a complete code is
                    // submitted by the listener set in validateOTP.
                    if (binding.smsCodeView.getEnteredCode().isEmpty()) {
                        binding.otpError.isVisible = true
                        binding.otpError.text = getString(R.string.otp_empty_field_error)
                    }
                }
            }
        }
        binding.cancelButton.setOnClickListener {
            configureLoadingState(show = true)
            logout()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun logout() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        // Returning true for every URL stops the WebView from following any navigation itself; the
        // method only watches for the login URL to close the screen.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val loginUrl = "https://oauth.travel-auth.example/oauth/login"
                if (url == loginUrl) {
                    configureLoadingState(show = false)
                    finish()
                }
                return true
            }
        }
        val logoutUrl = "https://oauth.travel-auth.example/oauth/logout"
        binding.webView.loadUrl(logoutUrl)
    }

    fun configureObservers() {
        // Each view model state maps to one UI method; states not listed here are ignored.
        viewModel.state.observe(this) {
            when (it) {
                is PhoneAdditionState.LoadingState -> configureLoadingState(show = it.loading)
                is PhoneAdditionState.PhoneRequestSend -> showOTP(it.phoneNumber)
                is PhoneAdditionState.PhoneCodeConfirmed -> confirmPhoneCode(it.token)
                is PhoneAdditionState.UserFetched -> configureUser(it.user)
                is PhoneAdditionState.Error.UserFetchError -> showUserFetchError(it.message, it.authQuery)
                is PhoneAdditionState.Error.EmptyField -> showPhoneValidationMessage(it.messageId)
                is PhoneAdditionState.Error.InvalidField -> showPhoneValidationMessage(it.messageId)
                is PhoneAdditionState.Error.ApiError -> {
                    showApiMessage(it.message, it.authStep, it.authQuery)
                }
                else -> Unit
            }
        }
        // While the timer runs, the text shows the time left and taps do nothing; once it ends, a
        // tap asks the view model to resend the code.
        viewModel.smsCodeEnterTimer.observe(this) {
            when (it) {
                is SmsCodeEnterTimer.SmsCodeTimer -> {
                    binding.timerText.text = getString(R.string.otp_resend_timer, it.timeLeft)
                    binding.timerText.setTextColor(binding.timerText.context.getCompatColor(R.color.color_gray_light))
                    binding.timerText.setOnClickListener(null)
                }
                is SmsCodeEnterTimer.TimerFinished -> {
                    binding.timerText.text = getString(R.string.otp_resend_text)
                    binding.timerText.setTextColor(binding.timerText.context.getCompatColor(R.color.blue_main))
                    binding.timerText.setOnClickListener { viewModel.resendPhone() }
                }
            }

        }
    }

    fun configureUser(user: User) {
        // Stores the user, posts an orders update, caches contacts and opens AccountActivity
        // before this screen finishes.
        PreferencesUtil.saveAuthorizedUser(this, user)
        EventBus.post(OrdersUpdateEvent())
        saveContacts(user)
        AccountActivity.start(this)
        reportAnalyticsEvent(this, "authorization_success")
        finish()
    }

    fun confirmPhoneCode(token: String) {
        // Only forwards the token; the fetched user returns as UserFetched or as UserFetchError.
        viewModel.fetchUser(token)
    }

    fun configureLoadingState(show: Boolean) {
        if (loadingFragment == null) loadingFragment = LoadingDialogFragment.getInstance(R.string.wait)
        if (show) {
            // The class name is the fragment tag, and isCancelable false keeps the user from
            // dismissing the dialog while work is running.
            loadingFragment?.show(supportFragmentManager, loadingFragment!!.javaClass.simpleName)
            loadingFragment?.isCancelable = false
        } else {
            loadingFragment?.dismiss()
        }
    }

    /**
     * "+7 (" is fixed and each bracket group takes digits, so typing 9123456789 shows +7 (912)
     * 345-67-89.
     */
    fun getMaskedTextListener() = MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", false, binding.phoneNumberView, null, null)

    /**
     * Each failed query becomes its own analytics event; queries not listed send nothing.
     */
    fun reportErrorEvent(message: String?, query: AuthQuery) {
        when (query) {
            AuthQuery.AddPhone -> createEvent(message, "authorization_otp_request_failed")
            AuthQuery.ConfirmCode -> createEvent(message, "authorization_confirm_code_failed")
            AuthQuery.GetUser -> createEvent(message, "authorization_check_user_failed")
            else -> Unit
        }
    }

    fun createEvent(value: String?, eventName: String) {
        // A message is stored under the event name as its key; with a null message the event is
        // sent with an empty bundle.
        val bundle = value?.let {
            bundleOf(eventName to it)
        } ?: bundleOf()
        reportAnalyticsEvent(this, eventName, bundle)
    }

    fun saveContacts(user: User) {
        val email = user.email.orEmpty()
        // Keeps digits only, e.g. "+7 (912) 345-67-89" becomes "79123456789"; a null phone becomes
        // an empty string.
        val phone = user.phone?.replace("[^\\d]".toRegex(), "").orEmpty()
        val code = user.phoneCountry

        // Contacts are cached only when the user has a phoneCountry, and only once the citizenship
        // lookup emits.
        code?.let { citizenshipViewModel.getCitizenship(code).observe(this) { citizenship ->
            val countryCode = citizenship?.phoneCode
            PreferencesUtil.setCachedContacts(this,
                Contacts(
                    email,
                    if (phone.isNotEmpty() && !countryCode.isNullOrEmpty()) {
                        // With country code "7", "79123456789" is stored as "9123456789"; if the
                        // prefix does not match, or either value is empty, the digits are stored
                        // unchanged.
                        if (phone.startsWith(countryCode)) {
                            phone.substring(countryCode.length, phone.length)
                        } else {
                            phone
                        }
                    } else {
                        phone
                    },
                    citizenship
                ))
        } }
    }

    /**
     * The step picks which error area to fill; a null message falls back to the general error
     * text.
     */
    fun showApiMessage(message: String?, step: AuthStep, query: AuthQuery) {
        reportErrorEvent(message, query)
        when (step) {
            AuthStep.Authentication -> {
                binding.phoneError.isVisible = true
                binding.phoneError.text = message ?: getString(R.string.error_general)
                binding.phoneNumberView.setBackgroundResource(R.drawable.bg_phone_addition_error)
            }
            AuthStep.OTP -> {
                binding.otpError.isVisible = true
                binding.otpError.text = message ?: getString(R.string.error_general)
            }
            else -> Unit
        }
    }

    fun showUserFetchError(message: String?, query: AuthQuery) {
        reportErrorEvent(message, query)
        val fetchErrorMessage = message ?: getString(R.string.error_general)
        // Pressing OK logs out, which closes this screen once the login URL is reached.
        AlertManager.showOKAlert(this, fetchErrorMessage, false) {
            logout()
        }
    }

    /**
     * Returns to phone entry: the number display and OTP widgets are hidden, the input field is
     * shown again, and the button and texts are reset.
     */
    fun showPhoneInputLayout() {
        authStep = AuthStep.Authentication
        binding.phoneNumberLayout.isVisible = false
        binding.smsCodeView.isVisible = false
        binding.timerText.isVisible = false
        binding.otpError.isVisible = false
        binding.phoneNumberView.isVisible = true
        binding.addButton.text = getString(R.string.add_btn)
        binding.headerTitle.text = getString(R.string.authorization_title)
        binding.description.text = getString(R.string.authorization_description)
    }

    /**
     * Switches to the OTP step and shows the entered number, which can be edited with
     * phoneEditImage.
     */
    fun showOTP(phone: String?) {
        authStep = AuthStep.OTP
        binding.addButton.text = getString(R.string.confirm)
        binding.headerTitle.text = getString(R.string.otp_title)
        binding.description.text = getString(R.string.otp_description)
        binding.phoneNumber.text = phone
        binding.phoneNumberView.isVisible = false
        binding.phoneNumberLayout.isVisible = true
        binding.smsCodeView.isVisible = true
        binding.timerText.isVisible = true
        binding.phoneEditImage.setOnClickListener {
            // The resend timer is cancelled before going back, so its updates stop while the phone
            // field is shown.
            viewModel.cancelTimer()
            showPhoneInputLayout()
        }
        // The code listener is set again each time the OTP step opens.
        validateOTP()
    }

    fun validateOTP() {
        binding.smsCodeView.setOnChangeListener(object : SmsConfirmationView.OnChangeListener{
            override fun onCodeChange(code: String, isComplete: Boolean) {
                // Partial codes are ignored; the code goes to the view model only once every
                // position is filled.
                if (isComplete) {
                    binding.smsCodeView.hideSoftKeyboard(this@PhoneAdditionActivity)
                    binding.otpError.isVisible = false
                    viewModel.confirmPhone(code)
                }
            }
        })
    }

    /**
     * Used for EmptyField and InvalidField; the next add button click hides this error and resets
     * the background before validating again.
     */
    fun showPhoneValidationMessage(messageId: Int) {
        binding.phoneError.isVisible = true
        binding.phoneError.text = getString(messageId)
        binding.phoneNumberView.setBackgroundResource(R.drawable.bg_phone_addition_error)
    }
}
