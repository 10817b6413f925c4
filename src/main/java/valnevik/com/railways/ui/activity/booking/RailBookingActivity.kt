/*
 * Collects passenger, document and contact data for a rail booking, checks it, and sends a prebook
 * request through PrebookPresenter, then opens payment with the returned order id. A
 * RailBookingHeaderAdapter is built around the shared RailBookingRequest, and this activity
 * registers as its listener for document type, citizenship, passenger, phone code, conditions and
 * document focus events. Those callbacks open choosers whose results return through the dialog
 * callback or onActivityResult and are applied to the passenger index stored in
 * lastChosenPassenger. Cached contacts and passengers are loaded once the adapter exists, and
 * passengers are cached again in onStop; onBookComplete or onBookError hides the progress dialog
 * that onClick shows.
 */
package valnevik.com.railways.ui.activity.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.avia.ui.activity.booking.ShowRulesActivity
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.cabinet.ui.activity.PassengersActivity
import valnevik.com.common.adapter.BookingHeaderAdapter
import valnevik.com.common.adapter.BookingItemsAdapter
import valnevik.com.common.model.Contacts
import valnevik.com.common.ui.activity.ChooseCitizenshipActivity
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityOrderRailwaysTicketsBinding
import valnevik.com.railways.model.DocumentType
import valnevik.com.railways.model.RailwaysBookingParams
import valnevik.com.railways.model.prebook.PrebookResponse
import valnevik.com.railways.model.request.NewSearchPlaceRequest
import valnevik.com.railways.model.request.RailBookingRequest
import valnevik.com.railways.presenter.PrebookPresenter
import valnevik.com.railways.presenter.view.PrebookView
import valnevik.com.railways.ui.activity.payment.RailPaymentActivity
import valnevik.com.railways.ui.adapter.RailBookingHeaderAdapter
import valnevik.com.railways.ui.adapter.RailBookingItemsAdapter
import valnevik.com.railways.ui.fragment.DocumentTypesDialogFragment
import valnevik.com.util.InfoItemsProvider
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.railways.RailBookingPreferences

import com.valnevik.R
import com.valnevik.database.entities.Citizenship
import com.valnevik.database.viewmodel.CitizenshipViewModel
import com.google.firebase.iid.FirebaseInstanceId
import com.galnemex.extensionkit.toastLong
import com.yandex.metrica.YandexMetrica

class RailBookingActivity : BaseUpActivity(), PrebookView, RailBookingItemsAdapter.OnChooseDocumentTypeClickedListener,
    BookingItemsAdapter.OnChooseCitizenshipClickedListener,
    BookingItemsAdapter.OnChoosePassengerSectionClickListener,
    BookingItemsAdapter.OnChoosePhoneCodeClickedListener, BookingHeaderAdapter.OnConditionsItemClickedListener,
    DocumentTypesDialogFragment.OnDocumentTypeClickedListener, RailBookingItemsAdapter.OnDocumentFieldFocusChangeListener,
    View.OnClickListener {

    /**
     * Lazy, so the view model is created on the first saveUserContacts or updatePassenger call
     * that needs a citizenship lookup.
     */
    val citizenshipViewModel by lazy { CitizenshipViewModel(application) }
    var adapter: RailBookingHeaderAdapter? = null

    /**
     * Index of the passenger a chooser was opened for; it is set before the chooser opens and read
     * when the result arrives. The document type, citizenship and passenger choosers all share it,
     * so the last one opened decides which passenger gets the result. Starts at 0.
     */
    var lastChosenPassenger: Int = 0
    /**
     * Holds the dialog shown most recently so that onDocumentTypeClicked can dismiss it.
     */
    var typesDialogFragment : DocumentTypesDialogFragment? = null

    lateinit var binding: ActivityOrderRailwaysTicketsBinding

    /**
     * Null when start was given a null request, and in that case onClick calls prebook instead of
     * prebookNew.
     */
    val searchPlaceRequest by lazy {
        intent.getParcelableExtra<NewSearchPlaceRequest>("search_places_request")
    }

    /**
     * Writes the cached contacts into bookingRequest by item type, then refreshes the adapter's
     * contact rows. The phone code is written only when the cached contacts hold a citizenship;
     * with nothing cached, only the refresh runs.
     */
    fun loadCachedContacts() {
        // item types: 9 - email, 8 - phone number, 7 - phone code
        PreferencesUtil.getCachedContacts(this)?.let {
            bookingRequest.setValueByItemType(it.email, 9)
            bookingRequest.setValueByItemType(it.phoneNumber, 8)
            it.citizenship?.let { citizenship ->
                bookingRequest.setValueByItemType(citizenship.phoneCode, 7)
            }
        }
        adapter?.updateContacts()
    }

    /**
     * The adapter's passengers are replaced only when the cache holds at least one passenger, so
     * an empty cache keeps the rows the adapter started with.
     */
    fun loadCachedPassengers(){
        val passengers = PreferencesUtil.getCachedRailPassengers(this)
        if (passengers.isNotEmpty()){
            adapter?.setPassengers(this, passengers)
        }
    }


    companion object {

        /**
         * The extra keys must match the ones read in onCreate and by searchPlaceRequest.
         */
        fun start(context: Context, railwaysBookingParams: RailwaysBookingParams, request: NewSearchPlaceRequest?) {
            val intent = Intent(context, RailBookingActivity::class.java)
            intent.putExtra("booking_params", railwaysBookingParams)
            intent.putExtra("search_places_request", request)
            context.startActivity(intent)
        }
    }

    var railwaysBookingParams: RailwaysBookingParams? = null
    var presenter: PrebookPresenter? = null
    /**
     * The adapter gets this same instance in setupViews, so edits made in its rows land here;
     * onClick and onBookComplete read from it.
     */
    var bookingRequest = RailBookingRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_railways_tickets)
        setNavbarColor(R.color.colorAccentDark)
        railwaysBookingParams = intent.getParcelableExtra("booking_params")
        // The booking_params extra is required; without it the !! throws before any view is set
        // up.
        bookingRequest.initWithBookingParams(railwaysBookingParams!!)
        setupActionBar()
        setupViews(savedInstanceState)
        // Analytics are reported only on a fresh start, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            setupAnalytics()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    fun setupAnalytics() {
        YandexMetrica.reportEvent("railways_begin_checkout")
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        presenter = PrebookPresenter(this)

        val bookingParams = railwaysBookingParams!!
        // The item list is built from the required passenger data and the number of selected
        // places.
        val itemsProvider = InfoItemsProvider.prepareRailBookingItems(this,
            bookingParams.requiredPaxData, bookingParams.selectedPlaces.size)

        adapter = RailBookingHeaderAdapter(itemsProvider, bookingRequest, railwaysBookingParams!!,
            railwaysBookingParams!!.defaultAdultDocumentType, railwaysBookingParams!!.defaultChildDocumentType,
            this)
        adapter?.setDocumentTypeClickedListener(this)
        adapter?.setOnChooseCitizenshipClickedListener(this)
        adapter?.setOnChoosePassengerSectionClickListener(this)
        adapter?.setOnChoosePhoneCodeClickedListener(this)
        adapter?.setOnConditionsItemClickedListener(this)
        adapter?.setOnDocumentFieldFocusChangeListener(this)

        binding.orderItemsView.adapter = adapter
        binding.bookButton.setOnClickListener(this)

        // These calls must come after the adapter is created, because both write through it;
        // called earlier, the adapter?. calls would be skipped.
        loadCachedContacts()
        loadCachedPassengers()
    }

    override fun onResume() {
        super.onResume()
        val orderId = PreferencesUtil.railwaysBookOrderId(this)
        // The adapter is re-attached and the dialog hidden when an order id is stored or the
        // stored booking time differs from 1L. For example, a null id with time 1L changes
        // nothing, while id "42" triggers the refresh.
        if (!orderId.isNullOrEmpty() || PreferencesUtil.railwaysBookingTime(this) != 1L) {
            binding.orderItemsView.adapter = adapter
            hideTrainProgressDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        // Relies on setupViews having created the adapter.
        PreferencesUtil.cacheRailPassengers(this, adapter!!.getCabinetPassengers())
    }

    override fun onClick(view: View) {
        // -1 means every item passed; any other value is a list position, used below as the scroll
        // target.
        val errorIndex = adapter!!.validateItems()
        reportAnalyticsEvent("railway_booking_book_button_pressed", Bundle().apply {
            putBoolean("rail_params_key_user_authorized", PreferencesUtil.isUserAuthorized(this@RailBookingActivity))
        })
        // The passengers are copied into the request before the checks below, so a rejected
        // attempt still updates the request.
        bookingRequest.setPassengers(adapter!!.getCabinetPassengers())
        if (errorIndex != -1) {
            binding.orderItemsView.smoothScrollToPosition(errorIndex)
            reportAnalyticsEvent("railway_booking_field_validation_error", Bundle.EMPTY)
            return
        }
        // A conditions value of "0" blocks booking: the agreement error is shown and the list
        // scrolls to its last position.
        if (bookingRequest.conditions == "0") {
            adapter!!.setShowAgreementError(true)
            binding.orderItemsView.smoothScrollToPosition(adapter!!.itemCount - 1)
            return
        }

        showTrainProgressDialog(R.string.wait)

        // With a stored order id and a booking time other than 1L, prebooking is skipped and
        // payment opens with the stored id. The progress dialog stays up and is hidden by onResume
        // when the user comes back.
        if (PreferencesUtil.railwaysBookOrderId(this) != null && PreferencesUtil.railwaysBookingTime(this) != 1L) {
            val intent = Intent(this@RailBookingActivity, RailPaymentActivity::class.java)
            intent.putExtra("order_id", PreferencesUtil.railwaysBookOrderId(this))
            startActivity(intent)
        } else {
            // A search place request selects prebookNew with the request attached to
            // bookingRequest; without one, the plain prebook call is used.
            searchPlaceRequest?.let {
                bookingRequest.placeRequest = it
                presenter?.prebookNew(bookingRequest, railwaysBookingParams)
            } ?: run {
                presenter?.prebook(bookingRequest, railwaysBookingParams!!)
            }
        }
        // Reported on every path that got past the checks, including the direct jump to payment.
        reportAnalyticsEvent("railway_booking_pressed", Bundle.EMPTY)
    }

    override fun onRulesClicked() {
        // No impl
    }

    override fun onChooseDocumentTypeClicked(lastChosenPassenger: Int) {
        this.lastChosenPassenger = lastChosenPassenger
        showDocumentTypeChooser()
    }

    fun showDocumentTypeChooser(){
        // The list always comes from the adult document types, whichever passenger the chooser is
        // for.
        val dialogFragment = DocumentTypesDialogFragment.getInstance(railwaysBookingParams!!.getAdultDocumentTypes()
            .documentTypeValues)
        dialogFragment.setOnDocumentTypeClickedListener(this)
        dialogFragment.show(supportFragmentManager, dialogFragment.tag)
        typesDialogFragment = dialogFragment
    }

    override fun onDocumentTypeClicked(documentType: DocumentType) {
        reportAnalyticsEvent("railway_booking_document_type_selected", Bundle.EMPTY)
        typesDialogFragment?.dismiss()
        // Applies the type to the passenger recorded in onChooseDocumentTypeClicked.
        adapter?.updatePassengerDocumentType(documentType, lastChosenPassenger)
    }

    override fun onScanDocumentClicked(position: Int) {
        //No impl
    }

    override fun onChooseCitizenshipClicked(lastChosenPassenger: Int) {
        this.lastChosenPassenger = lastChosenPassenger
        startNationalityActivity(1)
    }

    override fun onChoosePhoneCodeClicked() {
        startNationalityActivity(2)
    }

    override fun onChoosePassengerClicked(position: Int, lastChosenPassenger: Int) {
        this.lastChosenPassenger = lastChosenPassenger
        startChoosePassengerActivity()
    }

    /**
     * Finds the first citizenship whose phone code matches, or null when none does, and caches the
     * contacts with it. The observer stays tied to the activity lifecycle, so each later emission
     * rewrites the cache, and each call adds one more observer.
     */
    override fun saveUserContacts(phone: String, email: String, phoneCode: String) {
        citizenshipViewModel.getAllCitizenships().observe(this, Observer<List<Citizenship>> { citizenships ->
            val citizenship = citizenships.find { it.phoneCode == phoneCode }
            PreferencesUtil.setCachedContacts(this@RailBookingActivity, Contacts(email, phone, citizenship))
        })
    }

    override fun onOfferClicked() {
        openOfferActivity()
    }

    fun openOfferActivity() {
        val offerUrl = getString(R.string.oferta_railways)
        ShowRulesActivity.startRailwaysRules(this, offerUrl)
    }

    /**
     * On success the order id falls back to "" when the response has no data.
     */
    override fun onBookComplete(prebookResponse: PrebookResponse) {
        hideTrainProgressDialog()
        if (prebookResponse.isSuccess()) {
            val orderId = prebookResponse.data?.orderId ?: ""
            reportAnalyticsEvent("rw_success_booking", bundleOf("order_id" to orderId))
            val phone = bookingRequest.phoneCode + bookingRequest.phoneNumber
            // The push token is sent only when the instance id lookup succeeds, but payment opens
            // in the complete listener, so it opens whether the lookup succeeds or fails.
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { instanceIdResult ->
                    presenter?.sendPushToken(phone, instanceIdResult.token, Build.MODEL, Build.VERSION.RELEASE)
                }
                .addOnCompleteListener {
                    reportAnalyticsEvent("railway_booking_book_success", Bundle())
                    val intent = Intent(this@RailBookingActivity, RailPaymentActivity::class.java)
                    // Removes every double quote, so an id of "\"123\"" becomes 123.
                    intent.putExtra("order_id", orderId
                        .replace("\"".toRegex(), ""))
                    startActivity(intent)

                }
        } else {
            // The server description is shown when present, otherwise a generic error text.
            val message = prebookResponse.dsc ?: getString(R.string.search_error_text)
            reportAnalyticsEvent("railway_booking_book_error", Bundle().apply {
                putString("errorRailways", message)
            })
            toastLong(message)
        }
    }

    override fun onBookError(throwable: Throwable) {
        // The message goes only to analytics; the user sees the generic HTTP error.
        val message = throwable.message ?: getString(R.string.search_error_text)
        reportAnalyticsEvent("railway_booking_book_error", Bundle().apply {
            putString("errorRailways", message)
        })
        hideTrainProgressDialog()
        showHttpError()
    }

    override fun onDocumentFieldFocusChanged(guideMessage: String?, isFocused: Boolean) {
        // The guide text is set even when the view is hidden.
        binding.guideText.text = guideMessage
        binding.guideView.visibility = if (isFocused) View.VISIBLE else View.GONE
    }

    fun startChoosePassengerActivity() {
        // Unauthorized users go to authorization first; request code 2 in onActivityResult reloads
        // contacts and calls this method again.
        if (!PreferencesUtil.isUserAuthorized(this)) {
            startActivityForResult(ChocoAuthorization.getIntent(this), 2)
            return
        }
        startActivityForResult(PassengersActivity.getIntent(this, true), 1)
    }

    /**
     * The value is passed to the chooser and also selects the request code: 1 maps to 3 and
     * anything else to 4.
     */
    fun startNationalityActivity(nationalityItemToShow: Int) {
        val intent = Intent(this, ChooseCitizenshipActivity::class.java)
        intent.putExtra("nationalityItemToShow", nationalityItemToShow)

        // item 1 is the passenger citizenship, anything else the contact phone code
        startActivityForResult(intent,
            if (nationalityItemToShow == 1)
                3
            else
                4)
    }

    /**
     * Both citizenship choosers report a choice with result code 4 rather than RESULT_OK. The
     * authorization case checks the login again before going on.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request codes: 1 - passenger, 2 - authorization, 3 - passenger citizenship, 4 - phone code
        when (requestCode) {
            3 -> {
                if (resultCode == 4) {
                    val nationality = data!!.getParcelableExtra<Citizenship>("chosenNationality")
                    adapter!!.updatePassengerCitizenship(nationality, lastChosenPassenger)
                }
            }
            4 ->
                if (resultCode == 4) {
                    val nationality = data!!.getParcelableExtra<Citizenship>("chosenNationality")
                    adapter?.updatePhoneCode(nationality)
                }
            1 ->
                if (resultCode == Activity.RESULT_OK)
                    processChoosePassengerResult(data!!)
            2 ->
                if (resultCode == Activity.RESULT_OK && PreferencesUtil.isUserAuthorized(this)) {
                    loadCachedContacts()
                    startChoosePassengerActivity()
                }
        }
    }

    /**
     * Prepares a picked saved passenger: ageId takes the stored index, preferences start from
     * defaults with the passenger's tariff, and the document type is the child default when those
     * preferences mark a child, otherwise the adult default. A null passenger updates nothing.
     */
    fun processChoosePassengerResult(data: Intent) {
        val passenger = data.getParcelableExtra<CabinetPassenger>("passenger")

        passenger?.ageId = lastChosenPassenger

        val preferences = RailBookingPreferences.getDefaultInstance(this).apply {
            setCurrentTariff(passenger?.tariff)
        }
        passenger?.preferences = preferences
        passenger?.documentType = if (passenger?.preferences?.isChild == true)
            railwaysBookingParams!!.defaultChildDocumentType
        else
            railwaysBookingParams!!.defaultAdultDocumentType

        passenger?.let { updatePassenger(it) }
    }

    /**
     * With a residence, the citizenship is looked up through the view model and the update runs on
     * each emission, using lastChosenPassenger as it is at that moment. Without a residence, the
     * update runs at once with a null citizenship.
     */
    fun updatePassenger(passenger: CabinetPassenger) {
        passenger.residence?.let { residence ->
            citizenshipViewModel.getCitizenship(residence).observe(this, Observer<Citizenship?> {
                adapter!!.updatePassenger(passenger, it, lastChosenPassenger)
            })
        } ?: adapter!!.updatePassenger(passenger, null, lastChosenPassenger)
    }
}
