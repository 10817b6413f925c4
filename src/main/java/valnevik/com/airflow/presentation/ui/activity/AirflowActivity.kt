/*
 * Shows the flight search flow: the screen is started with a SearchData parcel, starts the search
 * through the view model on creation, and hosts the results, details and booking fragments in a
 * navigation host. The action bar depends on the current destination. The offers list gets a
 * custom route header built from the search data, and the other screens get a plain title with
 * home-as-up. The searchData field is shared state: it comes from the intent, the view model
 * replaces it when offers load, and the destination listener reads it to rebuild the header.
 */
package valnevik.com.airflow.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import valnevik.com.airflow.extensions.toDate
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.presentation.model.CabinClass
import com.valnevik.database.models.Location
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.cabinet.data.Languages
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityAirflowBinding
import valnevik.com.databinding.LayoutAirflowActionBarBinding
import valnevik.com.util.toDrawable
import com.valnevik.R
import com.galnemex.extensionkit.toString
import com.zeugmasolutions.localehelper.LocaleHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AirflowActivity : BaseUpActivity() {

    /**
     * Two entry points build the same intent: one takes SearchData directly, the other converts
     * the older AviaSearchParams first.
     */
    companion object {

        /**
         * onCreate reads "search_params" as SearchData, so the older search form is mapped to it first.
         */
        fun getIntent(context: Context, searchParams: AviaSearchParams): Intent = with(searchParams) {
            // A null location stays null. Otherwise the code, name and country name are copied,
            // and null strings become empty through orEmpty.
            val toLocation = { location: Location? ->
                location?.let { SearchData.Location(it.code.orEmpty(), it.name.orEmpty(), country = SearchData.Country("", it.country.orEmpty())) }
            }
            getIntent(context, SearchData(toLocation(sourceLocation), toLocation(destinationLocation), dateTo, dateBack,
                CabinClass.configureCabinClass(getCabinClass()), getAdultCount(), getChildCount(), getInfantCount(), getYouthCount()))
        }

        /**
         * The "search_params" key must match the key read in onCreate, or the screen opens without
         * starting a search.
         */
        fun getIntent(context: Context, searchData: SearchData): Intent {
            return Intent(context, AirflowActivity::class.java).apply {
                putExtra("search_params", searchData)
            }
        }
    }

    private val airflowViewModel by viewModel<AirflowViewModel>()
    /**
     * Starts as the intent value and is replaced by search data that comes back with loaded
     * offers. The offers destination reads it each time it is shown.
     */
    private var searchData: SearchData? = null

    private fun getNavController(): NavController = findNavController(R.id.airflow_nav_host_fragment)

    /**
     * Sets the title and home-as-up options again, because setupOfferListActionBar replaces the
     * display options with custom-view only.
     */
    private fun setupDefaultActionBar(@StringRes title: Int, @StringRes subTitle: Int = R.string.booking_subtitle) {
        supportActionBar?.apply {
            setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP.or(ActionBar.DISPLAY_SHOW_TITLE))
            setTitle(title)
            setSubtitle(subTitle)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Parses yyyy-MM-dd values and formats them as day plus full month name. A round trip gives "d
     * MMMM - d MMMM", and a one-way trip gives a single date.
     */
    private fun configureDateString(departureDate: String?, arrivalDate: String?): String? {
        var date = departureDate?.toDate("yyyy-MM-dd")?.toString("d MMMM")
        if (arrivalDate != null) {
            date += " - ${arrivalDate.toDate("yyyy-MM-dd").toString("d MMMM")}"
        }
        return date
    }

    private fun configureObservers() {
        // OffersLoaded both redraws the header and stores the data, so returning to the offers
        // destination shows it. EmptyOffers only redraws. Other results are ignored here.
        airflowViewModel.airflowResult.observe(this, Observer { result ->
            when (result) {
                is AirflowResult.OfferListStatus.OffersLoaded -> {
                    result.searchData?.let {
                        setupOfferListActionBar(it)
                        searchData = it
                    }
                }
                is AirflowResult.OfferListStatus.EmptyOffers -> {
                    result.searchData?.let {
                        setupOfferListActionBar(it)
                    }
                }
                else -> {}
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is missing, this is null, no search is dispatched, and the offers header is
        // never built.
        searchData = intent.getParcelableExtra("search_params")
        ActivityAirflowBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        // This must run after setContentView, because findNavController looks up the nav host view
        // inside the inflated layout.
        setupActionBar()

        searchData?.apply {
            airflowViewModel.dispatch(AirflowAction.PerformSearch(this))
        }
        configureObservers()
    }

    override fun setupActionBar() {
        super.setupActionBar()
        // Each listed destination resets the bar. Destinations not listed keep whatever bar was
        // shown last. The offers screen gets its header only when searchData is non-null.
        getNavController().addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.offersFragment -> {
                    searchData?.let { setupOfferListActionBar(it) }
                }
                R.id.offerDetailsFragment -> setupDefaultActionBar(R.string.choose_tariff_title)
                R.id.bookingFragment -> setupDefaultActionBar(R.string.booking_info_title)
                R.id.bookingProductsFragment -> setupDefaultActionBar(R.string.booking_products_title)
                R.id.bookingRevenueFragment -> setupDefaultActionBar(R.string.booking_products_title)
                R.id.bookingPassengersFragment -> setupDefaultActionBar(R.string.booking_info_title)
                R.id.bookingContactsFragment -> setupDefaultActionBar(R.string.booking_contacts_title)

            }
        }
    }

    private fun setupOfferListActionBar(data: SearchData) {
        // Replacing all display options with custom-only hides the standard title and up arrow, so
        // the header supplies its own back button.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.apply {
            val layout = LayoutAirflowActionBarBinding.inflate(layoutInflater)
            layout.apply {
                // Tricky handle of round trip layout for return date
                val directionRes =
                    data.arrivalDateInfo?.let { R.drawable.airflow_route_round_trip }
                        ?: R.drawable.airflow_route_one_way
                directionView.background = directionRes.toDrawable(root.context)

                departureCity.text =
                    when {
                        // For Russian or Kazakh locales the localized city name is used when
                        // present, with the default cityName as the fallback.
                        LocaleHelper.getLocale(this@AirflowActivity).language == Languages.RU.value -> {
                            data.departureLocation?.cityNameRus ?: data.departureLocation?.cityName
                        }
                        LocaleHelper.getLocale(this@AirflowActivity).language == Languages.KK.value -> {
                            data.departureLocation?.cityNameKaz ?: data.departureLocation?.cityName
                        }
                        else -> data.departureLocation?.cityName
                    }
                arrivalCity.text =
                    when {
                        LocaleHelper.getLocale(this@AirflowActivity).language == Languages.RU.value -> {
                            data.arrivalLocation?.cityNameRus ?: data.arrivalLocation?.cityName
                        }
                        LocaleHelper.getLocale(this@AirflowActivity).language == Languages.KK.value -> {
                            data.arrivalLocation?.cityNameKaz ?: data.arrivalLocation?.cityName
                        }
                        else -> data.arrivalLocation?.cityName
                    }
                dates.text = configureDateString(data.departureDateInfo, data.arrivalDateInfo)
                passengerCount.text = data.passengersCount.toString()
                cabinClass.text = data.cabinClass.toString(this@AirflowActivity)

                // This replaces the hidden up arrow: it logs the back event and then performs
                // normal back handling.
                icBack.setOnClickListener {
                    reportAnalyticsEvent(this@AirflowActivity, "avia_search_results_back_pressed")
                    onBackPressed()
                }
            }
            // A new binding is inflated on every call, and it replaces the previous custom view so
            // the header matches the latest data.
            setCustomView(layout.root, ActionBar.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        supportActionBar?.setDisplayShowCustomEnabled(true)
    }
}
