/*
 * Shows a subscription screen for one train car and sends the subscription through a presenter. A
 * companion start method puts either a SubscribeParams or a NewSubscribeParams extra into the
 * Intent, and onCreate reads both keys. initWidget then fills the car type, route and train name
 * views and wires the listeners. A click on the subscribe button sends the set parameter object
 * with the Firebase token and the entered email. The presenter answers through subscribeSuccess,
 * subscribeError and showProgress. Either answer turns the subscribe button into a close button.
 */
package valnevik.com.railways.ui.activity.subscribeToPlace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.valnevik.R
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.railways.extansions.hideView
import valnevik.com.railways.extansions.showView
import valnevik.com.railways.model.request.NewSubscribeParams
import valnevik.com.railways.model.request.SubscribeParams
import valnevik.com.railways.model.response.SubscribeResponse
import valnevik.com.railways.presenter.SubscribePresenter
import valnevik.com.railways.presenter.view.SubscribeView
import valnevik.com.util.closeKeyboard

import com.google.firebase.iid.FirebaseInstanceId

import java.util.HashMap

/**
 * Acts as the SubscribeView the presenter calls back, so the callbacks below run after
 * presenter.subscribeToPlace or subscribeToPlaceNew.
 */
class SubscribeActivity : BaseUpActivity(), SubscribeView {

    /**
     * Created on first use, which is the first subscribe request or, without one, onDestroy.
     */
    val presenter by lazy { SubscribePresenter(this) }
    /**
     * Holds the parameters from the "params" extra, or null when the screen was started with the
     * other type.
     */
    private var params : SubscribeParams? = null
    /**
     * Holds the parameters from the "new_params" extra, or null when the screen was started with
     * the other type.
     */
    private var newParams : NewSubscribeParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscribe_activity)
        setupActionBar()
        val startIntent = intent
        // Reads both keys, so the code below handles each of params and newParams as possibly
        // null.
        params = startIntent.getParcelableExtra("params")
        newParams = startIntent.getParcelableExtra("new_params")
        initWidget()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touches the lazy presenter, so a presenter is created here if no request ever ran.
        presenter.onDestroy()
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.apply {
            elevation = 0f
            title = getString(R.string.title_subscribe)
            subtitle = getString(R.string.subtile_subscribe)
        }
    }

    // Car type name -> service type code sent with the subscription
    private val serviceTypeLookup: HashMap<String, Int> = hashMapOf(
            "Общий" to 1,
            "Сидячий" to 2,
            "Плацкартный" to 3,
            "Купе" to 4,
            "Мягкий" to 5,
            "Люкс" to 6
    )

    /**
     * Fills the views from whichever parameter object is set and wires the button, email and
     * background listeners.
     */
    fun initWidget() {
        params?.let {
            findViewById<TextView>(R.id.typeWagon).text = it.carType
            findViewById<TextView>(R.id.route).text = it.route
            findViewById<TextView>(R.id.trainName).text = it.trainName
        }

        newParams?.let {
            findViewById<TextView>(R.id.typeWagon).text = it.carType
            findViewById<TextView>(R.id.route).text = it.route
            findViewById<TextView>(R.id.trainName).text = it.trainName
        }

        // The email field is shown and showEmail is hidden only when there is no Firebase token.
        val fbToken = FirebaseInstanceId.getInstance().token
        if (fbToken.isNullOrEmpty()) {
            findViewById<EditText>(R.id.emailSubscribe).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.showEmail).visibility = View.GONE
        }

        findViewById<Button>(R.id.subscribeButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // changeSuccessButton sets the "close" tag after any answer, so a second click
                // closes the screen instead of sending again.
                if (v.getTag() == "close") {
                    finish();
                }
                else {
                    // Disables the button so a second request cannot start before the presenter
                    // answers.
                    v.isEnabled = false
                    params?.let {
                        it.token = fbToken
                        // Replaces the displayed car type name with its code from
                        // serviceTypeLookup, so a name equal to the fourth key is sent as "4". The
                        // view still shows the name.
                        it.carType = serviceTypeLookup[findViewById<TextView>(R.id.typeWagon).text.toString()].toString()
                        params?.email = findViewById<EditText>(R.id.emailSubscribe).text.toString()
                        presenter.subscribeToPlace(it)
                    }

                    // Is not an else branch, so if both objects were set, both requests would be
                    // sent.
                    newParams?.let {
                        it.token = fbToken
                        it.carType = serviceTypeLookup[findViewById<TextView>(R.id.typeWagon).text.toString()].toString()
                        newParams?.email = findViewById<EditText>(R.id.emailSubscribe).text.toString()
                        presenter.subscribeToPlaceNew(it)
                    }
                }
            }
        })
        findViewById<EditText>(R.id.emailSubscribe).addTextChangedListener(EmailWatcher())
        findViewById<LinearLayout>(R.id.mainLinearLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@SubscribeActivity.closeKeyboard()
                findViewById<EditText>(R.id.emailSubscribe).clearFocus()
            }
        })
    }

    /**
     * Keeps the subscribe button enabled only while the email field holds at least one character.
     */
    inner class EmailWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val length = s!!.length
            findViewById<Button>(R.id.subscribeButton).isEnabled = (length > 0)

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Treats only a status of exactly "success" as a subscription. Any other status shows the
     * response text as a toast.
     */
    override fun subscribeSuccess(response: SubscribeResponse) {
        if (response.status == "success") {
            hideView(findViewById(R.id.scrollView), 200)
            showView(findViewById(R.id.subscribeView), 200)
            findViewById<View>(R.id.subscribeView).apply {
                // Copies the car type from the activity's own view, which still shows the name and
                // not the code sent.
                findViewById<TextView>(R.id.typeWagon).text = this@SubscribeActivity.findViewById<TextView>(R.id.typeWagon).text.toString()
                // Uses the route from params, falling back to newParams when params is null.
                findViewById<TextView>(R.id.route).text = params?.route ?: newParams?.route
                findViewById<TextView>(R.id.trainName).text = params?.trainName ?: newParams?.trainName
            }
        } else {
            Toast.makeText(this,response.text,Toast.LENGTH_SHORT).show()
        }

        changeSuccessButton()

    }

    /**
     * Reuses the subscribe view as an error panel with a red close icon. It puts the "service not
     * working" text into the route field and hides the title.
     */
    override fun subscribeError(error: Throwable) {
        findViewById<View>(R.id.subscribeView).apply {
            findViewById<ImageView>(R.id.imgResponse).apply {
                background = ContextCompat.getDrawable(this@SubscribeActivity, R.drawable.bg_red_circle)
                setImageDrawable(ContextCompat.getDrawable(this@SubscribeActivity, R.drawable.ic_close))
            }
            findViewById<TextView>(R.id.route).text = getString(R.string.service_not_work)
            findViewById<TextView>(R.id.titleResponse).visibility = View.INVISIBLE
            showView(this, 200)
        }
        hideView(findViewById(R.id.scrollView), 200)
        changeSuccessButton()
        Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress(show: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).apply {
            visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Restyles the button and re-enables it, since the click handler disabled it while the request
     * ran.
     */
    fun changeSuccessButton() {
        findViewById<Button>(R.id.subscribeButton).apply {
            setBackgroundResource(R.drawable.border_blue)
            setText(getString(R.string.close))
            setTag("close")
            isEnabled = true
            setTextColor(ContextCompat.getColor(this@SubscribeActivity, R.color.colorPrimaryDark));

        }
    }

    companion object {

        /**
         * Starts the screen itself and also returns the Intent it used. The "params" key must
         * match the one read in onCreate.
         */
        fun start(context: Context, params: SubscribeParams): Intent {
            return Intent(context, SubscribeActivity::class.java).apply {
                putExtra("params", params)
                context.startActivity(this)
            }
        }

        /**
         * Same as the other start method, but uses the "new_params" key for the NewSubscribeParams
         * type.
         */
        fun start(context: Context, params: NewSubscribeParams): Intent {
            return Intent(context, SubscribeActivity::class.java).apply {
                putExtra("new_params", params)
                context.startActivity(this)
            }
        }
    }
}
