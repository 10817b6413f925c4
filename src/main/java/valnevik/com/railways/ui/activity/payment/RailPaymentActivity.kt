/*
 * Runs the payment screen for a rail order: it loads the order details, then shows the total, any
 * order notes and a countdown until the reservation expires. It also lists the user's saved cards
 * and the other ways to pay. The activity is the view for five presenters, and each async result
 * returns through one of the callback methods, which hides the progress dialog that the request
 * opened. A card tap, a bank card choice or an added card each leads to a payment link, which
 * opens PaymentActivity. Leaving with Back stores the remaining time and the order id, and the
 * next details load reads that time to resume the countdown. When time runs out, payment without
 * saving is blocked and a dialog closes the screen.
 */
package valnevik.com.railways.ui.activity.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.valnevik.R
import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.cabinet.model.Card
import valnevik.com.cabinet.model.orders.Note
import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.model.orders.response.PromocodeResponse
import valnevik.com.cabinet.model.request.PaymentLinkRequest
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity
import valnevik.com.cabinet.presenter.CardsPresenter
import valnevik.com.cabinet.presenter.orders.GetPaymentLinkPresenter
import valnevik.com.cabinet.presenter.orders.OrderDetailsPresenter
import valnevik.com.cabinet.presenter.orders.PromocodePresenter
import valnevik.com.cabinet.presenter.orders.view.GetPaymentLinkView
import valnevik.com.cabinet.presenter.orders.view.OrderDetailsView
import valnevik.com.cabinet.presenter.orders.view.PromocodeView
import valnevik.com.cabinet.presenter.view.GetAddCardLinkView
import valnevik.com.cabinet.presenter.view.LoadCardsView
import valnevik.com.cabinet.ui.adapter.cards.CardsAdapter
import valnevik.com.cabinet.ui.adapter.cards.model.CardsListItem
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.exceptions.AuthorizationException
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.StringUtil
import valnevik.com.util.margin

import kotlinx.android.synthetic.main.payment_activity.*

import java.util.Date

/**
 * Acts as its own view for every presenter, so presenter results arrive as the overridden
 * callbacks below rather than through listeners set up elsewhere.
 */
class RailPaymentActivity : BaseUpActivity(),
    CardsAdapter.OnCardClickListener,
    OrderDetailsView,
    GetPaymentLinkView,
    GetAddCardLinkView,
    LoadCardsView,
    PromocodeView {

    /**
     * Created on first use. Both card loading and add-card link requests use this presenter, and
     * their results come back through onCardsLoadComplete/onCardsLoadError and
     * onLinkLoadComplete/onLinkLoadError.
     */
    private val cardsPresenter by lazy {
        CardsPresenter(
            this, null, null,
            null, this
        )
    }

    private val getPaymentLinkPresenter by lazy {
        GetPaymentLinkPresenter(this)
    }

    private val promocodePresenter by lazy {
        PromocodePresenter(this)
    }

    /**
     * Holds the full card list from the last successful load. It is read only once cards have been
     * passed to setupAdapter, so setupAdapter(null) can run before this field is assigned.
     */
    private lateinit var loadedCards: List<Card>

    private val orderDetailsPresenter by lazy {
        OrderDetailsPresenter(this)
    }

    private lateinit var cardsAdapter: CardsAdapter
    private var mOrderId: String? = null

    private var orderDetailResponse: OrderDetailResponse? = null
    private var promocodeResponse: PromocodeResponse? = null

    private var mTimer: CountDownTimer? = null

    /**
     * Countdown length in milliseconds, set by initMaxTime. It stays 0 until order details arrive.
     */
    private var mMaxTime: Long = 0
    /**
     * Once set, it stays true for the life of the activity. It blocks onBankCardClicked and stops
     * onFinish from opening a second expiry dialog.
     */
    private var mTimeIsUp: Boolean = false

    private val DELAY = 1000
    /**
     * Last reported tick in ms. It stays -1 until the first tick, so leaving with Back before then
     * saves -1, and initMaxTime then falls back to the expire date.
     */
    private var leftTime: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_activity)

        // Without the extra, mOrderId stays null, and the detail load gets null.
        if (intent.hasExtra(EXTRA_ORDER_ID))
            mOrderId = intent.getStringExtra(EXTRA_ORDER_ID)
        setupActionBar()
        setupViews(savedInstanceState)
        // Only starts the request. The timer for this order is built in onLoadDetailsComplete once
        // the response arrives.
        orderDetailsPresenter.loadOrderDetails(mOrderId)
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.elevation = 0f
        orderNumber.text = getString(R.string.order_payment, mOrderId)
        // A long press copies just the number, and the listener returns true to consume the event.
        orderNumber.setOnLongClickListener {
            copyOrderNumber()
            true
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        cardsAdapter = CardsAdapter()
        cardsAdapter.setOnCardClickListener(this)
        cardsList.layoutManager = LinearLayoutManager(this)
        cardsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        cardsList.adapter = cardsAdapter

        // cancel chooses between cancelling and applying the code for sum. A guest sends no user
        // id; the order id is asserted non-null here.
        promoCodeView.reculculate = { sum, cancel ->
            val userId = if (PreferencesUtil.isUserAuthorized(this))
                PreferencesUtil.getAuthorizedUser(this)!!.id
            else
                null
            showTrainProgressDialog(R.string.wait)
            if (cancel) {
                promocodePresenter.cancelPromocode(userId, mOrderId!!)
            } else {
                promocodePresenter.usePromocode(userId, mOrderId!!, sum)
            }
        }
        promoCodeView.changeTotalSum = {
            totalPrice.text = StringUtil.splitAndReturnPrice(it.toString())
        }

        // Draws the static rows (add card, bank card, optional Kaspi) at once, before any cards
        // are loaded.
        setupAdapter(null)
        // A guest gets the same list as a failed load, with no saved cards. Authorized users show
        // a progress dialog that onCardsLoadComplete or onCardsLoadError hides.
        if (!PreferencesUtil.isUserAuthorized(this)) {
            onCardsLoadError(AuthorizationException())
        } else {
            showTrainProgressDialog(R.string.wait)
            cardsPresenter.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both adding a card and signing in end with a card reload. After a successful sign-in, an
        // authorized user now exists for the id lookup.
        if ((requestCode == REQUEST_CODE_ADD_CARD || requestCode == REQUEST_CODE_AUTHORIZATION)
            && resultCode == Activity.RESULT_OK
        ) {
            cardsPresenter.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
        }
    }

    // A booking time saved on leaving the screen takes precedence over the order's expire date
    private fun initMaxTime(orderResponse: OrderDetailResponse?) {
        // Example: if expireDate is 600 seconds past now, the result is 600 * 1000 ms minus the
        // current time, about 600000 ms. A saved value of 0 or more wins over this, and -1 means
        // none was saved.
        mMaxTime = if (PreferencesUtil.railwaysBookingTime(this) > -1) PreferencesUtil.railwaysBookingTime(this) else {
            (orderResponse?.order!!.expireDate * 1000) - Date().time
        }
    }

    private fun copyOrderNumber() {
        // Keeps the text after the last space. For example, a label ending in " 12345" copies
        // "12345", and a label with no space is copied whole.
        val trimmedOrderNumber = orderNumber.text.toString().substringAfterLast(" ")
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", trimmedOrderNumber)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.order_number_copied), Toast.LENGTH_SHORT)
            .show()
    }

    private fun createNewTimer(): CountDownTimer {
        // Counts down from mMaxTime in 1000 ms steps. A fresh object is needed each time because
        // the start length is fixed when it is built.
        return object : CountDownTimer(mMaxTime, DELAY.toLong()) {
            override fun onTick(timeLeft: Long) {
                leftTime = timeLeft
                // Expiry is handled here, or in onFinish when no such tick arrives. Below 1500 ms of a 1000 ms
                // interval, this is the last tick that can arrive. It sets mTimeIsUp, which blocks
                // payment, and opens the dialog that closes the screen.
                if (timeLeft.toInt() < 1500) {
                    mTimeIsUp = true
                    timeIsUp()
                }

                // The label is refreshed on every tick, including the final one that opens the
                // expiry dialog.
                timer.text = String.format(
                    "%s %s", StringUtil.getExpireTimeStrMinSec(
                        timeLeft
                    ), getString(R.string.before_the_reservation_expires)
                )
            }

            override fun onFinish() {
                // A timer that onResume built before details arrived has mMaxTime 0. When it
                // finishes, orderDetailResponse is still null, so no dialog is shown.
                if (!mTimeIsUp && orderDetailResponse != null) {
                    mTimeIsUp = true
                    timeIsUp()
                }
            }
        }
    }

    /**
     * The only button dismisses the dialog and finishes the activity, so an expired reservation
     * always leaves this screen.
     */
    private fun timeIsUp() {
        val builder = AlertDialog.Builder(this)
        with(builder)
        {
            setMessage(R.string.tour_booking_not_found_message)
            setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    finish()
                })

            create().show()
        }
    }

    private fun showWarnings(notes: List<Note>?) {
        // Null or empty notes leave the warnings container hidden.
        if (notes.isNullOrEmpty()) return

        warningsView.visibility = View.VISIBLE
        for (note in notes) {
            val textView = TextView(this)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView.text = note.message
            textView.setTextColor(ContextCompat.getColor(this, android.R.color.black))
            // Each note becomes its own TextView with 16 margins left, right and below, appended
            // in list order.
            textView.margin(16f, 0f, 16f, 16f)
            containerWarnings.addView(textView)
        }
    }

    override fun onAddCardClicked() {
        // A guest is sent to sign in first. A successful sign-in returns to onActivityResult,
        // which reloads cards, but the add-card link is not requested.
        if (!PreferencesUtil.isUserAuthorized(this)) {
            startActivityForResult(ChocoAuthorization.getIntent(this), REQUEST_CODE_AUTHORIZATION)
            return
        }

        reportAnalyticsEvent(this, EVENT_PREFIX + "add_card_button_pressed", Bundle())
        showTrainProgressDialog(R.string.wait)
        cardsPresenter.getAddCardLink(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onCardsLoadComplete(cards: List<Card>) {
        hideTrainProgressDialog()
        loadedCards = cards
        // Example: with 5 cards, the first 3 are shown, and setupAdapter adds a show-more row
        // because loadedCards has more than 3.
        val showCards =
            if (cards.size > 3) cards.subList(0, 3) else cards
        setupAdapter(showCards)
    }

    override fun onCardsLoadError(e: Throwable) {
        hideTrainProgressDialog()
        setupAdapter(null)
    }

    override fun onShowMoreClicked(needShowMore: Boolean) {
        // needShowMore true gives the first three cards, and false gives the full loaded list.
        val showCards =
            if (needShowMore) loadedCards.subList(0, 3) else loadedCards
        setupAdapter(showCards)
    }

    private fun setupAdapter(cards: List<Card>?) {
        // Rows in order: a "my cards" header, the cards, a show-more row only when more than 3
        // were loaded, add card, a "without saving" header, bank card, and Kaspi only when
        // kaspiShown. With null cards, only the card rows and show-more are left out.
        cardsAdapter.setCards(mutableListOf<CardsListItem>().apply {
            add(CardsListItem.CardSectionItem(getString(R.string.my_cards)))
            if (cards != null) {
                addAll(cards.map { CardsListItem.CardItem(it) })
                if (loadedCards.size > 3)
                    add(CardsListItem.ShowMoreItem())
            }
            add(CardsListItem.AddCardItem())
            add(CardsListItem.CardSectionItem(getString(R.string.payment_without_save)))
            add(CardsListItem.OtherPaymentItem(OTHER_METHOD_BANK_CARD))
            if (kaspiShown) {
                add(CardsListItem.OtherPaymentItem(OTHER_METHOD_KASPI))
            }
        })
    }

    override fun onLoadError(e: Throwable) {
        hideTrainProgressDialog()
    }

    /**
     * Wraps a bare link string in a PaymentLinkResponse so it can open PaymentActivity the same
     * way as onLinkLoadSuccess.
     */
    override fun onLoadSuccess(link: String) {
        hideTrainProgressDialog()
        cardsAdapter.setShimmerStop(true)
        PaymentActivity.start(
            this,
            PaymentLinkResponse().apply { setPaymentLink(link) },
            getString(R.string.activity_booking_payment_title),
            isRailways = true,
            isFromBooking = false
        )
    }

    override fun onOtherMethodsClicked() {

    }

    override fun onCardClicked(clickedCard: Card, view: View) {
        // Inactive cards get a long toast and never request a payment link.
        if (!clickedCard.isActive()) {
            Toast.makeText(this, R.string.inactive_card_payment, Toast.LENGTH_LONG)
                .show()
            return
        }

        reportAnalyticsEvent(this, EVENT_PREFIX + "bank_card_pay_pressed", Bundle())
        showTrainProgressDialog(R.string.wait)
        // Uses the authorized user's id. Saved cards are only loaded for an authorized user, so
        // one is expected here.
        getPaymentLinkPresenter.loadCardPaymentLink(
            mOrderId,
            PreferencesUtil.getAuthorizedUser(this)!!.id,
            clickedCard.hash
        )
    }

    override fun onBankCardClicked(type: Int) {
        // Once time is up, every payment type gets the time-is-up toast instead.
        if (!mTimeIsUp) {
            val isAuthorized = PreferencesUtil.isUserAuthorized(this)
            reportAnalyticsEvent(this, EVENT_PREFIX + "payment_without_saving_pressed", Bundle().apply {
                putBoolean(EVENT_PARAM_USER_AUTHORIZED, isAuthorized)
            })

            // type is matched against the companion constants, and any other value only records
            // the analytics event above.
            when (type) {
                OTHER_METHOD_BANK_CARD -> {
                    reportAnalyticsEvent(this, EVENT_PREFIX + "bank_card_pay_pressed", Bundle())
                    // A guest pays with a null user id, while an authorized user's id is attached
                    // to the request.
                    val paymentLinkRequest = PaymentLinkRequest.Builder()
                        .withUserId(if (isAuthorized) PreferencesUtil.getAuthorizedUser(this)!!.id else null)
                        .withOrderId(mOrderId)
                        .build()
                    getPaymentLinkPresenter.loadPaymentLink(paymentLinkRequest.requestParams)
                    showTrainProgressDialog(R.string.wait)
                }
                OTHER_METHOD_KASPI -> {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.payment_internet_banking_kaspi_kz_link))
                        )
                    )
                }
                OTHER_PAYMENT_TYPE -> OtherPaymentActivity.start(this)
            }
        } else {
            Toast.makeText(this, getString(R.string.time_is_up), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Read from remote config once, the first time setupAdapter needs it. Only the value 1 shows
     * the Kaspi row, and later config changes are not seen by this activity.
     */
    private val kaspiShown: Boolean by lazy {
        (RemoteConfigManager().getInt("rw_android_payments_kaspi_shown") == 1)
    }

    override fun onBackPressed() {
        // initMaxTime reads this saved time on the next details load, so the countdown resumes
        // instead of restarting from the expire date.
        PreferencesUtil.saveBookingTime(this, leftTime)
        PreferencesUtil.saveOrderId(this, mOrderId!!)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks, so no callback touches views or opens the dialog after
        // destroy.
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
    }

    override fun onError(error: String) {
        hideTrainProgressDialog()
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the add-card page for a result, so a successful return triggers a card reload in
     * onActivityResult.
     */
    override fun onLinkLoadComplete(link: String?) {
        hideTrainProgressDialog()
        startActivityForResult(
            PaymentActivity.getIntent(
                this,
                PaymentLinkResponse().apply {
                    setPaymentLink(
                        link
                    )
                },
                getString(R.string.add_card),
                isRailways = true,
                isFromBooking = false
            ), REQUEST_CODE_ADD_CARD
        )
    }

    override fun onLinkLoadError(e: Throwable) {
        hideTrainProgressDialog()
    }

    /**
     * The response is passed on unchanged and must not be null.
     */
    override fun onLinkLoadSuccess(response: PaymentLinkResponse?) {
        hideTrainProgressDialog()
        PaymentActivity.start(
            this,
            response!!,
            getString(R.string.activity_booking_payment_title),
            isRailways = true,
            isFromBooking = false
        )
    }

    /**
     * Details always arrive here before the real timer exists. The price, notes and max time must
     * be set before createNewTimer reads mMaxTime.
     */
    override fun onLoadDetailsComplete(response: OrderDetailResponse?) {
        progressBar.visibility = View.GONE
        orderDetailResponse = response

        totalPrice.text =
            StringUtil.splitAndReturnPrice(orderDetailResponse?.order?.order_sum.toString())

        showWarnings(response?.order?.notes)

        initMaxTime(orderDetailResponse)
        // Replaces whatever mTimer held with a timer sized from the loaded order.
        mTimer = createNewTimer()
        mTimer!!.start()
    }

    override fun onLoadDetailsError(e: Throwable) {
        progressBar.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Only builds a timer when none exists. On the first resume, that timer uses whatever
        // mMaxTime holds at that moment.
        if (mTimer == null) {
            mTimer = createNewTimer()
            mTimer!!.start()
        }
    }

    override fun onUsePromocodeComplete(response: PromocodeResponse) {
        hideTrainProgressDialog()
        // Kept so that a later cancel can reconfigure the promo view with the same response.
        promocodeResponse = response
        reportAnalyticsEvent(this, EVENT_PREFIX + "order_promocode_used", Bundle())

        promoCodeView.configure(response, orderDetailResponse?.order?.order_sum, true)
        Toast.makeText(this, R.string.promocode_success_text, Toast.LENGTH_SHORT).show()
    }

    override fun onCancelPromocodeComplete(response: PromocodeResponse) {
        hideTrainProgressDialog()

        // Reuses the stored apply response with the flag false, so a cancel must follow a
        // successful apply. The toast shows the cancel response's dsc text.
        promoCodeView.configure(
            promocodeResponse!!,
            orderDetailResponse?.order?.order_sum,
            false
        )
        Toast.makeText(this, response.dsc, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val REQUEST_CODE_ADD_CARD = 1
        private const val REQUEST_CODE_AUTHORIZATION = 2

        private const val EXTRA_ORDER_ID = "order_id"

        /**
         * These values are the type codes carried by the other-payment rows and matched in
         * onBankCardClicked.
         */
        private const val OTHER_METHOD_BANK_CARD = 1
        private const val OTHER_METHOD_KASPI = 5
        private const val OTHER_PAYMENT_TYPE = 8

        /**
         * Prefixed to every analytics event name sent from this screen.
         */
        private const val EVENT_PREFIX = "railway_"
        private const val EVENT_PARAM_USER_AUTHORIZED = "rail_params_key_user_authorized"
    }

}
