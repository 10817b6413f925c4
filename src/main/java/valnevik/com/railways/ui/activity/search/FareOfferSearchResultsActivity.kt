/*
 * Shows the fare offers and cars for one train journey, lets the user pick seats, and hands the
 * choice on to booking or back to the search results. onCreate reads the extras written by start
 * and loads booking params from preferences. setupViews then asks the presenter for offers, and
 * the presenter answers through onLoadComplete or onLoadError. getAllData turns the loaded offers
 * into a header row, section rows and car rows, and calculateScrollPosition counts rows the same
 * way. A car click opens the seat dialog; onPlaceChooseFinished fills mBookingParams and calls
 * nextStep, which branches on the two-way and roundtrip intent flags.
 */
package valnevik.com.railways.ui.activity.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearSmoothScroller
import valnevik.com.cabinet.ui.adapter.orders.ProductDetailAdapter
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityFareOfferSearchResultsBinding
import valnevik.com.listeners.RecyclerViewScroll
import valnevik.com.railways.model.RailwaysBookingParams
import valnevik.com.railways.model.request.NewSearchPlaceRequest
import valnevik.com.railways.model.search.Amenity
import valnevik.com.railways.model.search.FareOffer
import valnevik.com.railways.model.search.FareOfferData
import valnevik.com.railways.model.search.FareOfferObject
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.presenter.FareOfferSearchPresenter
import valnevik.com.railways.presenter.view.FareOfferSearchView
import valnevik.com.railways.ui.activity.booking.RailBookingActivity
import valnevik.com.railways.ui.adapter.model.FareOfferHeaderItem
import valnevik.com.railways.ui.adapter.model.FareOfferItem
import valnevik.com.railways.ui.adapter.model.FareOfferListItem
import valnevik.com.railways.ui.adapter.model.FareOfferSectionItem
import valnevik.com.railways.ui.adapter.model.FareOffersAdapter
import valnevik.com.railways.ui.fragment.AmenitiesDialogFragment
import valnevik.com.railways.ui.fragment.ChoosePlacesDialogFragment
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import com.valnevik.R
import com.google.gson.Gson
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.toDate
import com.yandex.metrica.YandexMetrica
import java.text.ParseException

class FareOfferSearchResultsActivity : BaseUpActivity(), FareOfferSearchView, View.OnClickListener,
    ChoosePlacesDialogFragment.OnPlaceChooseFinishListener, FareOffersAdapter.OnFareOfferClickedListener,
    ProductDetailAdapter.OnShowRouteClickedListener {

    /**
     * Assigned by setContentView in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFareOfferSearchResultsBinding

    /**
     * Created on first access, normally when setupViews starts the search; onDestroy forwards to
     * it.
     */
    private val mPresenter by lazy { FareOfferSearchPresenter(this) }

    /**
     * Built in setupViews before the request starts, so onLoadComplete has a list to fill.
     */
    private var mAdapter: FareOffersAdapter? = null
    /**
     * Kept so onPlaceChooseFinished can dismiss the seat dialog that
     * showChoosePlacesDialogFragment opened.
     */
    private var mChoosePlacesDialogFragment: ChoosePlacesDialogFragment? = null

    private var mRailwaysRouteDialogFragment: RailwaysRouteDialogFragment? = null

    /**
     * Decides which leg's fields the seat choice fills in mBookingParams and how nextStep builds
     * the journey JSON.
     */
    private var mIsRoundtrip = false
    /**
     * Stays null until a successful load; until then the amenities menu item does nothing.
     */
    private var mFareOfferObjects: List<FareOfferObject>? = null
    private var mJourneyId: String? = null
    private var mLastDepartureDate: String? = null
    private var mServiceType: String? = null
    /**
     * Parsed from the KEY_JOURNEY JSON in onCreate; setupViews dereferences it with !!, so the
     * extra must hold a journey.
     */
    private var mJourney: Journey? = null
    /**
     * Shared across the screen: the seat dialog fills it, and nextStep or the panel click passes
     * it on or stores it in preferences.
     */
    private var mBookingParams: RailwaysBookingParams? = null
    /**
     * Null when start got no request; then setupViews searches by journey id instead.
     * onLoadComplete writes the place result id and service type into this object, and it goes on
     * to RailBookingActivity.
     */
    private val searchRequest by lazy { intent.getParcelableExtra<NewSearchPlaceRequest>(KEY_NEW_PLACE_SEARCH_REQUEST) }

    /**
     * The fade is only applied when another activity sits below this one in the task.
     */
    override fun finish() {
        super.finish()
        if (!isTaskRoot) {
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
        }
    }

    private fun hideSelectedView() {
        // Slides the chosen-places panel down by its own height plus a margin, which moves it
        // fully out of view.
        binding.chosenPlacesView
            .animate()
            .translationY((binding.chosenPlacesView.height + resources.getDimensionPixelSize(R.dimen.moderate_margin)).toFloat())
            .setInterpolator(AccelerateInterpolator(2f))
            .start()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.chosen_places_view -> {
                // Takes the same two branches as nextStep, but runs when the user taps the
                // chosen-places panel.
                if (intent.getBooleanExtra(KEY_IS_TWO_WAY, false)) {
                    (this as Context).reportAnalyticsEvent("railway_seats_continue_pressed", Bundle())

                    PreferencesUtil.saveJourney(this, mJourney)
                    PreferencesUtil.setPlaceHandler(this, mBookingParams)

                    // Throws if no search params were stored; cities is cleared before the results
                    // screen is opened again.
                    val railwaysSearchParams = PreferencesUtil.getRailwaysSearchParams(this)!!
                    railwaysSearchParams.cities = null
                    val journeySearchResponse = PreferencesUtil.getJourneySearchResponse(this)

                    RailwaysSearchResultsActivity.start(this, journeySearchResponse!!, railwaysSearchParams)
                } else {
                    if (mIsRoundtrip) {
                        // On the roundtrip leg, journeyJson comes from the journey saved in
                        // preferences and this screen's journey becomes roundtripJourneyJson.
                        mBookingParams!!.journeyJson = Gson().toJson(PreferencesUtil.getJourney(this))
                        mBookingParams!!.roundtripJourneyJson = intent.getStringExtra(KEY_JOURNEY)
                    } else {
                        mBookingParams!!.journeyJson = intent.getStringExtra(KEY_JOURNEY)
                    }

                    RailBookingActivity.start(this, mBookingParams!!, searchRequest)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter animation, matching the fade applied in finish.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fare_offer_search_results)

        mJourneyId = intent.getStringExtra(KEY_JOURNEY_ID)
        mLastDepartureDate = intent.getStringExtra(KEY_LAST_DEPARTURE_DATE)
        mServiceType = intent.getStringExtra(KEY_SERVICE_TYPE)
        mIsRoundtrip = intent.getBooleanExtra(KEY_IS_ROUNDTRIP, false)

        // Gson returns null for a null string, so a missing extra leaves mJourney null and
        // setupViews then throws.
        mJourney = Gson().fromJson(intent.getStringExtra(KEY_JOURNEY), Journey::class.java)

        // Reuses booking params stored in preferences so earlier choices carry over; otherwise
        // starts with empty params.
        mBookingParams = PreferencesUtil.getSelectionHandler(this) ?: RailwaysBookingParams()

        setupActionBar()
        setupViews(savedInstanceState)
        // Reported only on first creation, so recreation after a configuration change does not
        // count the screen twice.
        if (savedInstanceState == null) {
            setupAnalytics()
        }
    }

    private fun setupAnalytics() {
        YandexMetrica.reportEvent("select_seats_screen")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_fare_offer_results, menu)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    override fun onFareOfferClicked(fareOffer: FareOffer, chosenWagonNumber: String) {
        val bundle = Bundle()
        // The authorization flag travels with the analytics event.
        bundle.putBoolean(RAILWAYS_REPORT_AUTHORIZED, PreferencesUtil.isUserAuthorized(this))
        (this as Context).reportAnalyticsEvent("railway_wagon_pressed", bundle)
        showChoosePlacesDialogFragment(fareOffer, chosenWagonNumber)
    }

    override fun onLoadComplete(fareOfferData: FareOfferData, serviceType: String) {
        ViewUtils.hideView(binding.loadingView, true)
        supportActionBar?.show()

        // first() throws NoSuchElementException when journeys is an empty list; only a null list
        // is skipped by the safe calls.
        searchRequest?.searchPlaceId = fareOfferData.journeys?.first()?.placeResultId
        searchRequest?.serviceType = serviceType

        // Only the first journey's offers are shown; the !! throws if journeys is null.
        mFareOfferObjects = fareOfferData.journeys!!.first().fareOfferJourney.fareOffers

        mAdapter?.setData(getAllData(mFareOfferObjects!!))

        // Runs after setData so the target row positions already exist in the adapter.
        calculateScrollPosition(serviceType)
    }

    // Scrolls the list so that the offers of the given service type come into view.
    private fun calculateScrollPosition(serviceType: String) {
        // SNAP_TO_START scrolls until the target row is aligned with the top of the list, not
        // merely visible.
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // Row 0 is the header. Each skipped offer adds its car count plus 1 for its section row
        // (i - prevOffset). With car counts 3 and 2 and a match at index 2: 1 + 1 + 3 = 5,
        // then 5 + 1 + 2 = 8. If no offer matches, pos ends past every offer.
        var pos  = 1
        var prevOffset = -1
        for (i in 0 until mFareOfferObjects!!.size) {
            if (serviceType == mFareOfferObjects!![i].fareOffer!!.serviceType) {
                break
            }
            pos += i - prevOffset + mFareOfferObjects!![i].fareOffer!!.cars.size
            prevOffset = i
        }

        smoothScroller.targetPosition = pos
        binding.fareOffersView?.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Hides the loader and shows the action bar again, the same as on success, then shows the HTTP
     * error and reports it.
     */
    override fun onLoadError(throwable: Throwable) {
        ViewUtils.hideView(binding.loadingView, true)
        supportActionBar!!.show()

        showHttpError()

        reportAnalyticsEvent("railway_wagon_result_error", Bundle())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_show_amenities -> {
                // Ignored until offers are loaded; the item is still consumed by returning true.
                if (mFareOfferObjects != null) {
                    // The HashSet drops amenities that are equal across offers; the result is
                    // copied into an ArrayList for the dialog factory.
                    val amenities = getAmenities(mFareOfferObjects!!)
                    val amenitiesList = ArrayList<Amenity>()
                    amenitiesList.addAll(amenities)

                    val amenitiesDialogFragment = AmenitiesDialogFragment.getInstance(amenitiesList)
                    amenitiesDialogFragment.show(supportFragmentManager, amenitiesDialogFragment.tag)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPlaceChooseFinished(selectedPaces: List<Int>, wagonNumber: Int, fareOffer: FareOffer) {
        // On the roundtrip leg the seat count must equal the count in selectedPlaces: 2 earlier
        // and 3 now shows the toast and keeps the dialog open.
        if (mIsRoundtrip && selectedPaces.size != mBookingParams!!.selectedPlaces.size) {
            Toast.makeText(this, R.string.roundtrip_places_not_equal, Toast.LENGTH_SHORT).show()

            return
        }

        val bundle = Bundle()
        bundle.putBoolean(RAILWAYS_REPORT_AUTHORIZED, PreferencesUtil.isUserAuthorized(this))
        reportAnalyticsEvent("railway_seats_selected", bundle)

        // Document types, pax data and the last departure date are overwritten on every choice;
        // wagon, seats, offer id and ticket option go to the leg chosen by mIsRoundtrip.
        mBookingParams?.let {
            it.requiredPaxData = fareOffer.paxDataRequired
            it.adultDocumentTypes = fareOffer.possibleBookingRequest.adultDocumentTypes
            it.childDocumentTypes = fareOffer.possibleBookingRequest.childDocumentTypes

            it.lastDepartureDate = mLastDepartureDate

            if (mIsRoundtrip) {
                it.roundtripSelectedWagonNumber = wagonNumber
                it.roundtripSelectedPlaces = selectedPaces
                it.roundtripFareOfferId = fareOffer.fareOfferId

                // Takes the first ticket option; first() throws if the list is empty.
                it.roundtripTicketOption = fareOffer.ticketOptions.first().ticketOption
            } else {
                it.selectedWagonNumber = wagonNumber
                it.selectedPlaces = selectedPaces
                it.fareOfferId = fareOffer.fareOfferId

                it.ticketOption = fareOffer.ticketOptions.first().ticketOption
            }
        }

        // Panel text is built from selectedWagonNumber and selectedPlaces joined with ", ", so
        // seats 12 and 14 read "12, 14".
        binding.selectedPlacesView.text = getString(R.string.seleced_place_fmt,
            mBookingParams!!.selectedWagonNumber, TextUtils.join(", ", mBookingParams!!.selectedPlaces))

        mChoosePlacesDialogFragment?.dismiss()

        // Drops the stored order id and booking time before the next step.
        clearPrevOrderData()

        nextStep()
    }

    private fun clearPrevOrderData() {
        PreferencesUtil.removeOrderId(this)
        PreferencesUtil.removeBookingTime(this)
    }

    override fun onShowRouteClicked(trainNum: String, depDate: String) {
        showRouteBottomSheet(trainNum, depDate)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        findViewById<TextView>(R.id.city_from_label).text = mJourney!!.journeyInfo.departureName
        findViewById<TextView>(R.id.city_to_label).text = mJourney!!.journeyInfo.arrivalName

        // Read from the intent again rather than from mIsRoundtrip; both come from the same extra.
        if (intent.getBooleanExtra(KEY_IS_ROUNDTRIP, false)) {
            findViewById<TextView>(R.id.direction_label).text = getString(R.string.date_from)
        }

        // The departure date is parsed with yyyy-MM-dd; on a ParseException the label keeps its
        // layout text.
        try {
            findViewById<TextView>(R.id.search_date_label).text = StringUtil().getFormattedDateToShow(mJourney!!.journeyInfo.departureDate
                .toDate(DATE_FORMAT_SERVER_DEP_DATE))

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        mAdapter = FareOffersAdapter().apply {
            setClickedListener(this@FareOfferSearchResultsActivity)
            setOnShowRouteClickedListener(this@FareOfferSearchResultsActivity)
        }
        binding.fareOffersView.adapter = mAdapter
        // The panel slides away when the list scroll listener calls hideView and comes back when
        // it calls showView.
        binding.fareOffersView.setOnScrollListener(object : RecyclerViewScroll() {
            override fun hideView() { hideSelectedView() }

            override fun showView() { showSelectedView() }
        })

        // The action bar stays hidden while loading; onLoadComplete and onLoadError both show it
        // again.
        supportActionBar?.hide()
        binding.loadingView.start()

        // On the request-based path nothing is requested when the service type extra is absent.
        if (searchRequest != null) {
            if (mServiceType != null) {
                mPresenter.newSearchFareOffer(searchRequest!!, mServiceType!!)
            }
        } else {
            // Corporate accounts are sent as 1, all others as 0; both ids are dereferenced with
            // !!.
            mPresenter.searchFareOffer(mJourneyId!!, mServiceType!!, if (PreferencesUtil.isAccountCorporate(
                    this) ) 1 else 0 )
        }


        binding.chosenPlacesView.setOnClickListener(this)
    }

    private fun showChoosePlacesDialogFragment(offer: FareOffer, chosenWagonNumber: String) {
        // A new dialog is created for each click, replacing the previous reference.
        mChoosePlacesDialogFragment =
            ChoosePlacesDialogFragment.getInstance(offer, chosenWagonNumber)
        mChoosePlacesDialogFragment!!.setPlaceChooseFinishListener(this)
        mChoosePlacesDialogFragment!!.show(supportFragmentManager, mChoosePlacesDialogFragment!!.tag)
    }

    private fun showRouteBottomSheet(trainNum: String, depDate: String) {
        mRailwaysRouteDialogFragment = RailwaysRouteDialogFragment.getInstance(trainNum, depDate)
        mRailwaysRouteDialogFragment?.show(supportFragmentManager, mRailwaysRouteDialogFragment!!.tag)
    }

    private fun showSelectedView() {
        binding.chosenPlacesView.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f)).start()
    }

    /**
     * Merges the amenities of all offers; duplicates collapse according to Amenity equality.
     */
    private fun getAmenities(fareOfferObjects: List<FareOfferObject>): Set<Amenity> {
        val amenities = HashSet<Amenity>()
        for (fareOfferObject in fareOfferObjects) {
            amenities.addAll(fareOfferObject.fareOffer!!.amenities)
        }

        return amenities
    }

    /**
     * Builds the adapter rows: one header, then for each offer a section row followed by one row
     * per car. Two offers with 3 and 2 cars give 1 + (1+3) + (1+2) = 8 rows, the layout
     * calculateScrollPosition counts.
     */
    private fun getAllData(fareOfferObjects: List<FareOfferObject>): List<FareOfferListItem> {
        val listItems = ArrayList<FareOfferListItem>()

        listItems.add(FareOfferHeaderItem(mJourney))

        // The set holds one section item per distinct key of class, price string and offer.
        val set = HashSet<FareOfferSectionItem>()
        for (fareOfferObject in fareOfferObjects) {
            set.add(
                FareOfferSectionItem(
                    fareOfferObject.fareOffer!!.serviceClass,
                    fareOfferObject.fareOffer!!.totalPrice.getPriceString(),
                    fareOfferObject.fareOffer
                )
            )
        }

        // The outer loop walks the offers, so sections appear in offer order, not set order. Each
        // offer re-creates its key and adds the set's equal instance.
        for (fareOfferObject in fareOfferObjects) {
            for (fareOfferSectionItem in set) {
                if (fareOfferSectionItem == FareOfferSectionItem(
                        fareOfferObject.fareOffer!!.serviceClass,
                        fareOfferObject.fareOffer!!.totalPrice.getPriceString(),
                        fareOfferObject.fareOffer
                    )
                ) {
                    listItems.add(fareOfferSectionItem)

                    for (car in fareOfferObject.fareOffer!!.cars) {
                        listItems.add(
                            FareOfferItem(
                                fareOfferObject.fareOffer,
                                car.car
                            )
                        )
                    }
                }
            }
        }

        return listItems
    }

    private fun nextStep() {
        // Two-way flow: saves the journey and params to preferences, then reopens the search
        // results with cities cleared.
        if (intent.getBooleanExtra(KEY_IS_TWO_WAY, false)) {
            val bundle = Bundle()
            bundle.putBoolean(RAILWAYS_REPORT_AUTHORIZED, PreferencesUtil.isUserAuthorized(this))
            (this as Context).reportAnalyticsEvent("railway_seats_continue_pressed", bundle)

            PreferencesUtil.saveJourney(this, mJourney)
            PreferencesUtil.setPlaceHandler(this, mBookingParams)

            val railwaysSearchParams = PreferencesUtil.getRailwaysSearchParams(this)!!
            railwaysSearchParams.cities = null
            val journeySearchResponse = PreferencesUtil.getJourneySearchResponse(this)

            RailwaysSearchResultsActivity.start(this, journeySearchResponse!!, railwaysSearchParams)
        } else {
            if (mIsRoundtrip) {
                // Roundtrip: the journey saved earlier in preferences becomes journeyJson and this
                // screen's journey becomes roundtripJourneyJson.
                mBookingParams!!.journeyJson = Gson().toJson(PreferencesUtil.getJourney(this))
                mBookingParams!!.roundtripJourneyJson = intent.getStringExtra(KEY_JOURNEY)
            } else {
                // Single leg: only this screen's journey is passed on.
                mBookingParams!!.journeyJson = intent.getStringExtra(KEY_JOURNEY)
            }

            RailBookingActivity.start(this, mBookingParams!!, searchRequest)
        }
    }

    companion object {
        private const val KEY_NEW_PLACE_SEARCH_REQUEST = "new_place_search_request"

        /** Selected journey serialized as JSON. */
        private const val KEY_JOURNEY = "journey"

        private const val KEY_JOURNEY_ID = "journey_id"
        private const val KEY_SEARCH_TITLE = "search_title"
        private const val KEY_LAST_DEPARTURE_DATE = "last_departure_date"
        private const val KEY_SERVICE_TYPE = "service_type"
        private const val KEY_IS_ROUNDTRIP = "is_roundtrip"
        private const val KEY_IS_TWO_WAY = "is_two_way"
        private const val RAILWAYS_REPORT_AUTHORIZED = "rail_params_key_user_authorized"
        /**
         * Pattern used in setupViews to parse the journey departure date.
         */
        private const val DATE_FORMAT_SERVER_DEP_DATE = "yyyy-MM-dd"

        @JvmOverloads
        fun start(context: Context, journeyId: String, journeyJson: String, searchTitle: String?,
                  lastDepartureDate: String, serviceType: String,
                  isTwoWay: Boolean, isRoundtrip: Boolean,
                  searchRequest: NewSearchPlaceRequest? = null) {
            val starter = Intent(context, FareOfferSearchResultsActivity::class.java)
            starter.putExtra(KEY_JOURNEY_ID, journeyId)
            starter.putExtra(KEY_JOURNEY, journeyJson)
            starter.putExtra(KEY_SEARCH_TITLE, searchTitle)
            starter.putExtra(KEY_LAST_DEPARTURE_DATE, lastDepartureDate)
            starter.putExtra(KEY_SERVICE_TYPE, serviceType)
            starter.putExtra(KEY_IS_ROUNDTRIP, isRoundtrip)
            starter.putExtra(KEY_IS_TWO_WAY, isTwoWay)
            // A null request is stored when absent, which makes searchRequest null and sends
            // setupViews down the journey-id path.
            starter.putExtra(KEY_NEW_PLACE_SEARCH_REQUEST, searchRequest)
            context.startActivity(starter)
        }
    }
}
