/*
 * Shows e-mail and password fields with sign-in and sign-up actions and passes both to
 * AuthorizationPresenter, which answers through the AuthorizationView callbacks. Each action opens
 * a progress dialog, and each of the four callbacks closes it before doing anything else. Errors
 * become an OK alert with the text reason extracts. Sign-in success ends the screen, while
 * registration success leaves it open.
 */
package valnevik.com.activities.cabinet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.cabinet.model.User
import valnevik.com.cabinet.presenter.AuthorizationPresenter
import valnevik.com.cabinet.presenter.view.AuthorizationView
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityAuthBinding
import valnevik.com.util.EventBus
import valnevik.com.util.OrdersUpdateEvent
import valnevik.com.util.PreferencesUtil
import com.valnevik.R
import exceptions.ApiException
import exceptions.ErrorResponse
import extension.defaultJson
import retrofit2.HttpException

/**
 * The older sign-in by e-mail and password (ChocoAuthorization picks it while the remote flag for
 * the OAuth page is off). A signed-in user is saved and the caller gets RESULT_OK.
 */
class AuthActivity : BaseUpActivity(), AuthorizationView {

    private lateinit var binding: ActivityAuthBinding

    /**
     * Created on first use. If no button was pressed, onDestroy creates it only to clear its
     * disposables.
     */
    private val presenter by lazy { AuthorizationPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth)
        setupActionBar()

        binding.signInButton.setOnClickListener {
            showProgressDialog(R.string.wait)
            // The fields are read at click time and passed exactly as typed.
            presenter.authorize(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
        }
        binding.signUpLabel.setOnClickListener {
            showProgressDialog(R.string.wait)
            presenter.register(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
        }
    }

    override fun onDestroy() {
        // Disposes the presenter's pending subscriptions before the activity is gone.
        presenter.mCompositeDisposable.clear()
        super.onDestroy()
    }

    override fun onAuthorizatiobSuccess(user: User) {
        hideProgressDialog()
        // The user is stored before the event is posted and the result is set, so anything
        // reacting to either finds it saved.
        PreferencesUtil.saveAuthorizedUser(this, user)
        EventBus.post(OrdersUpdateEvent())
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onAuthorizationError(error: Throwable) {
        hideProgressDialog()
        AlertManager.showOKAlert(this, reason(error))
    }

    override fun onRegistrationSuccess() {
        hideProgressDialog()
        // Registration doesn't sign in or finish the screen, so the user stays here with the
        // fields still filled.
        Toast.makeText(this, R.string.auth_registration_success, Toast.LENGTH_LONG).show()
    }

    override fun onRegistrationError(error: Throwable) {
        hideProgressDialog()
        AlertManager.showOKAlert(this, reason(error))
    }

    /** The back end's reason, in the platform's error body (its errors' messages), or the error's own message. */
    private fun reason(error: Throwable) = (error as? HttpException)?.response()?.errorBody()?.string()
        ?.let { runCatching { ApiException(defaultJson.decodeFromString(ErrorResponse.serializer(), it)).message }.getOrNull() }
        ?: error.message ?: getString(R.string.error_general)

    companion object {
        // @JvmStatic lets Java callers write AuthActivity.getIntent without going through
        // Companion.
        @JvmStatic
        fun getIntent(context: Context) = Intent(context, AuthActivity::class.java)
    }
}
