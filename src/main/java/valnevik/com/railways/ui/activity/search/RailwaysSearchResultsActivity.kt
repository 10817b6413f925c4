/*
 * Shows the results of a railway journey search: it reads RailwaysSearchParams from the launching
 * intent, asks JourneySearchPresenter for journeys, and fills RailwaysSearchResultsAdapter and the
 * header labels when the presenter calls back through the JourneySearchView methods. When the
 * params carry no cities and PreferencesUtil still holds a saved response, the screen shows that
 * response's roundtrip journeys without searching and marks itself as the return leg. A remote
 * config flag turns on a strip of nearby dates, and tapping one runs the search again for that
 * date. A price tap opens either the subscription screen or the fare offers screen, and most user
 * actions and load outcomes are reported as analytics events.
 */
package valnevik.com.railways.ui.activity.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityRailwaysSearchResultsBinding
import valnevik.com.databinding.LayoutRailwaysNearestDatesItemBinding
import valnevik.com.railways.model.request.SubscribeParams
import valnevik.com.railways.model.response.search.JourneySearchResponse
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.model.search.NearbyDate
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.presenter.JourneySearchPresenter
import valnevik.com.railways.presenter.view.JourneySearchView
import valnevik.com.railways.ui.activity.subscribeToPlace.SubscribeActivity
import valnevik.com.railways.ui.adapter.RailwaysSearchResultsAdapter
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import com.valnevik.R
import com.google.gson.Gson
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toastLong
import com.yandex.metrica.YandexMetrica
import java.text.ParseException
import java.text.SimpleDateFormat
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class RailwaysSearchResultsActivity : BaseUpActivity(), JourneySearchView,
    RailwaysSearchResultsAdapter.OnItemClickedListener, View.OnClickListener {
    /**
     * Koin builds the presenter with this activity as its parameter, which is how the presenter
     * reaches the JourneySearchView callbacks below; onDestroy passes the teardown on to it.
     */
    val presenter by inject<JourneySearchPresenter> { parametersOf(this) }

    /**
     * True only while showing the saved return leg (set in setupViews); onPriceClicked passes it
     * on so the next screen knows which leg was chosen.
     */
    private var mIsRoundtrip: Boolean = false
    private var searchParams: RailwaysSearchParams? = null
    /**
     * Header date text; written by dateDeparture, onClick and setupAdapter, and copied into the
     * label by updateViews, so it is null until one of those succeeds.
     */
    private var mFormattedDate: String? = null
    private var resultsAdapter: RailwaysSearchResultsAdapter? = null
    /**
     * Stays false until the RemoteConfigManager callback sets it; while false, neither load
     * callback requests nearby dates.
     */
    private var mNearbyDatesEnabled = false
    private lateinit var binding: ActivityRailwaysSearchResultsBinding
    private var mRailwaysRouteDialogFragment: RailwaysRouteDialogFragment? = null
    private val stringUtil = StringUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_railways_search_results)
        // Must run before setupViews, which dereferences searchParams with !!, so launching
        // without the "search_params" extra fails there.
        searchParams = intent.getParcelableExtra("search_params")
        setupActionBar()
        setupViews(savedInstanceState)
        // Runs only on first creation, not after recreation from saved state, whereas the
        // analytics event below is sent every time.
        if (savedInstanceState == null) {
            setupAnalytics()
        }


        RemoteConfigManager { isEnabled ->
            mNearbyDatesEnabled = isEnabled
        }.check("rw_android_nearby_dates_show")

        reportAnalyticsEvent(
            this,
            "railways_search_results_screen",
            Bundle()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onLoadComplete(response: JourneySearchResponse) {
        if (response.isSuccess) {

            // Nearby dates are centred on the first journey's departure date and are requested
            // before checking whether the results themselves are usable.
            if (mNearbyDatesEnabled) {
                val departureDate =
                    response.data.journeys?.firstOrNull()?.journey?.journeyInfo?.departureDate
                if (departureDate != null) {
                    presenter.getNearbyDates(
                        searchParams!!.cities,
                        departureDate
                    )
                }
            }

            // Results are shown only when outbound journeys exist and, for a roundtrip search,
            // roundtripJourneys is present too; a roundtrip response without it falls to the
            // "places not found" branch.
            if (!response.data.journeys.isNullOrEmpty() &&
                (!searchParams!!.isRoundtrip || response.data.roundtripJourneys != null)
            ) {
                supportActionBar?.show()
                ViewUtils.hideView(binding.loadingView, true)
                supportActionBar!!.show()
                dateDeparture(response)
                updateViews()
                // kept for the return leg of a roundtrip search
                PreferencesUtil.saveJourneySearchResponse(this, response)
                // The !! on journeys cannot fail here because the condition above already checked
                // that the list is non-empty.
                resultsAdapter!!.setData(response.data, response.data.journeys!!)
            } else {
                toastLong(getString(R.string.places_not_found))
                binding.loadingView.visibility = View.GONE

                val errorRW = Bundle().apply {
                    putString(
                        "errorRailways",
                        getString(R.string.places_not_found)
                    )
                }
                reportAnalyticsEvent(this, "railway_search_result_no_places", errorRW)

            }
        } else {
            ViewUtils.hideView(binding.loadingView, true)
            supportActionBar?.show()
            toastLong(response.dsc ?: getString(R.string.search_error_text))
            val bundle = Bundle()
            bundle.putString(
                "errorRailways",
                response.dsc ?: getString(R.string.search_error_text)
            )
            reportAnalyticsEvent(this, "railway_search_result_error", bundle)
        }

    }

    /**
     * Parses the first journey's departure date with pattern "yyyy-MM-dd"; on a ParseException the
     * trace is printed and both mFormattedDate and the label keep their previous values.
     */
    private fun dateDeparture(response: JourneySearchResponse) {
        try {
            val departureDate =
                response.data.journeys?.firstOrNull()?.journey?.journeyInfo?.departureDate
            if (departureDate != null) {
                mFormattedDate = stringUtil.getFormattedDateToShow(
                    departureDate.toDate("yyyy-MM-dd")
                )
                findViewById<TextView>(R.id.search_date_label).text = mFormattedDate
            }
        } catch (unparsed: ParseException) {
            unparsed.printStackTrace()
        }
    }


    /**
     * Clears the list, then, if enabled, requests nearby dates around searchParams.dateTo, since
     * no response date is available on failure.
     */
    override fun onLoadError(throwable: Throwable) {

        ViewUtils.hideView(binding.loadingView, true)
        resultsAdapter?.setData(null, emptyList())

        if (mNearbyDatesEnabled) {
            presenter.getNearbyDates(
                searchParams!!.cities,
                searchParams!!.dateTo
            )
        }
        showError(throwable as Exception)
        reportAnalyticsEvent(
            this,
            "railway_search_result_error",
            Bundle()
        )
    }

    /**
     * Rebuilds the container from scratch. Each item stores its departureDate string in the view
     * tag for onClick to read, and an item with a null price shows the no-tickets text instead of
     * a price.
     */
    override fun onLoadNearbyDatesComplete(nearbyDates: List<NearbyDate>) {
        binding.progressBar.visibility = View.GONE
        binding.nearbyDatesContainer.removeAllViews()

        nearbyDates.forEach { nearDate ->
            val itemBinding: LayoutRailwaysNearestDatesItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.layout_railways_nearest_dates_item,
                null,
                false
            )

            itemBinding.nearbyDate = nearDate
            itemBinding.root.setOnClickListener(this)
            itemBinding.root.tag = nearDate.departureDate
            itemBinding.nearbyDatePrice.text = if (nearDate.price == null)
                getString(R.string.no_tickets)
            else
                getString(R.string.nearby_dates_price_fmt, nearDate.price)


            binding.nearbyDatesContainer.addView(itemBinding.root)
        }
    }

    override fun onLoadNearbyDatesError(throwable: Throwable) {
        binding.progressBar.visibility = View.GONE
        reportAnalyticsEvent(this, "loaded_nearby_dates_error", Bundle())
    }

    /**
     * Only nearby-date items register this listener, and their tag is always a departureDate
     * string. The date is parsed here only for the header. The search reruns with the same cities
     * and that date, and its result returns through onLoadComplete, where dateDeparture may
     * replace this full-month text with the short format.
     */
    override fun onClick(view: View) {
        val selectedDate = view.tag as String


        try {
            @SuppressLint("SimpleDateFormat")
            val selectedDateFormatter = SimpleDateFormat("yyyy-MM-dd")
            val parsedDate = selectedDateFormatter.parse(selectedDate)
            mFormattedDate = stringUtil.getFormattedDateWithFullMonth(parsedDate)
        } catch (unparsed: ParseException) {
            unparsed.printStackTrace()
        }

        ViewUtils.showView(binding.loadingView)
        createAndStartAnimation()
        presenter.searchJourneys(
            this.searchParams!!.cities,
            selectedDate
        )
        reportAnalyticsEvent(
            this,
            "railway_plusminus_three_days_pressed",
            Bundle.EMPTY
        )
    }


    /**
     * Removes the old items and shows the progress bar; onLoadNearbyDatesComplete or
     * onLoadNearbyDatesError hides it again.
     */
    override fun showNearbyLoader() {
        binding.nearbyDatesContainer.removeAllViews()
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * A freeSeatsCount of 0 opens SubscribeActivity; any other value opens fare offers with the
     * journey serialised by Gson. The last two flags mean "outbound leg of a roundtrip" and
     * "return leg": a roundtrip search's first screen passes true,false, the saved return-leg
     * screen passes false,true, and a one-way search passes false,false.
     */
    override fun onPriceClicked(
        journey: Journey,
        serviceType: String,
        freeSeatsCount: Int,
        params: SubscribeParams?
    ) {
        reportPriceAnalytics(serviceType)
        // A freeSeatsCount of 0 opens the subscription screen, and params must be non-null in that
        // case.
        if (freeSeatsCount == 0) SubscribeActivity.start(this, params!!) else {
            FareOfferSearchResultsActivity.start(
                this,
                journey.journeyId, Gson().toJson(journey), intent.getStringExtra("search_title"),
                journey.journeyInfo.departureDate, serviceType,
                searchParams!!.isRoundtrip && !mIsRoundtrip, mIsRoundtrip
            )
        }
    }

    /**
     * Sends two events per price tap; the first records whether the user is authorized, as read
     * from PreferencesUtil.
     */
    private fun reportPriceAnalytics(serviceType: String?) {
        val bundle = Bundle().apply {
            putBoolean(
                "rail_params_key_user_authorized",
                PreferencesUtil.isUserAuthorized(this@RailwaysSearchResultsActivity)
            )
        }
        reportAnalyticsEvent(
            this,
            "railway_search_result_price_pressed",
            bundle
        )
        reportAnalyticsEvent(
            this,
            "\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u043e",
            Bundle()
        )
    }

    /**
     * The action bar starts hidden while loading; the load callbacks and setupAdapter show it
     * again.
     */
    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.hide()
        supportActionBar?.title = getString(R.string.choose_train)
    }

    override fun onShowRouteClicked(jouorneyId: String) {
        reportAnalyticsEvent(
            this,
            "rail_route_clicked",
            Bundle()
        )
        showRouteBottomSheet(jouorneyId)
    }

    /**
     * The dialog is kept in a field and shown with its own tag on the support fragment manager.
     */
    private fun showRouteBottomSheet(jouorneyId: String) {
        mRailwaysRouteDialogFragment =
            RailwaysRouteDialogFragment.getInstance(jouorneyId)
        mRailwaysRouteDialogFragment!!.show(supportFragmentManager, mRailwaysRouteDialogFragment!!.tag)
    }

    /**
     * updateViews runs first so the header shows the cities from the params while the date stays
     * empty. The adapter is created before any search starts, so the resultsAdapter!! in
     * onLoadComplete has a value to use.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        updateViews()
        ViewUtils.hideView(binding.progressBar, true)
        resultsAdapter =
            RailwaysSearchResultsAdapter()
        resultsAdapter!!.setOnItemClickedListener(this)
        binding.railwaysSearchResultsView.adapter = resultsAdapter
        // The return-leg path needs both null cities and a response that onLoadComplete saved
        // earlier. If cities is null but nothing is saved, the code still runs a normal search.
        if (searchParams!!.cities == null) {
            if (PreferencesUtil.getJourneySearchResponse(this) != null) {
                mIsRoundtrip = true
                ViewUtils.hideView(binding.loadingView, true)
                setupAdapter(PreferencesUtil.getJourneySearchResponse(this)!!)
                return
            }
        }
        // Starts the loading view and then the outbound search using the param dates.
        createAndStartAnimation()
        presenter.searchJourneys(
            searchParams!!.cities,
            searchParams!!.dates
        )
    }

    /**
     * Hides the action bar and starts loadingView; the load callbacks hide that view again.
     */
    private fun createAndStartAnimation() {
        supportActionBar?.hide()
        val rotate =
            RotateAnimation(
                0f, -360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        rotate.duration = 5000L
        rotate.repeatMode = Animation.RESTART
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE

        supportActionBar?.hide()
        binding.loadingView.start()
    }

    /**
     * Renders the saved response's return leg, so roundtripJourneys and roundtripOriginDestination
     * must be non-null. Missing roundtripNearbyDates is treated like a nearby-dates failure: the
     * progress bar is hidden and an error event is sent.
     */
    private fun setupAdapter(response: JourneySearchResponse) {
        supportActionBar?.show()
        resultsAdapter?.setData(response.data, response.data.roundtripJourneys!!)
        val nearbyDates = response.data.roundtripNearbyDates
        if (nearbyDates != null) {
            onLoadNearbyDatesComplete(nearbyDates)
        } else {
            onLoadNearbyDatesError(Throwable())
        }
        try {
            @SuppressLint("SimpleDateFormat")
            val originDate = response.data.roundtripOriginDestination!!.originDate
            if (originDate != null) {
                mFormattedDate = stringUtil.getFormattedDateToShow(originDate.toDate("dd.MM.yyyy"))
            }
        } catch (unparsed: ParseException) {
            unparsed.printStackTrace()
        }
        // The header uses the saved response's origin and destination names rather than the
        // params, and the date label changes only when a date was parsed.
        findViewById<TextView>(R.id.city_from_label).text = response.data.roundtripOriginDestination!!.originName
        findViewById<TextView>(R.id.city_to_label).text = response.data.roundtripOriginDestination!!.destinationName
        if(mFormattedDate != null) findViewById<TextView>(R.id.search_date_label).text = mFormattedDate
        findViewById<TextView>(R.id.direction_label).text = getString(R.string.date_from)
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateViews() {
        findViewById<TextView>(R.id.city_from_label).text = searchParams!!.cityFrom
        findViewById<TextView>(R.id.city_to_label).text = searchParams!!.cityTo
        findViewById<TextView>(R.id.search_date_label).text = mFormattedDate
    }

    private fun setupAnalytics() {
        YandexMetrica.reportEvent("railways_search_results_screen")
    }

    /**
     * Sends the stations and dates joined by a colon as one detail string.
     */
    override fun logStationsLengthError(stations: String, dates: String) {
        val bundle = Bundle().apply {
            putString(
                "error_nearby_dates_detail",
                "$stations:$dates"
            )
        }
        reportAnalyticsEvent(
            this,
            "railways_error_nearby_dates",
            bundle
        )
    }

    companion object {
        /**
         * Both start overloads put "search_params", which onCreate reads; the second one also
         * passes the response as Gson JSON under "journey_response".
         */
        fun start(context: Context, searchParams: RailwaysSearchParams) {
            val intent = Intent(context, RailwaysSearchResultsActivity::class.java)
            intent.putExtra("search_params", searchParams)
            context.startActivity(intent)
        }

        fun start(
            context: Context,
            journeyResponse: JourneySearchResponse,
            searchParams: RailwaysSearchParams
        ) {
            val intent = Intent(context, RailwaysSearchResultsActivity::class.java)
            intent.putExtra("journey_response", Gson().toJson(journeyResponse))
            intent.putExtra("search_params", searchParams)
            context.startActivity(intent)
        }
    }
}
