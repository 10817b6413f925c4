/*
 * Shows how to pay for one order as a single RecyclerView list: the user's saved cards, an
 * add-card entry and fixed alternative payment methods. onCreate builds the list and asks
 * CardsPresenter for the user's cards, and the card callbacks store loadedCards and rebuild the
 * list through setupAdapter, which shows only the first three cards unless the list is expanded.
 * Tapping a saved card or method 1 requests a payment link from GetPaymentLinkPresenter, and the
 * link callbacks open PaymentActivity. Other methods open PaymentDetailActivity. Returning from
 * add-card (code 1) or sign-in (code 2) reloads the cards through onActivityResult.
 */
package valnevik.com.cabinet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.cabinet.model.Card
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.model.request.PaymentLinkRequest
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity
import valnevik.com.cabinet.presenter.CardsPresenter
import valnevik.com.cabinet.presenter.orders.GetPaymentLinkPresenter
import valnevik.com.cabinet.presenter.orders.view.GetPaymentLinkView
import valnevik.com.cabinet.presenter.view.GetAddCardLinkView
import valnevik.com.cabinet.presenter.view.LoadCardsView
import valnevik.com.cabinet.ui.adapter.cards.CardsAdapter
import valnevik.com.cabinet.ui.adapter.cards.model.CardsListItem
import valnevik.com.cabinet.ui.fragment.CardInfoDialogFragment
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityCardPaymentDetailBinding
import valnevik.com.exceptions.AuthorizationException
import valnevik.com.util.PreferencesUtil

import com.valnevik.R

class CardPaymentDetailActivity : BaseUpActivity(), LoadCardsView, CardsAdapter.OnCardClickListener,
    GetAddCardLinkView, GetPaymentLinkView {

    /**
     * Built on first access, so the access in onDestroy creates it if nothing used it earlier; the
     * activity is passed in the first and last argument positions.
     */
    val cardsPresenter by lazy {
        CardsPresenter(this, null, null, null, this)
    }

    val getPaymentLinkPresenter by lazy {
        GetPaymentLinkPresenter(this)
    }

    /**
     * Assigned in setupViews; setupAdapter and onShowMoreClicked throw
     * UninitializedPropertyAccessException if they run before that.
     */
    lateinit var cardsAdapter: CardsAdapter

    lateinit var binding: ActivityCardPaymentDetailBinding

    /**
     * Set only in onCardsLoadComplete and holds the full list, while the adapter may show a
     * three-card slice; setupAdapter with non-null cards and onShowMoreClicked read it, so they
     * must not run before cards load.
     */
    lateinit var loadedCards: List<Card>

    /**
     * A missing extra gives false, which selects the avia variants of every analytics event name
     * below.
     */
    val isRailways by lazy {
        intent.getBooleanExtra("is_railways", false)
    }

    /**
     * Type is String? because the extra may be absent; the value goes into the action-bar title
     * and the saved-card link request.
     */
    val orderId by lazy {
        intent.getStringExtra("payOrderId")
    }

    companion object {

        /**
         * These extra keys must match the ones read by the lazy properties and handlers; companyId
         * and replenishment are not set here, so screens started this way read null and false for
         * them.
         */
        fun start(context: Context, orderId: String, email: String, isRailways: Boolean, isFromBooking: Boolean) {
            val intent = Intent(context, CardPaymentDetailActivity::class.java).apply {
                putExtra("payOrderId", orderId)
                putExtra("is_railways", isRailways)
                putExtra("userEmail", email)
                putExtra("is_from_booking", isFromBooking)
            }

            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupActionBar and setupViews, because both use the binding or the
        // content it inflates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_payment_detail)

        setupActionBar()

        setupViews(savedInstanceState)

        // Screen event: the rail name when isRailways, otherwise one of two avia names chosen by
        // the is_from_booking extra, which defaults to false.
        reportAnalyticsEvent(this, if (isRailways) "rail_payment_methods_window" else {
            if (intent.getBooleanExtra("is_from_booking", false)) "avia_payment_methods_window_from_booking" else
                "avia_payment_methods_window" }, Bundle())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        cardsAdapter = CardsAdapter()
        cardsAdapter.setOnCardClickListener(this)
        binding.cardsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cardsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Guests get no request: the error path draws the list without a saved-cards section and
        // leaves loadedCards unset.
        if (!PreferencesUtil.isUserAuthorized(this)) {
            onCardsLoadError(AuthorizationException())
            return
        }

        // onCardsLoadComplete or onCardsLoadError hides this dialog.
        showProgressDialog(R.string.wait)
        cardsPresenter.loadCustomerCards(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_cards, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are lazy, so a presenter that was never used is created here just to be
        // released.
        cardsPresenter.onDestroy()
        getPaymentLinkPresenter.onDestroy()
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar!!.title = getString(R.string.order_payment_fmt, orderId)
    }

    override fun onCardClicked(card: Card, clickedView: View) {
        // Inactive cards only show a toast; no analytics event or link request is sent.
        if (!card.isActive()) {
            Toast.makeText(this, R.string.inactive_card_payment, Toast.LENGTH_LONG).show()
            return
        }

        reportAnalyticsEvent(this, if (isRailways) "railway_bank_card_pay_pressed" else "avia_bank_card_pay_pressed", Bundle())

        showProgressDialog(R.string.wait)
        // The link is tied to the card through card.hash; the result arrives in one of the link
        // callbacks below, each of which hides the dialog.
        getPaymentLinkPresenter.loadCardPaymentLink(orderId, PreferencesUtil.getAuthorizedUser(this)!!.id, card.hash)
    }

    /**
     * Item 1 stays on this screen and requests a generic payment link. Every other item opens
     * PaymentDetailActivity and passes the order context on to it.
     */
    override fun onBankCardClicked(paymentItem: Int) {
        if (paymentItem == 1) {
            reportAnalyticsEvent(this, if (isRailways) "railway_bank_card_pay_pressed" else "avia_bank_card_pay_pressed", Bundle())

            val orderId = intent.getStringExtra("payOrderId")
            // Guests send a null user id, so only the order id identifies the payment.
            val paymentLinkRequest = PaymentLinkRequest.Builder()
                .withUserId(
                    if (PreferencesUtil.isUserAuthorized(this)) PreferencesUtil.getAuthorizedUser(
                        this
                    )!!.id else null
                )
                .withOrderId(orderId)
                .build()
            getPaymentLinkPresenter.loadPaymentLink(paymentLinkRequest.requestParams)
            showProgressDialog(R.string.wait)
            return
        }

        // Read before the local val intent below shadows the activity's launch intent.
        val userEmail = intent.getStringExtra("userEmail")

        val intent = Intent(this, PaymentDetailActivity::class.java).apply {
            putExtra("paymentItem", paymentItem)
            putExtra("payOrderId", orderId)
            putExtra("paymentCouldPay", true)
            putExtra("userEmail", userEmail)
            // The qualifier reads the activity's launch intent, not the Intent being built.
            putExtra("companyId", this@CardPaymentDetailActivity.intent.getStringExtra("companyId"))
            putExtra("is_railways", this@CardPaymentDetailActivity.intent.getBooleanExtra("is_railways", false))
        }

        // Maps the item to its analytics name, for example item 3 on an avia order gives
        // "avia_order_qiwi_terminal_pressed" and item 7 falls to else, giving a bank-card-chosen
        // name.
        val eventName = when (paymentItem) {
            1 -> if (isRailways) "railway_order_bank_card_chosen" else "avia_order_bank_card_chosen"
            2 -> if (isRailways) "railway_order_bank_card_chosen" else "avia_order_bank_card_chosen"
            3 -> if (isRailways) "railway_order_qiwi_terminal_pressed" else "avia_order_qiwi_terminal_pressed"
            4 -> if (isRailways) "railway_order_internet_banking_pressed" else "avia_order_internet_banking_pressed"
            else -> if (isRailways) "railway_order_bank_card_chosen" else "avia_order_bank_card_chosen"
        }

        reportAnalyticsEvent(this, eventName, Bundle())

        startActivity(intent)
    }

    override fun onOtherMethodsClicked() = Unit

    /**
     * Guests go to authorization with request code 2; a successful return reloads the cards in
     * onActivityResult.
     */
    override fun onAddCardClicked() {
        if (!PreferencesUtil.isUserAuthorized(this)) {
            startActivityForResult(ChocoAuthorization.getIntent(this), 2)
            return
        }

        val eventName = if (isRailways) "railway_add_card_button_pressed" else "avia_add_card_button_pressed"

        reportAnalyticsEvent(this, eventName, Bundle())

        showProgressDialog(R.string.wait)
        // onLinkLoadComplete opens the returned link under the add-card title with request code 1.
        cardsPresenter.getAddCardLink(PreferencesUtil.getAuthorizedUser(this)!!.id)
    }

    override fun onShowMoreClicked(isExpanded: Boolean) {
        // isExpanded true collapses back to the first three cards; false shows every loaded card. The
        // show-more row exists only when more than three cards loaded, so subList(0, 3) has enough
        // items.
        val filteredCards = if (isExpanded) loadedCards.subList(0, 3) else loadedCards
        setupAdapter(filteredCards)
    }

    /**
     * With 5 cards, the first three are drawn plus a show-more row; with 2 cards, both are drawn
     * with no row.
     */
    override fun onCardsLoadComplete(cards: List<Card>) {
        hideProgressDialog()
        // Must be stored before setupAdapter, which reads loadedCards.size.
        loadedCards = cards

        if (cards.size > 3) {
            setupAdapter(cards.subList(0, 3))
            return
        }

        setupAdapter(cards)
    }

    /**
     * The throwable is not inspected; any failure draws the list without saved cards.
     */
    override fun onCardsLoadError(throwable: Throwable) {
        hideProgressDialog()
        setupAdapter(null)
    }

    /**
     * Order: saved-cards header, card rows and an optional show-more row, then always the add-card
     * section, the no-save section and methods 1, 3 and 4, with 7 added for corporate accounts.
     * Passing null drops the saved-card part; an empty list still shows its header.
     */
    fun setupAdapter(cards: List<Card>?) {
        val cardsListItems = mutableListOf<CardsListItem>()

        if (cards != null) {
            cardsListItems.add(CardsListItem.CardSectionItem(getString(R.string.section_saved_cards)))

            cards.forEach {
                cardsListItems.add(CardsListItem.CardItem(it))
            }

            // Tests loadedCards rather than cards, so the row stays after expanding and can
            // collapse the list again.
            if (loadedCards.size > 3) {
                cardsListItems.add(CardsListItem.ShowMoreItem())
            }
        }

        with(cardsListItems) {
            add(CardsListItem.CardSectionItem(getString(R.string.section_add_card)))
            add(CardsListItem.AddCardItem())
            add(CardsListItem.CardSectionItem(getString(R.string.payment_without_save)))
            add(CardsListItem.OtherPaymentItem(1))
            add(CardsListItem.OtherPaymentItem(3))
            add(CardsListItem.OtherPaymentItem(4))

            // Method 7 is skipped when the replenishment extra is true; launches through start
            // never set it, so it defaults to false there.
            if (PreferencesUtil.isAccountCorporate(baseContext) && !intent.getBooleanExtra("replenishment", false)) {
                add(CardsListItem.OtherPaymentItem(7))
            }
        }

        cardsAdapter.setCards(cardsListItems)
    }

    override fun onLoadError(throwable: Throwable) {
        hideProgressDialog()
    }

    override fun onLoadSuccess(link: String) {
        hideProgressDialog()
        cardsAdapter.setShimmerStop(true)

        // Wraps the raw link string so PaymentActivity gets the same type that onLinkLoadSuccess
        // passes straight through.
        val paymentLinkResponse = PaymentLinkResponse().apply {
            this.paymentLink = link
        }

        val title = getString(R.string.activity_booking_payment_title)
        PaymentActivity.start(this, paymentLinkResponse, title, isRailways, intent.getBooleanExtra("is_from_booking", false))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_show_info) {
            val infoDialogFragment = CardInfoDialogFragment()
            infoDialogFragment.show(
                supportFragmentManager,
                infoDialogFragment.tag
            )
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1 - returned from the add card page, 2 - returned from authorization
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            val userId = PreferencesUtil.getAuthorizedUser(this)!!.id
            cardsPresenter.loadCustomerCards(userId)
        }
    }

    override fun onLinkLoadComplete(link: String) {
        hideProgressDialog()
        val paymentLinkResult = PaymentLinkResponse().apply {
            this.paymentLink = link
        }

        val title = getString(R.string.add_card)
        // Request code 1 makes a successful return reload the cards, so a newly added card
        // appears.
        startActivityForResult(PaymentActivity.getIntent(this, paymentLinkResult, title, isRailways, intent.getBooleanExtra("is_from_booking", false)),
            1)
    }

    override fun onLinkLoadSuccess(paymentLinkResponse: PaymentLinkResponse) {
        hideProgressDialog()

        val title = getString(R.string.activity_booking_payment_title)
        PaymentActivity.start(this, paymentLinkResponse, title, isRailways, intent.getBooleanExtra("is_from_booking", false))
    }

    /**
     * Failure only hides the dialog; no message is shown.
     */
    override fun onLinkLoadError(throwable: Throwable) {
        hideProgressDialog()
    }
}
