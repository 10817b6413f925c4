/*
 * Shows the results of an air-ticket search and keeps them in step with the user's filters, sort
 * and loan term. onCreate reads the search parameters, shows a preloader and asks the presenter
 * for flights. Through the AviaSearchView callbacks, the flights arrive first: they set the
 * session start and seed the shared filter params. Nearest-date prices are then requested, and
 * when they arrive the list is built and a session timer starts; the timer pauses and resumes with
 * the activity. Afterwards, every filter, sort or loan-term change rebuilds the whole list through
 * getSearchResults, which reads finalResults, chosenSort and selectedLoanOption.
 */
package valnevik.com.avia.ui.activity.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.flight.Discount
import valnevik.com.avia.model.flight.FlightDataItem
import valnevik.com.avia.model.search.AviaFilterParams
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.model.search.AviaSortParams
import valnevik.com.avia.model.search.PopularLocation
import valnevik.com.avia.model.search.SearchFlightsStructure
import valnevik.com.avia.model.search.oneWayNearestDatesMapper
import valnevik.com.avia.model.search.twoWayNearestDatesMapper
import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.avia.presenter.search.AviaSearchPresenter
import valnevik.com.avia.presenter.search.AviaSearchView
import valnevik.com.avia.ui.adapter.search.AviaSearchResultsAdapter
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultBannerItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultCountryItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultFiltersItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultFlightItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultHeaderItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultItem
import valnevik.com.avia.ui.adapter.search.model.AviaSearchResultLoanItem
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem
import valnevik.com.avia.ui.fragment.search.PriceSubscriptionDialogFragment
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.common.ui.fragment.InfoDialogFragment
import valnevik.com.databinding.ActivityAviaSearchResultsBinding
import valnevik.com.listeners.RecyclerViewScroll
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.ui.activity.search.RailwaysSearchResultsActivity
import valnevik.com.util.DialogFactory
import valnevik.com.util.FilterItemsProvider
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.util.TimerManager
import valnevik.com.util.ViewUtils
import valnevik.com.util.animateWithoutHeader
import valnevik.com.util.extrasOf
import valnevik.com.util.hide
import valnevik.com.util.show
import valnevik.com.util.sorting.ComparatorFactory
import valnevik.com.util.translateY
import valnevik.com.widgets.launchCustomTab
import com.valnevik.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.joda.time.DateTime

/**
 * Receives the presenter's load callbacks as its AviaSearchView, and passes its public methods to
 * the adapter as row callbacks.
 */
class AviaSearchResultsActivity : BaseUpActivity(), AviaSearchView {
    /**
     * Set in onCreate before anything reads it, because the lazy sortParams and
     * searchResultsAdapter read it on first access. It is changed in place when new dates are
     * picked or returned.
     */
    lateinit var searchParams: AviaSearchParams

    lateinit var searchResultsBinding: ActivityAviaSearchResultsBinding
    /**
     * Set only when flights load successfully. The error callback checks isInitialized on it;
     * getExpireDate, resetFilter and setupAppliedFilterView read it without that check, so they
     * may only run after a successful load.
     */
    lateinit var searchFlightsStructure: SearchFlightsStructure
    /**
     * Set once nearest dates arrive. getSearchResults adds the header row only when it is
     * initialized, and startNearestDatesActivity reads it directly.
     */
    lateinit var nearestDatesResponse: NearestDatesResponse
    lateinit var priceSubscriptionDialogFragment: PriceSubscriptionDialogFragment
    lateinit var infoDialogFragment: InfoDialogFragment
    /**
     * Loan term shown on flight rows. It stays null until a list build finds loan options and
     * takes the default term. Picking new dates clears it, so the next search takes its default
     * again.
     */
    var selectedLoanOption: String? = null
    /**
     * Replaced each time nearest dates arrive, stopped on pause and destroy, and restarted on
     * resume; it is null before the first result.
     */
    var timerManager: TimerManager? = null
    /** When the search's results arrived: its session runs sessionDuration seconds from then. */
    private lateinit var sessionStart: DateTime
    /** The order of the sort the user chose, if any. Every rebuild of the list keeps it. */
    private var chosenSort: Comparator<FlightDataItem>? = null

    /**
     * Created on first use. onLoadAviaResultsComplete initialises it, and its
     * filterParams.finalResults is the flight list that every rebuild starts from.
     */
    private val sharedFilterParams by lazy { SharedFilterParamsProvider() }
    /**
     * A single instance is passed to the sort screen on each launch; applySort calls copy on it
     * with the params that screen returns.
     */
    private val sortParams by lazy {
        AviaSortParams(
                searchParams.sourceLocation?.name,
                searchParams.destinationLocation?.name,
                !searchParams.isOneWay)
    }
    /**
     * The row callbacks are method references on this activity. Creating it reads
     * searchParams.isOneWay, so setupViews must run after searchParams is set.
     */
    private val searchResultsAdapter by lazy {
        AviaSearchResultsAdapter(::startFlightDetailsActivity, ::startNearestDatesActivity,
                                 ::applyFilter, ::showPriceSubscriptionDialog,
                                 ::showInfoDialogFragment, ::showPromoInfo,
                                 ::openBestPricesActivity, ::applyLoanOption, searchParams.isOneWay)
    }
    /**
     * The presenter reports back through the onLoad… callbacks below.
     */
    private val searchPresenter by lazy { AviaSearchPresenter(this) }
    private val quickFilterConfig by lazy { QuickFilterConfigProvider() }
    private val popularCountries by lazy { PopularCountriesProvider() }
    /**
     * Read once. It chooses between the installment and the plain loan versions of the preloader
     * text and of the banner image.
     */
    private val isInstallmentEnabled by lazy { InstallmentEnabledProvider() }

    companion object {
        /**
         * The extra key must match the one onCreate reads.
         */
        fun newIntent(context: Context, searchParams: AviaSearchParams) = Intent(context, AviaSearchResultsActivity::class.java).apply {
            putExtra("search_params", searchParams)
        }
    }

    /**
     * Order matters: the binding must exist before setupActionBar writes to it, and searchParams
     * before setupActionBar, setupViews and the lazy adapter read it. startLoading comes last,
     * because it starts the network load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchResultsBinding = DataBindingUtil.setContentView(this, R.layout.activity_avia_search_results)
        searchParams = intent.getParcelableExtra<Parcelable>("search_params") as AviaSearchParams
        setupActionBar()
        setupViews(savedInstanceState)
        reportAnalyticsEvent(this, "new_avia_search_results_window", Bundle())
        if (searchParams.fromPriceNotification) reportAnalyticsEvent(this, "avia_search_from_price_notification", Bundle())
        startLoading()
    }

    /**
     * Stopping the timer keeps the expiry dialog from firing after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        searchPresenter.onDestroy()
        timerManager?.stopTimer()
    }

    /**
     * Called again after new dates are picked, so that the toolbar shows the changed dates. A
     * location's alternateName is shown in place of its name when present.
     */
    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
        with(searchParams) {
            searchResultsBinding.setSourceCity(sourceLocation?.run { alternateName ?: name })
            searchResultsBinding.setDestinationCity(destinationLocation?.run { alternateName ?: name })
            searchResultsBinding.setDates(StringUtil().getDatesInfo(dateTo, dateBack))
            searchResultsBinding.setPassengers("${getPassengerCount()}")
            searchResultsBinding.setBookClass(getString(getBookClassInfo()))
        }
        searchResultsBinding.toolbarLayout.apply {
            icBack.setOnClickListener { onBackPressed() }
            searchRailView.setOnClickListener {
                reportAnalyticsEvent(this@AviaSearchResultsActivity, "rail_switch_button_av2rw", Bundle.EMPTY)
                searchRailways()
            }
            // Only the one-way case changes the icon; otherwise the layout's default image stays.
            if (searchParams.isOneWay) directionView.setImageResource(R.drawable.ic_arrow_one_way)
        }
    }

    /**
     * The scroll listener's hide and show callbacks slide the bottom filter/sort bar out of and
     * back into view.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        searchResultsBinding.searchResultsView.apply {
            layoutManager = LinearLayoutManager(this@AviaSearchResultsActivity)
            adapter = searchResultsAdapter
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            animateWithoutHeader()

            addOnScrollListener(object : RecyclerViewScroll() {
                override fun hideView() {
                    hideBottomView()
                }

                override fun showView() {
                    showBottomView()
                }

            })
        }
        searchResultsBinding.filterView.setOnClickListener { view -> showFiltersActivity(view) }
        searchResultsBinding.sortView.setOnClickListener { view -> showSortActivity(view) }
    }

    /**
     * The preloader stays up here; it is removed only when nearest dates arrive. The session clock
     * starts now, so getExpireDate counts from this moment.
     */
    override fun onLoadAviaResultsComplete(searchFlightsStructure: SearchFlightsStructure) {
        this.searchFlightsStructure = searchFlightsStructure
        sessionStart = DateTime.now()
        sharedFilterParams.init(AviaFilterParams.initialFilterParams(searchFlightsStructure.items).apply { setAviaSearchParams(searchParams) })
        searchPresenter.loadNearestDates(searchParams)
    }

    /**
     * Both branches remove the edge-to-edge flag and the preloader. Without any flights the list
     * and bottom bar give way to the empty-state view; if flights did arrive, the list is built
     * from them, and it has no header row because nearestDatesResponse is still unset.
     */
    override fun onLoadAviaResultsError(throwable: Throwable) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        stopLoading()

        if (!::searchFlightsStructure.isInitialized) {
            ViewUtils.hideView(searchResultsBinding.searchResultsView, true)
            ViewUtils.hideView(searchResultsBinding.bottomView, true)
            searchResultsBinding.noFlightsView.show()
        } else {
            searchResultsAdapter.submitList(getSearchResults(sharedFilterParams.filterParams.finalResults))
        }
    }

    /**
     * Ends the loading that startLoading began. With zero flights the empty view is shown, but the
     * list is still submitted, so header and filter rows can remain. The old timer is stopped
     * before the new one is made, so a repeated search never leaves two timers running.
     */
    override fun onLoadNearestDatedComplete(nearestDatesResponse: NearestDatesResponse) {
        stopLoading()
        this.nearestDatesResponse = nearestDatesResponse

        if (searchFlightsStructure.items.isEmpty()) {
            searchResultsBinding.searchResultsView.hide()
            searchResultsBinding.noFlightsView.show()
        }

        searchResultsAdapter.submitList(getSearchResults(sharedFilterParams.filterParams.finalResults))
        searchResultsBinding.searchResultsView.scheduleLayoutAnimation()

        timerManager?.stopTimer()
        // sessionDuration must be non-null here; its expiry calls onAviaSearchSessionExpired.
        timerManager = TimerManager(searchFlightsStructure.sessionDuration!!.toLong()) { this.onAviaSearchSessionExpired() }.also { it.startTimer() }
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        timerManager?.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        timerManager?.startTimer()
    }

    /**
     * Runs on the first open and again after new dates are picked. FLAG_LAYOUT_NO_LIMITS lets the
     * progress layout draw past the window insets; both completion paths clear it again.
     */
    private fun startLoading() {
        supportActionBar!!.hide()

        ViewUtils.showView(searchResultsBinding.progressLayout)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        searchResultsBinding.progress.startAnimation(valnevik.com.util.AnimationUtils.rotateAnimation)
        searchResultsBinding.preloaderTextView.setText(if (isInstallmentEnabled) R.string.loan_installment_preloader_text else R.string.loan_preloader_text)
        searchPresenter.loadFlights(searchParams)
    }

    /**
     * Shows the action bar again and hides the progress layout.
     */
    private fun stopLoading() {
        supportActionBar!!.show()
        ViewUtils.hideView(searchResultsBinding.progressLayout, true)
    }

    /**
     * Request code 0 marks this launch in onActivityResult. The reveal point is passed to the
     * filter screen.
     */
    private fun showFiltersActivity(view: View) {
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, getString(R.string.transition_name))
        val (x, y) = ViewUtils.getViewCoordinates(view, searchResultsBinding.coordinator)
        // The reveal origin is the centre of the tapped view. For example, x = 100 with width 56
        // gives revealX = 128.
        val revealX = (x + view.width / 2).toInt()
        val revealY = (y + view.height / 2).toInt()
        ActivityCompat.startActivityForResult(this, AviaFilterActivity.getIntent(this, revealX, revealY),
                                              0, optionsCompat.toBundle())
    }

    /**
     * Same reveal calculation as the filter button, under request code 1. It passes the shared
     * sortParams instance.
     */
    private fun showSortActivity(view: View) {
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view,
                                                                               getString(R.string.transition_name))
        val (x, y) = ViewUtils.getViewCoordinates(view, searchResultsBinding.coordinator)
        val revealX = (x + view.width / 2).toInt()
        val revealY = (y + view.height / 2).toInt()
        ActivityCompat.startActivityForResult(this, AviaSortActivity.getIntent(this, sortParams, revealX, revealY),
                                              1, optionsCompat.toBundle())
    }

    /**
     * Filter results with RESULT_OK re-apply the filter, and result code 2 resets it. A sort
     * result with RESULT_OK applies the returned params. Request code 2 with result 5 only writes
     * the returned dates into searchParams; the end date is written only if it is a DateTime. All
     * other code pairs do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 0 -> when {
                resultCode == Activity.RESULT_OK -> applyFilter()
                resultCode == 2 -> resetFilter()
            }
            requestCode == 1 && resultCode == Activity.RESULT_OK -> applySort(data!!.getParcelableExtra<Parcelable>("avia_sort_params") as AviaSortParams)
            requestCode == 2 && resultCode == 5 -> {
                searchParams.dateTo = StringUtil.getDateInfo(data!!.getSerializableExtra("search_date_to") as DateTime)
                val dateBackTime = data.getSerializableExtra("search_date_back")
                if (dateBackTime is DateTime) {
                    searchParams.dateBack = StringUtil.getDateInfo(dateBackTime)
                }
            }
        }
    }

    /**
     * Builds the adapter's rows in a fixed order: header if nearest dates are known, loan-term
     * picker if the first flight has loan options, then quick filters and flights. position counts
     * the rows added ahead of the first ordinary flight, and the banners are placed by it.
     */
    private fun getSearchResults(filteredItems: List<FlightDataItem> = listOf(), loanOption: String? = null, showLoan: Boolean = chosenSort == null): ArrayList<AviaSearchResultItem> {
        // The flights come in the chosen sort's order, if one was chosen.
        val filteredItems = chosenSort?.let { filteredItems.sortedWith(it) } ?: filteredItems
        // While no sort is chosen (showLoan true), the highlighted flights lead: partner,
        // cheapest, fastest or best. A country row and then the rest follow. With a sort chosen,
        // every flight simply follows the sorted order.
        val searchResults = ArrayList<AviaSearchResultItem>()
        var position = 0
        val hasEventOffer = filteredItems.any { it.topOfferInfo?.isEventOffer() == true }
        var isScatBannerActive = false

        if (filteredItems.isNotEmpty()) {
            // The remote-config banner flag is read only when there are flights; with none it
            // stays false.
            isScatBannerActive = FirebaseRemoteConfig.getInstance().getBoolean("isScatBannerActive")
        }

        if (::nearestDatesResponse.isInitialized) {
            searchResults.add(AviaSearchResultHeaderItem().apply { hasLowerPrice = nearestDatesResponse.lowerPriceEnabled })
            position += 1
        }

        filteredItems.firstOrNull()?.apply {
            if (loanOptions != null) {
                // The first time, the option marked isDefault supplies the term; after that the
                // stored choice is kept.
                selectedLoanOption = selectedLoanOption ?: loanOptions.first { it.isDefault }.term
                position += 1
                searchResults.add(AviaSearchResultLoanItem(loanOptions.map { it.term }, selectedLoanOption!!))
            }
        }

        // A passed term replaces the stored one before any flight row is built, so the flight rows
        // show it.
        loanOption?.also { selectedLoanOption = it }

        FilterItemsProvider.provideQuickFilterItems(sharedFilterParams.filterParams, quickFilterConfig)?.run {
            position += 1
            searchResults.add(AviaSearchResultFiltersItem(this))
        }

        if (showLoan) {
            filteredItems.filter { it.isPartner || it.isCheapest || it.isFastest || it.isBest }.also {
                searchResults.run {
                    // Example: header, loan picker, filters and 3 highlighted flights give
                    // position 6.
                    position += it.size

                    addAll(it.map { AviaSearchResultFlightItem(it, selectedLoanOption) })

                    // The event banner only shows when the remote-config banner is off. In the
                    // example above it goes at index 5, before the third highlighted flight; with
                    // no highlighted flights it goes at position. If the insert fails, the error
                    // is logged and no banner is added.
                    if (hasEventOffer && !isScatBannerActive) {
                        try {
                            // For ALA → SCO the banner follows all highlighted flights, otherwise it goes before the last one
                            val bannerPosition = if (searchParams.sourceLocation?.code == "ALA" &&
                                    searchParams.destinationLocation?.code == "SCO") {
                                position
                            } else if (it.isNotEmpty()) {
                                position - 1
                            } else {
                                position
                            }
                            add(bannerPosition, AviaSearchResultBannerItem(R.drawable.scat_banner))
                        } catch (ex: java.lang.Exception) {
                            Log.d("taaag", "${ex.localizedMessage}")
                        }
                    }
                    // The country row is the first popular country whose cityCodes contain the
                    // destination code. It comes after the highlighted flights and before the
                    // rest.
                    popularCountries.firstOrNull { searchParams.destinationLocation?.code in it.cityCodes }?.apply {
                        add(AviaSearchResultCountryItem(this))
                    }
                    // The rest are the flights not among the highlighted ones, compared with
                    // equals, in their existing order.
                    val subListNonLoan = filteredItems.minus(it)
                    addAll(subListNonLoan.map { AviaSearchResultFlightItem(it, selectedLoanOption) })
                }
            }
        } else {
            searchResults.addAll(filteredItems.map { AviaSearchResultFlightItem(it, selectedLoanOption) })
        }

        // The remote-config banner goes one slot before position, and its tap opens a page in a
        // custom tab.
        if (isScatBannerActive) searchResults.add(position - 1, AviaSearchResultBannerItem(R.drawable.ic_scat_discount_banner) {
            val url = "https://special.tickets.example/scat_nauryz_5000"

            launchCustomTab(this, url)
        })

        // The loan banner appears only when a term is set and neither other banner shows. It goes
        // at position, right after the highlighted flights, or after the leading rows when a sort
        // is chosen. Its tap opens a page and logs an event.
        if (selectedLoanOption != null && !hasEventOffer && !isScatBannerActive) {
            @DrawableRes val imageRes = if (isInstallmentEnabled) R.drawable.loan_installment_banner else R.drawable.loan_banner
            searchResults.add(position, AviaSearchResultBannerItem(imageRes) {
                val url = "http://tickets.example/ru/aviabilety-v-rassrochku?is_webview=yes"

                launchCustomTab(this, url)
                reportAnalyticsEvent(this, "OfferListInstallmentInfoShow")
            })
        }

        return searchResults
    }


    /**
     * Runs when the session timer ends; OK returns to the search screen with the back stack
     * cleared.
     */
    private fun onAviaSearchSessionExpired() {
        DialogFactory.getAlertDialog(R.string.time_expired_label, R.string.session_expired_message,
                       R.string.ok_btn).apply {
            setPositiveListener {
                SearchAviaActivity.startActivityWithClearStack(this@AviaSearchResultsActivity)
            }
            show(this@AviaSearchResultsActivity.fragmentManager, tag)
        }
    }

    /**
     * Expiry is counted from when the results loaded, not from the tap. For example,
     * sessionDuration 1200 puts it 20 minutes after they arrived.
     */
    private fun getExpireDate() = sessionStart.plusSeconds(searchFlightsStructure.sessionDuration!!).toDate()

    /**
     * Quick-filter chip callback from the adapter. It updates that checkbox in the filter params
     * and runs their filter. When isDataChanged is set, the list is rebuilt with the
     * applied-filter bar; otherwise all filters are reset. The analytics event is only sent in
     * that reset branch, and only when the chip was checked.
     */
    fun applyFilter(filterItem: CheckBoxFilterItem, isChecked: Boolean) {
        with(sharedFilterParams.filterParams) {
            updateCheckboxItemByType(filterItem, isChecked)
            applyFilter()
            when {
                isDataChanged -> this@AviaSearchResultsActivity.applyFilter()
                else -> {
                    resetFilter()
                    if (isChecked) {
                        val bundle = Bundle()
                        bundle.putString("quick_filter_type", filterItem.tag)
                        reportAnalyticsEvent(this@AviaSearchResultsActivity, "quick_filter_clicked", bundle)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds from the filtered flights with the current loan term and shows the applied-filter
     * bar with its count.
     */
    fun applyFilter() {
        searchResultsAdapter.submitList(getSearchResults(sharedFilterParams.filterParams.finalResults, selectedLoanOption))
        setupAppliedFilterView(false)
    }

    /**
     * Restores the initial filter values and refills finalResults in place with every loaded
     * flight. This relies on finalResults being a mutable list.
     */
    private fun resetFilter() {
        sharedFilterParams.filterParams.initValues()
        sharedFilterParams.filterParams.finalResults.also {
            it.clear()
            it.addAll(searchFlightsStructure.items)
        }
        searchResultsAdapter.submitList(getSearchResults(sharedFilterParams.filterParams.finalResults, selectedLoanOption))
        setupAppliedFilterView(true)
    }

    /**
     * Stores the term first, so later rebuilds keep it; the event name ends with the term.
     */
    fun applyLoanOption(loanOption: String?) {
        selectedLoanOption = loanOption
        searchResultsAdapter.submitList(getSearchResults(sharedFilterParams.filterParams.finalResults, loanOption))
        reportAnalyticsEvent(this, "LoanOfferListCalculate${selectedLoanOption}")
    }

    /**
     * true means no filter is applied. Then the bar slides down by its own height and is hidden,
     * the filter button gets the filled background, and the buttons lie in a row. false shows the
     * bar with the count of shown flights out of all loaded ones, gives the button the outlined
     * background with zero elevation, and stacks the buttons. Elevation is only set on Lollipop
     * and later, where View.elevation exists.
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun setupAppliedFilterView(isEnabled: Boolean) {
        if (isEnabled) {
            searchResultsBinding.appliedFilterView.apply {
                translateY(height.toFloat()) { hide() }
            }
            searchResultsBinding.filterView.apply {
                background = ContextCompat.getDrawable(context, R.drawable.action_button_bg)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 3f
                }
            }
            searchResultsBinding.fabContainer.orientation = LinearLayout.HORIZONTAL
        } else {
            searchResultsBinding.appliedFilterView.apply {
                show()
                translateY()
            }
            searchResultsBinding.shownResultsView.text = getString(R.string.applied_filter_info, sharedFilterParams.filterParams.finalResults.size,
                                                                   searchFlightsStructure.items.size)
            searchResultsBinding.filterView.apply {
                background = ContextCompat.getDrawable(context, R.drawable.action_button_bg_stroke)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    elevation = 0f
                }
            }
            searchResultsBinding.fabContainer.orientation = LinearLayout.VERTICAL
        }
    }

    private fun showBottomView() {
        searchResultsBinding.bottomView.animate().translationY(0f).setInterpolator(DecelerateInterpolator(2f)).start()
    }

    /**
     * The bar moves down by its height plus the margin, so it ends fully off screen; for example,
     * height 150 and margin 24 give 174.
     */
    private fun hideBottomView() {
        searchResultsBinding.bottomView.apply {
            val finalTranslation = height.toFloat() + resources.getDimensionPixelSize(R.dimen.extra_large_margin)
            animate().translationY(finalTranslation).setInterpolator(AccelerateInterpolator(2f)).start()
        }
    }

    /**
     * Stores the comparator, so that later filter and loan rebuilds keep the order, and rebuilds
     * now; with a sort set, getSearchResults no longer puts the highlighted flights first.
     */
    private fun applySort(sortParams: AviaSortParams) {
        this.sortParams.copy(sortParams)

        // Kept for later rebuilds too (a filter or a loan term), which getSearchResults sorts by it.
        chosenSort = ComparatorFactory.getComparatorBySortParams(sortParams)
        searchResultsAdapter.submitList(getSearchResults(sharedFilterParams.filterParams.finalResults, selectedLoanOption))
    }

    /**
     * Shows the discount's title and description in an info dialog.
     */
    fun showPromoInfo(details: Discount.Details) {
        InfoDialogFragment.getInstance(details.title, details.description).apply {
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Maps a flight badge type to its title and text. A null or unknown type returns early with no
     * dialog and no analytics event.
     */
    fun showInfoDialogFragment(type: String?) {
        val dialogInfoTitle: String
        val dialogInfo: String

        when (type) {
            "has_luggage" -> {
                dialogInfoTitle = getString(R.string.has_luggage_title)
                dialogInfo = getString(R.string.has_luggage_info)
            }
            "no_luggage" -> {
                dialogInfoTitle = getString(R.string.non_luggage_title)
                dialogInfo = getString(R.string.non_luggage_info)
            }
            "non_refundable" -> {
                dialogInfoTitle = getString(R.string.non_refundable_title)
                dialogInfo = getString(R.string.non_refundable_info)
            }
            "has_increased_bonus" -> {
                dialogInfoTitle = getString(R.string.increased_bonus_title)
                dialogInfo = getString(R.string.increased_bonus_info)
            }
            "other_fares_available" -> {
                dialogInfoTitle = getString(R.string.choose_tariff_title)
                dialogInfo = getString(R.string.choose_tariff_info)
            }
            "youth_tariff" -> {
                dialogInfoTitle = getString(R.string.youth_title)
                dialogInfo = getString(R.string.youth_info)
            }
            "low_cost" -> {
                dialogInfoTitle = getString(R.string.lowcost_title)
                dialogInfo = getString(R.string.lowcost_info)
            }
            else -> return
        }

        infoDialogFragment = InfoDialogFragment.getInstance(dialogInfoTitle, dialogInfo).apply {
            show(supportFragmentManager, tag)
        }

        val bundle = Bundle()
        bundle.putString("flight_info_type", type)
        reportAnalyticsEvent(this, "flight_info_icon_pressed", bundle)
    }

    /**
     * Kept in a field so the dialog instance can be reached later; it gets the current search
     * params.
     */
    fun showPriceSubscriptionDialog() {
        priceSubscriptionDialogFragment =
                PriceSubscriptionDialogFragment.getInstance(searchParams).apply {
                    show(supportFragmentManager, tag)
                }
    }

    /**
     * Builds rail search params from the same cities and dates. They are saved to preferences
     * before the rail results screen opens.
     */
    private fun searchRailways() {
        val railwaysSearchParams = RailwaysSearchParams.Builder()
                .withCities(StringUtil.getCitiesInfo(searchParams.sourceLocation, searchParams.destinationLocation, searchParams.isOneWay))
                .withCityFrom(searchParams.sourceLocation?.name)
                .withCityTo(searchParams.destinationLocation?.name)
                .withDateTo(searchParams.dateTo)
                .withDateBack(searchParams.dateBack)
                .build().apply {
                    PreferencesUtil.saveRailwaysSearchParams(this@AviaSearchResultsActivity, this)
                }
        RailwaysSearchResultsActivity.start(this, railwaysSearchParams)
    }

    /**
     * Needs a successful load, since getExpireDate and sessionId read searchFlightsStructure; the
     * details screen gets the same expiry time as this list.
     */
    fun startFlightDetailsActivity(searchFlightsItem: FlightDataItem) {
        reportItemPressEvents(searchFlightsItem.isFareFamilies)

        FlightDetailActivity.start(this, searchFlightsItem, searchParams.passengers, getExpireDate(),
                                   searchFlightsItem.isFareFamilies, searchFlightsStructure.sessionId)
    }

    private fun reportItemPressEvents(isFareFamilies: Boolean) {
        reportAnalyticsEvent(this, "new_avia_search_result_pressed", Bundle())
        reportAnalyticsEvent(this, if (isFareFamilies) "new_avia_ff_search_result_pressed" else "new_avia_non_ff_search_result_pressed", Bundle())
    }

    /**
     * Logs the country and source city, then opens best prices for that country.
     */
    fun openBestPricesActivity(popularLocation: PopularLocation) {
        val params = extrasOf("destination_country_code" to popularLocation.countryCode,
                              "source_city_code" to searchParams.sourceLocation?.code)
        reportAnalyticsEvent(this, "popular_country_clicked", params)
        BestPricesSearchActivity.start(this, searchParams, popularLocation)
    }

    /**
     * Converts the stored dates to millis; an empty or null return date counts as none. Only one
     * mapping is built, the two-way one for round trips and the one-way one otherwise, and the
     * other slot gets null. Needs nearestDatesResponse to be set.
     */
    fun startNearestDatesActivity() {
        val dateTo = StringUtil.getDateTimeInstance(searchParams.dateTo).millis
        val dateReturn = searchParams.dateBack?.let {
            if (it.isEmpty()) null else StringUtil.getDateTimeInstance(it).millis
        }
        val nearestDatesFrom = if (!searchParams.isOneWay) twoWayNearestDatesMapper(nearestDatesResponse) else null
        val nearestDatesTo = if (searchParams.isOneWay) oneWayNearestDatesMapper(nearestDatesResponse) else null
        val title = StringUtil.getCitiesInfo(searchParams.sourceLocation, searchParams.destinationLocation)

        val aviaNearestDatesFragment = NearestDatesBottomSheetFragment.getInstance(
                title, dateTo, dateReturn, nearestDatesTo, nearestDatesFrom
        ).apply {
            // A null return date leaves the old one in place. Clearing the loan term lets the new
            // results pick their default again; setupActionBar refreshes the toolbar and
            // startLoading runs the whole load again.
            onDatesApplied = { departure, back ->
                searchParams.dateTo = StringUtil.getDateInfo(departure)
                back?.let {
                    searchParams.dateBack = StringUtil.getDateInfo(it)
                }

                selectedLoanOption = null

                setupActionBar()
                startLoading()
            }
        }

        aviaNearestDatesFragment.show(supportFragmentManager, aviaNearestDatesFragment.tag)
    }
}
