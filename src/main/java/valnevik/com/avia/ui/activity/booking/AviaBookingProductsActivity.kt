/*
 * Shows the optional extras for a flight booking (insurance, visa, SMS, luggage packing, seats,
 * extra luggage and meals) and passes the choices on to the contacts step. onCreate loads
 * combination data. Its callback then loads the booking products, and that callback calls
 * setupProducts, which waits for the airports LiveData before it builds segments, products and the
 * list adapter. User choices are written into both bookingProductData and bookingRequest. Seat,
 * luggage and meal screens return their results through onActivityResult. The continue button
 * validates the products, and handleResponse then opens the contacts screen, shows an error or
 * walks through warnings one by one.
 */
package valnevik.com.avia.ui.activity.booking

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.booking.BookingParams
import valnevik.com.avia.model.booking.products.AncillaryInfo
import valnevik.com.avia.model.booking.products.AncillaryProduct
import valnevik.com.avia.model.booking.products.AviaBookingProduct
import valnevik.com.avia.model.booking.request.AviaBookingRequest
import valnevik.com.avia.model.booking.request.SeatMapRequest
import valnevik.com.avia.model.booking.response.BookingProductsResponse
import valnevik.com.avia.model.booking.response.CombinationDataResponse
import valnevik.com.avia.model.booking.response.InfoValidationResponse
import valnevik.com.avia.model.booking.seats.RowDetail
import valnevik.com.avia.model.booking.seats.SegmentData
import valnevik.com.avia.presenter.booking.BookingProductsPresenter
import valnevik.com.avia.presenter.booking.BookingProductsView
import valnevik.com.avia.presenter.booking.CombinationDataPresenter
import valnevik.com.avia.presenter.booking.CombinationDataView
import valnevik.com.avia.presenter.booking.ProductValidationPresenter
import valnevik.com.avia.presenter.booking.ProductValidationView
import valnevik.com.avia.ui.activity.args.SelectSeatsActivityArgs
import valnevik.com.avia.ui.activity.search.SearchAviaActivity
import valnevik.com.avia.ui.adapter.booking.AviaBookingProductsAdapter
import valnevik.com.avia.ui.adapter.booking.model.BookingProductData
import valnevik.com.avia.ui.adapter.booking.model.KiwiLuggage
import valnevik.com.avia.ui.adapter.booking.model.KiwiPaxLuggage
import valnevik.com.avia.ui.adapter.booking.model.LuggageInfo
import valnevik.com.avia.ui.adapter.booking.model.LuggageState
import valnevik.com.avia.ui.fragment.booking.BookingProductDetailDialogFragment
import valnevik.com.cabinet.model.CabinetPassenger
import valnevik.com.common.model.SimpleListItem
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.common.ui.fragment.SelectBottomSheet
import valnevik.com.databinding.ActivityAviaBookingProductsBinding
import valnevik.com.util.CabinSeatUtils
import valnevik.com.util.DialogFactory
import valnevik.com.util.FlightUtils
import valnevik.com.util.InfoItemsProvider
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.int_
import valnevik.com.util.stringify
import com.valnevik.R
import com.valnevik.database.entities.Airport
import com.valnevik.database.viewmodel.AirportsViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Acts as the callback target for all three presenters, so every load or validation result arrives
 * back in one of the overridden on* methods below.
 */
class AviaBookingProductsActivity : BaseUpActivity(), CombinationDataView, BookingProductsView,
    ProductValidationView {

    private lateinit var activityBinding: ActivityAviaBookingProductsBinding
    /**
     * Last luggage product returned by the ancillary screen. When it is set, reopening the screen
     * starts from it instead of a fresh product, so earlier selections are kept.
     */
    var ancillaryLuggage: AncillaryProduct? = null
    /**
     * Same role as ancillaryLuggage, but for the meal ancillary screen (request code 2).
     */
    var ancillaryMeal: AncillaryProduct? = null
    /**
     * Created only inside the airports observer in setupProducts. Any method that touches it
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var bookingProductsAdapter: AviaBookingProductsAdapter
    /**
     * Assigned in onLoadBookingProductsComplete. getBookingProduct reads it, so it must be set
     * before setupProducts runs.
     */
    private lateinit var bookingProductsResponse: BookingProductsResponse
    /**
     * Assigned in onCombinationDataLoaded, which happens before the products request is sent, so
     * it is already set when setupProducts uses it.
     */
    private lateinit var combinationDataResponse: CombinationDataResponse
    private lateinit var productDetailFragment: BookingProductDetailDialogFragment
    /**
     * Seat choices parsed from the seat screen's JSON result. It stays null until the first seat
     * result and is passed back to the seat screen so earlier choices show again.
     */
    private var selectedSeats: Map<String, Set<Map<String, Set<RowDetail>>>>? = null
    /**
     * Initialized only after a seat result. startContactsActivity checks isInitialized to decide
     * whether to pass it on.
     */
    private lateinit var seatMapRequest: SeatMapRequest
    /**
     * Filled in setupProducts. updateSegmentDataWithSelectedSeats needs it, and it is reachable
     * only after the adapter exists.
     */
    private lateinit var segmentDataList: List<SegmentData>
    lateinit var selectBottomSheet: SelectBottomSheet

    val combinationDataPresenter by lazy { CombinationDataPresenter(this) }
    val bookingProductsPresenter by lazy { BookingProductsPresenter(this) }

    /**
     * Read once from the extra put by start. The cast throws if the extra is missing or of another
     * type.
     */
    val bookingRequest: AviaBookingRequest by lazy {
        intent.getParcelableExtra<Parcelable>(BOOKING_REQUEST) as AviaBookingRequest
    }
    val bookingParams: BookingParams by lazy {
        intent.getParcelableExtra<Parcelable>(BOOKING_PARAMS) as BookingParams
    }
    /**
     * Shared model of chosen products. The adapter, bookingRequest.additionalProducts and the
     * detail dialog listener all read or update it.
     */
    val bookingProductData: BookingProductData by lazy {
        BookingProductData()
    }
    val validationPresenter: ProductValidationPresenter by lazy {
        ProductValidationPresenter(this)
    }

    /**
     * Its airports LiveData drives setupProducts. The list is also passed on to segment and
     * ancillary helpers.
     */
    val airportsViewModel: AirportsViewModel by lazy {
        ViewModelProviders.of(this).get(AirportsViewModel::class.java)
    }

    companion object {

        private val BOOKING_REQUEST = "booking_request"
        private val BOOKING_PARAMS = "booking_params"

        /**
         * Puts both parcelables under the private keys that the lazy properties read back.
         */
        fun start(
            context: Context,
            bookingRequest: AviaBookingRequest,
            bookingParams: BookingParams
        ) {
            val intent = Intent(context, AviaBookingProductsActivity::class.java)
            intent.putExtra(BOOKING_REQUEST, bookingRequest)
            intent.putExtra(BOOKING_PARAMS, bookingParams)
            context.startActivity(intent)
        }
    }

    /**
     * True if at least one passenger is not local. With no passengers it returns false.
     * setupProducts uses it to leave out flight insurance.
     */
    fun containsForeigner(): Boolean {
        return bookingRequest.passengers.any { cabinetPassenger -> !cabinetPassenger.isLocal }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCombinationDataError(e: Throwable) {
        showHttpError()
    }

    /**
     * Second step of the load chain. The user id falls back to an empty string when nobody is
     * signed in, and the product flag is sent as an int.
     */
    override fun onCombinationDataLoaded(response: CombinationDataResponse) {
        combinationDataResponse = response
        bookingProductsPresenter.loadBookingProducts(
            bookingParams.sessionId,
            bookingParams.combinationId,
            PreferencesUtil.getAuthorizedUser(this)?.id
                ?: "",
            PreferencesUtil.productAbEnabled(this).int_()
        )
    }

    /**
     * The binding must be set before setupViews, because setupViews assigns the list's layout
     * manager through it. The last call starts the whole load chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_avia_booking_products)
        setupActionBar()
        setupViews(savedInstanceState)
        reportAnalyticsEvent(this, "avia_booking_products_window", Bundle())
        combinationDataPresenter.loadCombinationData(
            bookingParams.sessionId,
            bookingParams.combinationId,
            bookingParams.fareFamilyId
        )
    }

    /**
     * The progress view is hidden on both success and error. Only success goes on to build the
     * list.
     */
    override fun onLoadBookingProductsComplete(response: BookingProductsResponse) {
        ViewUtils.hideView(activityBinding.progress, true)
        bookingProductsResponse = response
        setupProducts()
    }

    override fun onLoadBookingProductsError(throwable: Throwable) {
        ViewUtils.hideView(activityBinding.progress, true)
        showHttpError()
    }

    /**
     * Closes the progress dialog opened by the continue button before the response code is
     * handled.
     */
    override fun onProductValidationComplete(response: InfoValidationResponse) {
        hideProgressDialog()
        handleResponse(response)
    }

    override fun onProductValidationError(throwable: Throwable) {
        hideProgressDialog()
        showHttpError()
    }

    /**
     * The request codes here must match startSelectSeatsActivity (0) and openAncillaryActivity (1
     * for baggage, 2 for meal).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 0 - seat selection, 1 - additional luggage, 2 - meals
        when (requestCode) {
            0 -> if (resultCode == Activity.RESULT_OK) {
                reportAnalyticsEvent(this, "avia_book_seats_selected", Bundle())
                // The anonymous TypeToken subclass keeps the full generic type so Gson builds the
                // nested maps and sets. data!! throws if RESULT_OK arrives without an intent.
                val gson = Gson()
                selectedSeats = gson.fromJson(
                    data!!.getStringExtra("selected_seats"),
                    object :
                        TypeToken<Map<String, Set<Map<String, Set<RowDetail>>>>>() {

                    }.type
                )
                // Rebuilt from the whole selection on every seat result, replacing the previous
                // request.
                seatMapRequest = SeatMapRequest.createFromSelectedSeats(
                    selectedSeats,
                    bookingParams
                )
                // Runs only after setupProducts, because the seat screen can only be opened from
                // the adapter.
                updateSegmentDataWithSelectedSeats()
            }
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Selected luggage is pushed to the request and the adapter only when the
                    // returned product carries ancillaryInfo.
                    ancillaryLuggage =
                        data!!.getParcelableExtra("ancillary_product")
                    ancillaryLuggage?.let {
                        val updatedInfo = it.ancillaryInfo
                        updatedInfo?.let {
                            bookingRequest.setSelectedLuggages(updatedInfo.getAllSelectedAncillaries())
                            bookingProductsAdapter.setLuggageAncillaryInfo(updatedInfo)
                        }
                    }
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Mirrors the luggage branch, but stores the meal product and updates the meal
                    // selections.
                    ancillaryMeal = data!!.getParcelableExtra("ancillary_product")
                    ancillaryMeal?.let {
                        val updatedInfo = it.ancillaryInfo
                        updatedInfo?.let {
                            bookingRequest.setSelectedMeals(updatedInfo.getAllSelectedAncillaries())
                            bookingProductsAdapter.setMealAncillaryInfo(updatedInfo)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.let {
            it.title = stringify(R.string.booking_products_title)
            it.subtitle = stringify(R.string.booking_subtitle)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        activityBinding.productsList.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Matches each segment to seat-request segments by both direction id and segment id and writes
     * the matching reservations joined by commas, for example ["12A","12B"] becomes "12A,12B".
     * Segments with no match keep their earlier text. The seat price is then recomputed from the
     * whole selectedSeats map.
     */
    fun updateSegmentDataWithSelectedSeats() {
        segmentDataList.forEach { segmentData ->
            seatMapRequest.segments.forEach { segment ->
                if (segment.directionId == segmentData.directionId &&
                    segment.segmentId == segmentData.segmentId) {
                    segmentData.setSelectedSeats(segment.reservations.joinToString(","))
                }
            }
        }
        bookingProductsAdapter.setSeatsPrice(
            CabinSeatUtils.getTotalPriceForSeats(
                selectedSeats
            ).toString()
        )
        bookingProductsAdapter.setSegmentDataList(segmentDataList)
    }

    /**
     * Returns null when the product is absent or inactive. Otherwise it joins the short
     * description, the full description (only if not empty) and the productInformation short and
     * full texts, with blank lines between them. For example, short "A", empty full and info short
     * "B" give "A\n\nB".
     */
    fun getBookingProduct(type: String): AviaBookingProduct? {
        bookingProductsResponse.getProduct(type)?.let {
            if (!it.active()) return null
            val productDetails = it.productInformation?.productDetails ?: ArrayList()
            val productDetailsText = StringBuilder(it.shortDescription)
            if (it.fullDescription.isNotEmpty()) {
                productDetailsText.append("\n\n").append(it.fullDescription)
            }
            it.productInformation?.shortDescription?.let { additionalInfo ->
                productDetailsText.append("\n\n").append(additionalInfo)
            }
            it.productInformation?.fullDescription?.let { fullDescription ->
                productDetailsText.append("\n\n").append(fullDescription)
            }

            // Arguments are positional, so their order has to match the AviaBookingProduct
            // constructor. The eighth one is passed as null.
            return AviaBookingProduct(
                it.title, it.price.toString(), it.conditions, productDetailsText.toString(),
                productDetails, it.isChosen, type, null, it.products
            )
        }
        return null
    }

    /**
     * The observer runs on every airports emission. Each run rebuilds segments, products, the
     * adapter and all listeners, and replaces the adapter on the list.
     */
    fun setupProducts() {
        airportsViewModel.airports.observe(this,
            Observer<List<Airport>> { airports ->
                airports?.let {
                    segmentDataList = FlightUtils.getSegmentsFromCombinationInfo(
                        combinationDataResponse, it
                    )
                    // An empty segment list leaves any earlier segmentData in place.
                    if (segmentDataList.isNotEmpty()) {
                        bookingProductData.segmentData = segmentDataList
                    }
                    // Every passenger gets a KiwiPaxLuggage whose id is their list index, and all
                    // of them share one LuggageInfo built from the combination data.
                    if (combinationDataResponse.kiwiLuggageInfo != null) {
                        val lugaggeInfo = LuggageInfo.initWithKiwiLuggage(
                            combinationDataResponse.kiwiLuggageInfo!!
                        )
                        val paxLuggageList = mutableListOf<KiwiPaxLuggage>()
                        bookingRequest.passengers.forEachIndexed { index, passenger ->
                            paxLuggageList.add(
                                KiwiPaxLuggage(
                                    index, passenger.firstName,
                                    passenger.surname, lugaggeInfo
                                )
                            )
                        }
                        val kiwiLuggage = KiwiLuggage(
                            paxLuggages = paxLuggageList.toList(),
                            lugaggeInfo = lugaggeInfo
                        )
                        bookingProductData.kiwiLuggage = kiwiLuggage
                    }
                    // Insurance is left out whenever containsForeigner is true. Each other product
                    // is null if the response lacks it or marks it inactive.
                    bookingProductData.apply {
                        insuranceDuringFlight =
                            if (!containsForeigner()) {
                                getBookingProduct("insurance_during_flight")
                            } else null
                        visa = getBookingProduct("visa")
                        smsNotifier = getBookingProduct("sms_schedule_change_notifier")
                        smsGroup = getBookingProduct("sms_group")
                        luggagePacking = getBookingProduct("luggage_packing")
                        hasSeatReservation = combinationDataResponse.hasSeatReservation()
                        additionalLuggage = getAncillary(
                            "airflow.ancillary.baggage", it)

                        additionalMeal = getAncillary(
                            "airflow.ancillary.meal", it)
                    }
                    // Syncs the request's additional products with the freshly built data. The
                    // visa country comes straight from the raw response.
                    bookingRequest.additionalProducts.apply {
                        updateWithBookingProductData(bookingProductData)
                        visaRequestCountry = bookingProductsResponse.getProduct("visa")
                            ?.productInformation?.countryCode
                    }
                    with(bookingProductData) {
                        bookingProductsAdapter = AviaBookingProductsAdapter(
                            InfoItemsProvider.getAdditionalProductsItems(this), this, bookingRequest, bookingParams
                        )
                    }
                    with(bookingProductsAdapter) {
                        // Continue: stores the adapter's total, shows a progress dialog and starts
                        // validation. The reply arrives in onProductValidationComplete or
                        // onProductValidationError.
                        setOnButtonClickedListener {
                            bookingRequest.setTotalPrice(totalPrice)
                            showProgressDialog(R.string.wait)
                            validationPresenter.validateProducts(bookingRequest.productValidationParams)
                        }
                        // Here "it" is the airports list from the observer. The seat screen uses
                        // it to rebuild segments.
                        setOnSegmentClickedListener { position ->
                            startSelectSeatsActivity(position, it)
                        }
                        setOnLuggagePackingUpdatedListener { count ->
                            bookingRequest.additionalProducts.luggageCount = count
                        }
                        setOnProductInfoClickedListener { product ->
                            showProductDetails(product)
                        }
                        setOnChooseKiwiLuggageClickedListener { paxId ->
                            showLuggageSelectDialog(paxId)
                        }
                        // Baggage and meal open the ancillary screen with the stored product if
                        // there is one, otherwise with the fresh one. Other types are ignored.
                        setOnChooseAdditionalLuggageListener { product ->
                            when (product.type) {
                                "airflow.ancillary.baggage" -> {
                                    openAncillaryActivity(ancillaryLuggage ?: product)
                                }
                                "airflow.ancillary.meal" -> {
                                    openAncillaryActivity(ancillaryMeal ?: product)
                                }
                                else -> {}
                            }
                        }
                        activityBinding.productsList.adapter = this
                    }
                }
            })
    }

    /**
     * Toggling a product in the dialog updates the product data first, then the request from that
     * data, then only that product's row in the adapter.
     */
    fun showProductDetails(product: AviaBookingProduct) {
        productDetailFragment = BookingProductDetailDialogFragment.getInstance(product)
        productDetailFragment.setProductSwitchListener { product ->
            bookingProductData.updateProduct(product)
            bookingRequest.updateProducts(bookingProductData)
            bookingProductsAdapter.updateProductByType(product.type)
        }
        productDetailFragment.show(
            supportFragmentManager,
            productDetailFragment.tag
        )
    }

    /**
     * Reachable only from the adapter's Kiwi luggage button, so kiwiLuggage is expected to be set.
     * The !! throws otherwise.
     */
    fun showLuggageSelectDialog(paxId: Int) {
        val lugaggeInfo = bookingProductData.kiwiLuggage!!.lugaggeInfo
        val bottomSheetEntries = mutableListOf<SimpleListItem>()

        // Entry at index i offers i+1 bags at that price, with value "i+1". For example, prices
        // [20, 35] give entries valued "1" and "2".
        lugaggeInfo.prices.forEachIndexed { index, price ->
            bottomSheetEntries.add(
                SimpleListItem(
                    resources.getQuantityString(
                        R.plurals.bags_price,
                            index + 1, index + 1, price
                    ),
                    (index + 1).toString()
                )
            )
        }
        val description = getString(
            R.string.hold_luggage_info, lugaggeInfo.holdWeight,
            lugaggeInfo.holdDimension
        )
        // True if this passenger already has luggage in the Selected state. It is passed to the
        // bottom sheet.
        val hasLuggage = bookingProductData.kiwiLuggage!!.paxLuggages.any { paxLuggage ->
            paxLuggage.id == paxId && paxLuggage.luggageState is LuggageState.Selected
        }
        selectBottomSheet = SelectBottomSheet.getInstance(
            description,
            bottomSheetEntries,
            hasLuggage
        ).apply {
            // The chosen value is parsed back to a bag count. The request passenger is found by
            // case-insensitive full-name match, and !! throws if no name matches.
            setSelectListener {
                bookingProductData.kiwiLuggage!!.updatePaxLuggage(paxId, it.toInt())
                bookingRequest.passengers.find { passenger ->
                    passenger.fullName.equals(
                        bookingProductData.kiwiLuggage!!.getPaxById(paxId).getFullName(),
                        true
                    )
                }!!.setLuggageAmount(it.toInt())
                bookingProductsAdapter.updateKiwiLuggage()
                dismiss()
            }
        }
        selectBottomSheet.show(supportFragmentManager, selectBottomSheet.tag)
    }

    fun showErrorMessage(message: String) {
        DialogFactory.createDialog(this, message).show()
    }

    /**
     * Seat reservations are passed on only if a seat result was received.
     */
    fun startContactsActivity() {
        if (!::seatMapRequest.isInitialized) {
            AviaBookingContactsActivity.start(this, bookingParams, bookingRequest)
        } else {
            AviaBookingContactsActivity.start(
                this,
                bookingParams,
                bookingRequest,
                seatMapRequest
            )
        }
    }

    /**
     * Segments are rebuilt from combination data. Infants are excluded from the seat count, for
     * example 3 passengers with 1 infant gives 2. The ArrayList cast throws if the helper returns
     * another List type.
     */
    fun startSelectSeatsActivity(position: Int, airports: List<Airport>) {
        reportAnalyticsEvent(this, "avia_booking_seats_pressed", Bundle())
        val segments =
                FlightUtils.getSegmentsFromCombinationInfo(combinationDataResponse, airports)
        val passengerCount = bookingParams.overallPassengerCount - bookingParams.infantCount
        startActivityForResult(
            SelectSeatsActivityArgs(
                segments as ArrayList<SegmentData>,
                bookingParams,
                position,
                passengerCount,
                selectedSeats
            ).getIntent(this),
            0
        )
    }

    /**
     * Code 0 goes on to contacts, 2 shows the server error text and 5 steps through the warnings.
     * Any other code closes the progress dialog and nothing else happens.
     */
    fun handleResponse(response: InfoValidationResponse) {
        when (response.code) {
            0 -> startContactsActivity()
            2 -> {
                showErrorMessage(response.error.error)
            }
            5 -> {
                handleWarnings(response.warnings, 0)
            }
        }
    }

    /**
     * Shows one warning per dialog. Each positive press shows the next one, and the press on the
     * last one sets the agree flag and opens contacts. For example, with two warnings it goes
     * index 0, then index 1, then contacts. The warnings list must not be empty, because index 0
     * is read at once.
     */
    fun handleWarnings(warnings: List<String>, currentPosition: Int) {
        hideProgressDialog()
        val warning = warnings[currentPosition]
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(warning)
            .setCancelable(true)
            .setPositiveButton(resources
                .getString(R.string.start_booking)) { dialog, _ ->
                if (currentPosition < warnings.size - 1) {
                    handleWarnings(warnings, currentPosition + 1)
                } else {
                    bookingRequest.setAgreeWithWarnings(true)
                    dialog.dismiss()
                    startContactsActivity()
                }
            }.setNegativeButton(
                resources
                    .getString(if (bookingRequest.isUnableToBook) R.string.start_new_search
                        else R.string.state_in_page)
            ) { dialog, _ ->
                dialog.dismiss()
                // If booking is impossible, the negative button goes back to search with CLEAR_TOP
                // and closes this screen. Otherwise it just dismisses the dialog.
                if (bookingRequest.isUnableToBook) {
                    startActivity(Intent(this, SearchAviaActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    })
                    finish()
                }
            }
        alertDialog.show()
    }

    fun openAncillaryActivity(ancillaryProduct: AncillaryProduct) {
        // Request code 1 is for baggage and 2 for meal, which onActivityResult relies on. Any
        // other type throws.
        val requestCode = when(ancillaryProduct.type) {
            "airflow.ancillary.baggage" -> 1
            "airflow.ancillary.meal" -> 2
            else -> throw IllegalArgumentException("Unknown ancillary ${ancillaryProduct.type}")
        }
        startActivityForResult(
            AncillariesActivity.getIntent(this, ancillaryProduct),
            requestCode
        )
    }

    /**
     * Returns null when the combination lacks this ancillary. Baggage uses luggage segments and
     * other types use ancillary segments. Infants are left out of the passengers, and
     * ancillaries!! assumes hasAncillary implies a non-null list.
     */
    fun getAncillary(type: String, airports: List<Airport>): AncillaryProduct? {
        if (combinationDataResponse.hasAncillary(type)) {
            val segmentList = when (type) {
                "airflow.ancillary.baggage" -> {
                    FlightUtils.getSegmentsForLuggage(combinationDataResponse, airports)
                }
                else -> FlightUtils.getSegmentsForAncillary(combinationDataResponse, airports)
            }

            val passengersWithoutInfants = bookingRequest.passengers.filter {
                it.ageId != CabinetPassenger.INFANT
            }

            val ancillaryInfo = AncillaryInfo.init(
                passengersWithoutInfants,
                combinationDataResponse.ancillaries!!,
                segmentList,
                type
            )
            return when (type) {
                "airflow.ancillary.baggage" -> {
                    // The subtitle describes the free luggage. An empty list gives the
                    // no-free-luggage text. Identical entries such as ["1PC","1PC"] give the
                    // formatted text with "1PC". Otherwise the text depends on whether luggage is
                    // included in every segment.
                    val secondary = when {
                        bookingParams.luggages.isEmpty() -> stringify(R.string.no_free_luggage_text)
                        bookingParams.luggages.all { it == bookingParams.luggages.first() } -> {
                            getString(
                                R.string.free_luggage_info_fmt,
                                bookingParams.luggages.first()
                            )
                        }
                        bookingParams.areLuggagesInAllSegments() -> {
                            stringify(R.string.free_luggage_info)
                        }
                        else -> stringify(R.string.luggage_not_in_all_segments)
                    }
                    // Sent every time a baggage product is built, which includes each airports
                    // emission.
                    reportAnalyticsEvent(
                        this,
                        "luggage_ancillary_available",
                        Bundle()
                    )
                    AncillaryProduct(
                        title = stringify(R.string.additional_luggage_title),
                        description = secondary,
                        type = type,
                        ancillaryInfo = ancillaryInfo
                    )
                }
                "airflow.ancillary.meal" -> {
                    AncillaryProduct(
                        title = stringify(R.string.additional_meal_title),
                        description = stringify(R.string.meal_ancillary_description),
                        type = type,
                        ancillaryInfo = ancillaryInfo
                    )
                }

                else -> throw IllegalArgumentException("Unexpected ancillary: $type")
            }
        }
        return null
    }
}
