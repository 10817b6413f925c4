/*
 * Shows the result of one train search: it reads TrainSearchParams from the launching intent, asks
 * RailSearchViewModel to search, and shows a loading view until a state arrives. The observers in
 * initObservers drive the screen. A successful search hides the loader, fills the route and date
 * header, stores the converted response in preferences and hands its journeys to
 * RailwaysTrainsAdapter. A nearby-dates state adds clickable date items, and each one writes its
 * date back into searchParams and runs the search again. Price clicks go to the subscription
 * screen when no seats are free, and to the fare offer screen otherwise.
 */
package valnevik.com.railways.ui.activity.search.presentation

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
import valnevik.com.databinding.ActivityNewRailwaysSearchResultBinding
import valnevik.com.databinding.LayoutRailwaysNewNearestDatesItemBinding
import valnevik.com.railways.model.request.NewSearchPlaceRequest
import valnevik.com.railways.model.request.NewSubscribeParams
import valnevik.com.railways.model.request.SubscribeParams
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.ui.activity.search.FareOfferSearchResultsActivity
import valnevik.com.railways.ui.activity.search.data.NeighboringDate
import valnevik.com.railways.ui.activity.search.data.NewSearchResponse
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.railways.ui.activity.subscribeToPlace.SubscribeActivity
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.util.hide
import valnevik.com.util.show
import com.valnevik.R
import com.google.gson.Gson
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Registers itself as the adapter's click listener, so price and route taps on list rows come back
 * to onPriceClicked and onShowRouteClicked.
 */
class NewRailwaysSearchResultActivity : BaseUpActivity(), RailwaysTrainsAdapter.OnItemClickedListener {

    // region Fields

    private lateinit var binding: ActivityNewRailwaysSearchResultBinding

    /**
     * Resolved through Koin on first access, which happens in onCreate when the search starts.
     */
    val viewModel by lazy { getViewModel<RailSearchViewModel>() }

    /**
     * Created together with the activity; this same instance is attached in configureViews and
     * filled in the Success observer.
     */
    private var adapter = RailwaysTrainsAdapter().apply {
        setOnItemClickedListener(this@NewRailwaysSearchResultActivity)
    }

    /**
     * Read from the intent once, on first access; it is null if the intent lacks the extra, and
     * then no search runs at all.
     */
    val searchParams: TrainSearchParams? by lazy {
        intent.getParcelableExtra(SEARCH_PARAMS_KEY)
    }

    // endregion

    // region Base Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here, before createAndStartAnimation and the observers use it.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_new_railways_search_result
        )

        setupActionBar()
        // Hides the action bar and starts the loader before the search begins; only a Success
        // state shows the bar again.
        createAndStartAnimation()

        // загрузка поездов
        searchParams?.let {
            viewModel.searchTrains(it)
        }

        configureViews()
        // Observers are registered after searchTrains is called; LiveData delivers its latest
        // value once observation begins, so an early result is not lost.
        initObservers()
    }

    // endregion

    // region RailwaysTrainsAdapter.OnItemClickedListener

    override fun onPriceClicked(
        journey: Journey,
        serviceType: String,
        freeSeats: Int,
        params: SubscribeParams?
    ) {
        // Analytics runs before the branch, so both the subscription path and the fare path are
        // counted.
        reportPriceAnalytics(serviceType)

        // A freeSeats of 0 opens the subscription screen. In that case params must be non-null or
        // the !! throws.
        if (freeSeats == 0) {
            // Uses the first segment's train number; this throws if the segment list is empty or
            // the number is null.
            val trainNumber = journey.journeySegments.first().journeySegment.trainNumber!!
            val departureDate = journey.journeyInfo.departureDate
            val departureTime = journey.journeyInfo.departureTime
            val departureCityKey = journey.journeyInfo.departureCode
            val arrivalCityKey = journey.journeyInfo.arrivalCode
            val carType = params!!.carType
            val routeLabel = params.route
            val trainName = params.trainName
            SubscribeActivity.start(
                this,
                NewSubscribeParams(
                    trainNumber,
                    departureDate,
                    departureTime,
                    departureCityKey,
                    arrivalCityKey,
                    carType = carType,
                    route = routeLabel,
                    trainName = trainName
                )
            )
            return
        }

        // Station codes come from the search parameters, not from the journey, and become empty
        // strings when searchParams is null.
        val departureCityKey = searchParams?.departureStationCode ?: ""
        val arrivalCityKey = searchParams?.arrivalStationCode ?: ""

        val departureDateTime = journey.journeyInfo.departureDateTime
        val arrivalDateTime = journey.journeyInfo.arrivalDateTime
        val trainNumber = journey.journeySegments.first().journeySegment.trainNumber!!
        val isTransit = journey.journeyInfo.isTransit
        val travelTime = journey.journeyInfo.duration
        val request = NewSearchPlaceRequest(
            departureCityKey,
            arrivalCityKey,
            departureDateTime,
            arrivalDateTime,
            trainNumber,
            isTransit,
            travelTime,
        )

        // The journey is passed as Gson JSON, and the flags mark it as a single one-way search.
        FareOfferSearchResultsActivity.start(
            context = this,
            journeyId = journey.journeyId,
            journeyJson = Gson().toJson(journey),
            searchTitle = intent.getStringExtra("search_title"),
            lastDepartureDate = journey.journeyInfo.departureDate,
            serviceType = serviceType,
            isTwoWay = false,
            isRoundtrip = false,
            searchRequest = request,
        )
    }

    override fun onShowRouteClicked(journey: Journey) {
        // The route dialog is built from the first segment's train number and the journey's
        // departure date, and it is tagged with the fragment class name.
        val trainNumber = journey.journeySegments.first().journeySegment.trainNumber!!
        val departureDate = journey.journeyInfo.departureDate
        RailwaysRouteDialogFragment
            .getInstance(trainNumber, departureDate)
            .show(
                supportFragmentManager,
                RailwaysRouteDialogFragment::class.java.toString(),
            )
    }

    // endregion

    // region Methods

    fun configureViews() {
        binding.trainsRecycler.adapter = adapter
    }

    fun initObservers() {

        // Handles only Success, Empty and Error; any other state leaves the screen as it is.
        viewModel.trainSearchState.observe(this) {
            if (it is TrainSearchState.Success) {
                supportActionBar?.show()
                binding.loadingView.hide()

                val response = it.data

                updateViews(response)

                // save response
                val data = response.toJourney()
                // The response is converted once; that converted object is both saved and used as
                // the source of the adapter's journeys.
                PreferencesUtil.saveJourneySearchResponse(this, data)
                adapter.setData(data.data.journeys)
            } else if (it is TrainSearchState.Empty) {
                binding.loadingView.hide()
                toast(getString(R.string.new_search_activity_not_found))
            } else if (it is TrainSearchState.Error) {
                binding.loadingView.hide()
                showError(it.error)
            }
        }

        // Shows the progress bar for nearby dates while the flag is true and removes it from
        // layout (GONE) when it is false.
        viewModel.getNearbyDatesLoading().observe(this) {
            if (it) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
        }

        // On Empty or Error the whole nearby-dates container is hidden; on Success items are added
        // to it.
        viewModel.nearbyDatesState.observe(this) {
            if (it is NearbyDatesState.Success) {
                onLoadNearbyDatesComplete(it.data.trainSearches)
            } else if (it is NearbyDatesState.Empty) {
                binding.nearbyDatesContainer.hide()
            } else if (it is NearbyDatesState.Error) {
                binding.nearbyDatesContainer.hide()
            }
        }
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.title = getString(R.string.choose_train)
    }

    fun createAndStartAnimation() {
        supportActionBar?.hide()
        val rotate = RotateAnimation(
            0f,
            -360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            duration = 5000L
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        supportActionBar?.hide()
        // Starts the loading view; the Success, Empty and Error observers hide it again.
        binding.loadingView.start()
    }

    fun onLoadNearbyDatesComplete(nearbyDates: List<NeighboringDate>?) {
        // A null list returns early and leaves the container unchanged, while an empty list adds
        // nothing.
        nearbyDates ?: return
        nearbyDates.forEach {
            // Inflated with no parent and not attached, because the view is added to the container
            // explicitly at the end of the loop.
            val itemBinding = DataBindingUtil.inflate<LayoutRailwaysNewNearestDatesItemBinding>(
                LayoutInflater.from(this),
                R.layout.layout_railways_new_nearest_dates_item,
                null,
                false,
            )
            itemBinding.nearbyDate = it
            // Shows the loader and removes all date items first, so the next Success does not add
            // a second set beside the old one.
            itemBinding.root.setOnClickListener { view ->
                binding.loadingView.show()
                binding.nearbyDatesContainer.removeAllViews()
                // Changes searchParams in place, so both the new search and updateViews use the
                // chosen date.
                searchParams?.departureDate = it.departureDate
                createAndStartAnimation()
                searchParams?.let { params -> viewModel.searchTrains(params) }
                reportAnalyticsEvent(
                    this, "railway_plusminus_three_days_pressed", Bundle.EMPTY
                )
            }
            binding.nearbyDatesContainer.addView(itemBinding.root)
        }
    }

    fun updateViews(response: NewSearchResponse) {
        // Views are looked up by id here instead of through binding.
        findViewById<TextView>(R.id.city_from_label).text = response.direction.stationFrom.nameFull
        findViewById<TextView>(R.id.city_to_label).text = response.direction.stationTo.nameFull
        // The departure date is parsed in yyyy-MM-dd form; if searchParams or the date is null,
        // null is passed to the formatter.
        findViewById<TextView>(R.id.search_date_label).text = StringUtil().getFormattedDateToShow(
            searchParams?.departureDate?.toDate("yyyy-MM-dd")
        )
    }

    fun reportPriceAnalytics(serviceType: String) {
        val params = Bundle()
        // Records whether the user is signed in at the moment of the tap.
        params.putBoolean(
            "rail_params_key_user_authorized",
            PreferencesUtil.isUserAuthorized(this),
        )
        reportAnalyticsEvent(
            this,
            "railway_search_result_price_pressed",
            params,
        )
        reportAnalyticsEvent(
            this,
            "Неизвестно",
            Bundle(),
        )
    }

    // endregion

    // region Companion

    companion object {
        private const val SEARCH_PARAMS_KEY = "search_params"

        /**
         * Puts params under SEARCH_PARAMS_KEY, the same key the lazy searchParams reads, so
         * starting through this method is what makes a search run.
         */
        fun start(context: Context, params: TrainSearchParams) {
            val intent = Intent(context, NewRailwaysSearchResultActivity::class.java)
            intent.putExtra(SEARCH_PARAMS_KEY, params)
            context.startActivity(intent)
        }
    }

    // endregion
}
