/*
 * Lets the user pick tickets from an order and request a refund for them. getIntent builds the
 * intent, and onCreate reads the order id, tickets and train header strings back from the same
 * extras. onCreate then fills the layout and observes RefundViewModel's request state. The send
 * button needs at least one checked ticket; it shows a progress dialog and passes a colon-joined
 * id list to createRefund. The observer hides the dialog, then finishes with RESULT_OK on success
 * or shows an error.
 */
package valnevik.com.railways.ui.activity.refund

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.valnevik.R
import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.refundParams
import valnevik.com.cabinet.orders.ui.RefundViewModel
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.railways.view.RefundPassengerView
import valnevik.com.util.PreferencesUtil

import com.galnemex.extensionkit.toast

import kotlinx.android.synthetic.main.railways_refund_activity.*

class RailwaysRefundActivity : BaseUpActivity() {

    // ViewModelProviders scopes the view model to this activity, so the same instance and its
    // LiveData survive configuration changes.
    private val refundViewModel: RefundViewModel by lazy {
        ViewModelProviders.of(this).get(RefundViewModel::class.java)
    }

    private var tickets: ArrayList<Product>? = null
    private var orderId: Long? = null
    private var deparureTrainInfo: String? = null
    private var arrivalTrainInfo: String? = null

    companion object {
        fun getIntent(
            context: Context, orderId: Long, tickets: ArrayList<Product>,
            departureTrainInfo: String?, arrivalTrainInfo: String?
        ): Intent {
            val intent = Intent(context, RailwaysRefundActivity::class.java)
            // These keys are read back under the same strings in onCreate; renaming only one side
            // drops the value.
            intent.putExtra("ticketOrderId", orderId)
            intent.putExtra("tickets", tickets)
            intent.putExtra("dep", departureTrainInfo)
            intent.putExtra("arr", arrivalTrainInfo)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.railways_refund_activity)

        setupActionBar()
        intent.apply {
            // Without this extra, orderId is -1, which is then shown in the title and sent as
            // "-1".
            orderId = getLongExtra("ticketOrderId", -1)
            tickets = getParcelableArrayListExtra("tickets")
            deparureTrainInfo = getStringExtra("dep")
            arrivalTrainInfo = getStringExtra("arr")
        }

        initViews()
        observeRefund()
    }

    // A created refund closes the screen with RESULT_OK, so the order details reload.
    fun observeRefund() {
        refundViewModel.requestStateLD.observe(this, Observer { state ->
            hideProgressDialog()
            // Every emitted state first hides the progress dialog. Only Success, Error and
            // DefaultError have an effect; any other state is ignored.
            when (state) {
                is RequestState.Success<*> -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is RequestState.Error -> toast(state.message)
                is RequestState.DefaultError -> showHttpError()
                else -> Unit
            }
        })
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.title = getString(R.string.refund_title)
        supportActionBar?.elevation = 0F
        ViewCompat.setElevation(appBar, 0F)
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        orderNumber.text = getString(R.string.order_title_number, orderId)

        departureHeaderLayout.findViewById<TextView>(R.id.trainNumber).text = deparureTrainInfo
        arrivalHeaderLayout.findViewById<TextView>(R.id.trainNumber).text = arrivalTrainInfo

        tickets?.forEach { product ->
            val view = RefundPassengerView(this)
            view.configure(product)
            when {
                // Products whose book is round-trip go under the arrival header, and all others go
                // under departure.
                product.productInfo.book.isRoundtrip() -> arrivalPassengerLayout.addView(view)
                else -> departurePassengersLayout.addView(view)
            }
        }

        sendRequest.setOnClickListener {
            reportAnalyticsEvent(this, "RWRefundSendRequestButton")
            // Nothing is sent unless at least one ticket is checked. Otherwise a non-cancelable
            // dialog asks the user to choose a ticket.
            if(tickets!!.any { it.isChecked }) {
                showProgressDialog(R.string.loading)

                refundViewModel.createRefund(refundParams {
                    // A signed-in user is required, because the !! throws if getAuthorizedUser
                    // returns null.
                    userId = PreferencesUtil.getAuthorizedUser(applicationContext)!!.id
                    // this@refundParams targets the builder's orderId, because the activity has a
                    // property with the same name. The Long is sent as its decimal string.
                    this@refundParams.orderId = this@RailwaysRefundActivity.orderId.toString()
                    products = getSelectedIdsAsString()
                    message = messageInput.text.toString()
                })
                // The message is logged at the moment of sending, not after the refund succeeds.
                val bundle = Bundle()
                bundle.putString("MessageText", messageInput.text.toString())
                reportAnalyticsEvent(this, "RWRefundMessageType", bundle);
            } else {
                reportAnalyticsEvent(this, "RWRefundNoTicketsChosen");
                val dialog = AlertDialog.Builder(this)
                with(dialog) {
                    setTitle(R.string.refund_choice_error)
                    setCancelable(false)
                    setNegativeButton(R.string.ok_btn) { dialogInterface, _ -> dialogInterface.cancel() }
                }
                dialog.create().show()
            }
        }
    }

    fun getSelectedIdsAsString() : String {
        // For example, checked tickets with ids 12 and 40 give "12:40". The ids follow the order
        // of the tickets list.
        return TextUtils.join(":", tickets!!.filter {
            it.isChecked
        }.map {
            it.id.toString()
        })
    }
}
