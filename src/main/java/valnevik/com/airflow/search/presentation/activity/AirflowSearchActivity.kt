/*
 * Runs a flight search form: the user picks departure and arrival places, dates and passengers,
 * and the search is then handed off to another app or an in-app screen. Each tap dispatches a
 * SearchAction to AirflowSearchViewModel. The view model answers through searchState, and
 * configureObservers turns each SearchState into one reaction: it either opens a picker (location
 * dialog, calendar sheet, passenger sheet) or updates the views. Picker callbacks update the views
 * at once and also dispatch a save action, so the views and the view model's data change together.
 * The launching intent decides the first action: a trip hash, deeplink data, or an empty form.
 */
package valnevik.com.airflow.search.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import valnevik.com.airflow.calendar.presentation.model.SearchLowPricesRequestDto
import valnevik.com.airflow.calendar.presentation.ui.fragment.CalendarBottomSheetFragment
import valnevik.com.airflow.locationsearch.domain.model.DirectionType
import valnevik.com.airflow.locationsearch.presentation.fragment.LocationSearchFullScreenDialogFragment
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType
import valnevik.com.airflow.search.domain.model.MainPageDeeplinkData
import valnevik.com.airflow.search.domain.model.SearchData
import valnevik.com.airflow.search.domain.model.searchDataToTravelDataMapper
import valnevik.com.airflow.search.extension.isBeforeWithoutTimePortion
import valnevik.com.airflow.search.presentation.fragment.PassengerPickerBottomSheetDialogFragment
import valnevik.com.airflow.search.presentation.model.PassengerPickerResult
import valnevik.com.airflow.search.presentation.viewmodel.AirflowSearchViewModel
import valnevik.com.airflow.search.presentation.viewmodel.SearchAction
import valnevik.com.airflow.search.presentation.viewmodel.SearchState
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.cabinet.data.Languages
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityAirflowSearchBinding
import valnevik.com.databinding.LayoutChocoMigrationAlertBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.ValnevikMigration
import valnevik.com.util.FeatureNavigator
import valnevik.com.util.click
import valnevik.com.util.spannable
import com.valnevik.R
import com.galnemex.extensionkit.addDay
import com.galnemex.extensionkit.dayOfMonth
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Renders the search form and opens pickers. The current selections live in the view model, and
 * this class only mirrors them in the views.
 */
class AirflowSearchActivity : BaseUpActivity() {

    /**
     * Supplied through Koin. Every user action goes out through dispatch, and most screen changes
     * come back through searchState.
     */
    private val viewModel: AirflowSearchViewModel by viewModel()
    /**
     * Read lazily from the launching intent. It is null unless the activity was started with the
     * tripHash overload of start.
     */
    private val tripHash: String? by lazy { intent.getStringExtra(TRIP_HASH) }
    /**
     * Null unless the activity was started with the MainPageDeeplinkData overload of start. Each
     * read after the first returns the same cached value.
     */
    private val deeplinkData: MainPageDeeplinkData? by lazy {
        intent.getParcelableExtra(DEEPLINK_DATA)
    }

    /**
     * Assigned in onCreate before setupViews runs. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAirflowSearchBinding

    /**
     * All three start overloads target this activity and differ only in which extra they put. The
     * plain overload puts neither extra, so onCreate falls through to InitSearchState.
     */
    companion object {
        /**
         * The same keys are used for putExtra in start and for reading the extras in the lazy
         * properties above.
         */
        private const val TRIP_HASH = "trip_hash"
        private const val DEEPLINK_DATA = "deeplink_data"

        fun start(context: Context) {
            context.startActivity(Intent(context, AirflowSearchActivity::class.java))
        }

        fun start(context: Context, tripHash: String) {
            context.startActivity(Intent(context, AirflowSearchActivity::class.java).apply {
                putExtra(TRIP_HASH, tripHash)
            })
        }

        fun start(context: Context, deeplinkData: MainPageDeeplinkData) {
            context.startActivity(Intent(context, AirflowSearchActivity::class.java).apply {
                putExtra(DEEPLINK_DATA, deeplinkData)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAirflowSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Click listeners are wired before any state arrives, so the controls work as soon as the
        // form is shown.
        setupViews()

        // Observers are attached before the first dispatch below, so the state that dispatch
        // produces reaches the matching handler.
        configureObservers()
        // The trip hash takes precedence when both extras are present. The !! cannot fail here,
        // because a lazy delegate returns the same non-null value that the condition just checked.
        when {
            tripHash != null -> viewModel.dispatch(SearchAction.GenerateTripParams(tripHash!!))
            deeplinkData != null -> viewModel.dispatch(SearchAction.FillTravelInfo(deeplinkData!!))
            else -> viewModel.dispatch(SearchAction.InitSearchState)
        }
    }

    /**
     * No listener here changes a view directly, except back, which finishes the activity. Every
     * other control only dispatches, and the view model chooses the state that follows.
     */
    private fun setupViews() = with(binding) {
        backImage.setOnClickListener { finish() }
        exchange.setOnClickListener { viewModel.dispatch(SearchAction.ExchangeLocations) }
        chooseFrom.setOnClickListener { viewModel.dispatch(SearchAction.ChooseDepartureCity) }
        chooseTo.setOnClickListener { viewModel.dispatch(SearchAction.ChooseArrivalCity) }
        departureDateContainer.setOnClickListener { viewModel.dispatch(SearchAction.ChooseDepartureDate) }
        arrivalDateContainer.setOnClickListener { viewModel.dispatch(SearchAction.ChooseArrivalDate) }
        passengersContainer.setOnClickListener { viewModel.dispatch(SearchAction.ChoosePassengers) }
        // This only asks for the return date to be removed. The views are reset later, in
        // deleteArrivalDate, when the view model replies with ArrivalDateDeleted.
        closeImage.setOnClickListener { viewModel.dispatch(SearchAction.DeleteArrivalDate) }
        search.setOnClickListener { viewModel.dispatch(SearchAction.StartSearch) }
    }

    private fun configureObservers() {
        // Each SearchState variant maps to exactly one handler below. Handlers that open pickers
        // create a new fragment each time the state is delivered.
        viewModel.searchState.observe(this) { state ->
            when (state) {
                is SearchState.SavedSearchState -> {
                    // shouldStartSearch lets a restored or deeplinked search go straight on to
                    // searching once the form has been filled.
                    setupSavedSearchState(state.searchData, state.shouldStartSearch)
                }
                is SearchState.SelectDepartureCity -> selectCity(DirectionType.DEPARTURE)
                is SearchState.SelectArrivalCity -> selectCity(DirectionType.ARRIVAL)
                is SearchState.SelectDepartureDate -> selectDate(
                    state.searchData,
                    SelectionDateType.DEPARTURE_DATE
                )
                is SearchState.SelectArrivalDate -> selectDate(
                    state.searchData,
                    SelectionDateType.ARRIVAL_DATE
                )
                is SearchState.SelectPassengers -> selectPassengers(state.result)
                is SearchState.LocationsExchanged -> showLocations(state.searchData)
                is SearchState.ArrivalDateDeleted -> deleteArrivalDate()
                is SearchState.StartSearch -> startSearch(state.searchData)
                is SearchState.ValidationError -> showValidationError(state.message)
            }
        }
    }

    /**
     * Rebuilds the whole form from one SearchData snapshot: locations, both dates and the
     * passenger text. Stored dates are strings in yyyy-MM-dd form and are parsed with that
     * pattern.
     */
    private fun setupSavedSearchState(data: SearchData, shouldStartSearch: Boolean) = with(binding) {
        showLocations(data)

        // A missing departure date is shown as tomorrow, but nothing is dispatched, so the view
        // model's data keeps its null. The departure block is always revealed, so its hint is
        // hidden after this call.
        val departureDate = data.departureDateInfo?.toDate("yyyy-MM-dd") ?: Date().addDay(1)
        departureDateHint.visibility = View.GONE
        departureDateLayout.visibility = View.VISIBLE
        // The day number, the full month name (MMMM) and the short weekday (EE) fill three
        // separate views. setDepartureDate and setArrivalDate use the same pattern.
        departureDay.text = departureDate.dayOfMonth.toString()
        departureMonth.text = departureDate.toString("MMMM")
        departureWeekDay.text = departureDate.toString("EE")

        // A stored return date reveals its block and the close button. Without one, the hint comes
        // back, but unlike deleteArrivalDate its text is left unchanged.
        if (data.arrivalDateInfo != null) {
            val arrivalDate = data.arrivalDateInfo.toDate("yyyy-MM-dd")
            arrivalDateHint.visibility = View.GONE
            arrivalDateLayout.visibility = View.VISIBLE
            arrivalDay.text = arrivalDate.dayOfMonth.toString()
            arrivalMonth.text = arrivalDate.toString("MMMM")
            arrivalWeekDay.text = arrivalDate.toString("EE")
            closeImage.visibility = View.VISIBLE
        } else {
            arrivalDateHint.visibility = View.VISIBLE
            arrivalDateLayout.visibility = View.GONE
            closeImage.visibility = View.GONE
        }

        // The passenger label is derived from the same SearchData through
        // PassengerPickerResult.create, not from any earlier picker result.
        passengerPicker.text = PassengerPickerResult.create(data).toString(this@AirflowSearchActivity)

        // The search is dispatched only after every view is filled. The view model then replies
        // with StartSearch or ValidationError.
        if (shouldStartSearch) {
            viewModel.dispatch(SearchAction.StartSearch)
        }
    }

    /**
     * Only fills and reveals a location, never hides one. Callers clear a location through
     * showLocations. Direction types other than departure and arrival
     * are ignored.
     */
    private fun configureLocation(type: DirectionType, location: String?, code: String?) {
        when (type) {
            DirectionType.DEPARTURE -> {
                binding.departureLocationLayout.visibility = View.VISIBLE
                binding.departureLocation.text = location
                // The hint shrinks to 18sp while a value is shown. showLocations sets it back to
                // 32sp when that location is empty.
                binding.departureLocationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.departureLocationCode.text = code
            }
            DirectionType.ARRIVAL -> {
                binding.arrivalLocationLayout.visibility = View.VISIBLE
                binding.arrivalLocation.text = location
                binding.arrivalLocationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.arrivalLocationCode.text = code
            }
            else -> return
        }
    }

    /**
     * Opens the location dialog for one direction. There are three callbacks: a city alone, an
     * airport within a city, or a whole route. Each callback fills the views first and then
     * dispatches the matching save action.
     */
    private fun selectCity(type: DirectionType) {
        val locationSelectFragment = LocationSearchFullScreenDialogFragment.newInstance(type).also {
            it.onLocationSelected = { city ->
                val location = when (LocaleHelper.getLocale(this).language) {
                    Languages.RU.value -> city.cityNameRus ?: city.cityName
                    Languages.KK.value -> city.cityNameKaz ?: city.cityName
                    else -> city.cityName
                }
                configureLocation(type, location, city.iataCode)
                viewModel.dispatch(SearchAction.SaveCity(type, city))
            }
            // An airport is shown as "airport, city" through joinToString's default ", "
            // separator. For example, airport A in city C gives "A, C". The code view gets
            // airport.iata rather than the city's code.
            it.onAirportSelected = { city, airport ->
                val airportAndCityName = when (LocaleHelper.getLocale(this).language) {
                    Languages.RU.value -> listOf(
                        airport.airportNameRus ?: airport.airportName,
                        city.cityNameRus ?: city.cityName
                    ).joinToString()
                    Languages.KK.value -> listOf(
                        airport.airportNameKaz ?: airport.airportName,
                        city.cityNameKaz ?: city.cityName
                    ).joinToString()
                    else -> listOf(
                        airport.airportName,
                        city.cityName
                    ).joinToString()
                }
                configureLocation(type, airportAndCityName, airport.iata)
                viewModel.dispatch(SearchAction.SaveCity(type, city, airport))
            }
            // A route fills both directions, whatever the direction this dialog was opened for.
            // Each side shows "airport, city" when the route names an airport, otherwise the city
            // alone.
            it.onRouteSelected = { route ->
                if (route.departureLocation.airport != null) {
                    val departureAirportAndCityName = when (LocaleHelper.getLocale(this).language) {
                        Languages.RU.value -> listOf(
                            route.departureLocation.airport.airportNameRus ?: route.departureLocation.airport.airportName,
                            route.departureLocation.cityNameRus ?: route.departureLocation.cityName
                        ).joinToString()
                        Languages.KK.value -> listOf(
                            route.departureLocation.airport.airportNameKaz ?: route.departureLocation.airport.airportName,
                            route.departureLocation.cityNameKaz ?: route.departureLocation.cityName
                        ).joinToString()
                        else -> listOf(
                            route.departureLocation.airport.airportName,
                            route.departureLocation.cityName
                        ).joinToString()
                    }
                    // Here the code comes from the route airport's code field, whereas
                    // onAirportSelected uses iata.
                    configureLocation(
                        DirectionType.DEPARTURE,
                        departureAirportAndCityName,
                        route.departureLocation.airport.code
                    )
                } else {
                    val location = when (LocaleHelper.getLocale(this).language) {
                        Languages.RU.value -> route.departureLocation.cityNameRus ?: route.departureLocation.cityName
                        Languages.KK.value -> route.departureLocation.cityNameKaz ?: route.departureLocation.cityName
                        else -> route.departureLocation.cityName
                    }
                    configureLocation(DirectionType.DEPARTURE, location, route.departureLocation.code)
                }

                if (route.arrivalLocation.airport != null) {
                    val arrivalAirportAndCityName = when (LocaleHelper.getLocale(this).language) {
                        Languages.RU.value -> listOf(
                            route.arrivalLocation.airport.airportNameRus ?: route.arrivalLocation.airport.airportName,
                            route.arrivalLocation.cityNameRus ?: route.arrivalLocation.cityName
                        ).joinToString()
                        Languages.KK.value -> listOf(
                            route.arrivalLocation.airport.airportNameKaz ?: route.arrivalLocation.airport.airportName,
                            route.arrivalLocation.cityNameKaz ?: route.arrivalLocation.cityName
                        ).joinToString()
                        else -> listOf(
                            route.arrivalLocation.airport.airportName,
                            route.arrivalLocation.cityName
                        ).joinToString()
                    }
                    configureLocation(
                        DirectionType.ARRIVAL,
                        arrivalAirportAndCityName,
                        route.arrivalLocation.airport.code
                    )
                } else {
                    val location = when (LocaleHelper.getLocale(this).language) {
                        Languages.RU.value -> route.arrivalLocation.cityNameRus ?: route.arrivalLocation.cityName
                        Languages.KK.value -> route.arrivalLocation.cityNameKaz ?: route.arrivalLocation.cityName
                        else -> route.arrivalLocation.cityName
                    }
                    configureLocation(DirectionType.ARRIVAL, location, route.arrivalLocation.code)
                }

                viewModel.dispatch(SearchAction.SaveRoute(route))
            }
        }
        // A fresh fragment's tag is null until it has been added, so the dialog is shown without a
        // lookup tag.
        locationSelectFragment.show(supportFragmentManager, locationSelectFragment.tag)
    }

    /**
     * Builds the calendar request from the stored search, replacing past dates, and writes the
     * chosen dates back through setDepartureDate and setArrivalDate.
     */
    private fun selectDate(searchData: SearchData, type: SelectionDateType) {
        // A stored departure date earlier than today (ignoring the time of day) becomes tomorrow,
        // and so does a missing one. A date of today or later is kept. For example, yesterday
        // becomes tomorrow, while today stays today.
        val departureDate = if (searchData.departureDateInfo != null) {
            if (searchData.departureDateInfo.toDate("yyyy-MM-dd")!!.isBeforeWithoutTimePortion(Date())) {
                Date().addDay(1)
            } else {
                searchData.departureDateInfo.toDate("yyyy-MM-dd")!!
            }
        } else {
            Date().addDay(1)
        }
        // The return date becomes null when it is missing or earlier than today, so the calendar
        // then opens without one. Otherwise the stored string is parsed again and used.
        val arrivalDate = searchData.arrivalDateInfo
            ?.toDate("yyyy-MM-dd")
            ?.takeIf { !it.isBeforeWithoutTimePortion(Date()) }
            ?.run { searchData.arrivalDateInfo.toDate("yyyy-MM-dd") }
        // Either location code is null when that side has not been chosen yet.
        val searchRequestDto = SearchLowPricesRequestDto(
            searchData.departureLocation?.code,
            searchData.arrivalLocation?.code,
            departureDate,
            arrivalDate
        )
        val fragment = CalendarBottomSheetFragment.newInstance(
            searchLowPricesRequestDto = searchRequestDto,
            selectionDateType = type
        )
            .also {
                // Both dates come back together. A null return date is passed on, and
                // setArrivalDate turns it into a delete request.
                it.onDatesSelected = { departureDate, arrivalDate ->
                    setDepartureDate(departureDate)
                    setArrivalDate(arrivalDate)
                }
            }

        fragment.show(supportFragmentManager, fragment.tag)
    }

    private fun selectPassengers(result: PassengerPickerResult) {
        val fragment = PassengerPickerBottomSheetDialogFragment
            .newInstance(result = result)
            .also {
                // The result is saved first, then the label is rebuilt using the picker fragment's
                // own context.
                it.onPassengersSelected = { passengerPickerResult ->
                    viewModel.dispatch(SearchAction.SavePassengers(passengerPickerResult))
                    binding.passengerPicker.text = passengerPickerResult.toString(it.requireContext())
                }
            }

        // As with the other pickers, the fragment's tag is null at this point.
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Saves the date to the view model first, then shows it in the same three-part format that
     * setupSavedSearchState uses.
     */
    private fun setDepartureDate(date: Date) = with(binding) {
        viewModel.dispatch(SearchAction.SaveDate(SelectionDateType.DEPARTURE_DATE, date))
        departureDateHint.visibility = View.GONE
        departureDateLayout.visibility = View.VISIBLE
        departureDay.text = date.dayOfMonth.toString()
        departureMonth.text = date.toString("MMMM")
        departureWeekDay.text = date.toString("EE")
    }

    /**
     * A null date only dispatches DeleteArrivalDate. The views change only when the view model
     * answers with ArrivalDateDeleted.
     */
    private fun setArrivalDate(date: Date?) = with(binding) {
        when (date) {
            null -> viewModel.dispatch(SearchAction.DeleteArrivalDate)
            else -> {
                // A real date is saved, its block is revealed, and the close button appears so the
                // date can be removed.
                viewModel.dispatch(SearchAction.SaveDate(SelectionDateType.ARRIVAL_DATE, date))
                arrivalDateHint.visibility = View.GONE
                arrivalDateLayout.visibility = View.VISIBLE
                arrivalDay.text = date.dayOfMonth.toString()
                arrivalMonth.text = date.toString("MMMM")
                arrivalWeekDay.text = date.toString("EE")
                closeImage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reverses what setArrivalDate shows. It also resets the hint text to R.string.flight_back, so
     * any earlier hint text is replaced.
     */
    private fun deleteArrivalDate() = with(binding) {
        closeImage.visibility = View.GONE
        arrivalDateLayout.visibility = View.GONE
        arrivalDateHint.visibility = View.VISIBLE
        arrivalDateHint.text = getString(R.string.flight_back)
    }

    /** Shows both ends of the route: "airport, city" in the app language, or the city alone. */
    private fun showLocations(data: SearchData) = with(binding) {
        // Unlike configureLocation, a missing location here hides its block and restores the 32sp
        // hint.
        if (data.departureLocation != null) {
            if (data.departureLocation.selectedAirport != null) {
                val departureLocationName = when (LocaleHelper.getLocale(this@AirflowSearchActivity).language) {
                    Languages.RU.value -> listOf(
                        data.departureLocation.selectedAirport.airportNameRus
                            ?: data.departureLocation.selectedAirport.airportName,
                        data.departureLocation.cityNameRus ?: data.departureLocation.cityName
                    ).joinToString()
                    Languages.KK.value -> listOf(
                        data.departureLocation.selectedAirport.airportNameKaz
                            ?: data.departureLocation.selectedAirport.airportName,
                        data.departureLocation.cityNameKaz ?: data.departureLocation.cityName
                    ).joinToString()
                    else -> listOf(
                        data.departureLocation.selectedAirport.airportName,
                        data.departureLocation.cityName
                    ).joinToString()
                }
                departureLocation.text = departureLocationName
                // With an airport selected, the code view shows that airport's code. Otherwise it
                // shows the location's own code.
                departureLocationCode.text = data.departureLocation.selectedAirport.code
            } else {
                val departureLocationName = when (LocaleHelper.getLocale(this@AirflowSearchActivity).language) {
                    Languages.RU.value -> data.departureLocation.cityNameRus ?: data.departureLocation.cityName
                    Languages.KK.value -> data.departureLocation.cityNameKaz ?: data.departureLocation.cityName
                    else -> data.departureLocation.cityName
                }
                departureLocation.text = departureLocationName
                departureLocationCode.text = data.departureLocation.code
            }
            departureLocationLayout.visibility = View.VISIBLE
            departureLocationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        } else {
            departureLocationLayout.visibility = View.GONE
            departureLocationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        }

        // The arrival side mirrors the departure logic above, using the arrival views.
        if (data.arrivalLocation != null) {
            if (data.arrivalLocation.selectedAirport != null) {
                val arrivalLocationName = when (LocaleHelper.getLocale(this@AirflowSearchActivity).language) {
                    Languages.RU.value -> listOf(
                        data.arrivalLocation.selectedAirport.airportNameRus
                            ?: data.arrivalLocation.selectedAirport.airportName,
                        data.arrivalLocation.cityNameRus ?: data.arrivalLocation.cityName
                    ).joinToString()
                    Languages.KK.value -> listOf(
                        data.arrivalLocation.selectedAirport.airportNameKaz
                            ?: data.arrivalLocation.selectedAirport.airportName,
                        data.arrivalLocation.cityNameKaz ?: data.arrivalLocation.cityName
                    ).joinToString()
                    else -> listOf(
                        data.arrivalLocation.selectedAirport.airportName,
                        data.arrivalLocation.cityName
                    ).joinToString()
                }
                arrivalLocation.text = arrivalLocationName
                arrivalLocationCode.text = data.arrivalLocation.selectedAirport.code
            } else {
                val arrivalLocationName = when (LocaleHelper.getLocale(this@AirflowSearchActivity).language) {
                    Languages.RU.value -> data.arrivalLocation.cityNameRus ?: data.arrivalLocation.cityName
                    Languages.KK.value -> data.arrivalLocation.cityNameKaz ?: data.arrivalLocation.cityName
                    else -> data.arrivalLocation.cityName
                }
                arrivalLocation.text = arrivalLocationName
                arrivalLocationCode.text = data.arrivalLocation.code
            }
            arrivalLocationLayout.visibility = View.VISIBLE
            arrivalLocationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        } else {
            arrivalLocationLayout.visibility = View.GONE
            arrivalLocationHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
        }
    }

    /**
     * A search does not open results directly. It first shows a custom alert, and only that
     * alert's action button goes on to openAviata. Closing the alert any other way leaves the user
     * on this form.
     */
    private fun startSearch(searchData: SearchData) {
        val migrationView = LayoutChocoMigrationAlertBinding.inflate(layoutInflater)

        val contactsText = getString(R.string.migration_alert_message_contacts)
        // Builds the contacts text with three clickable pieces. The email text starts an email
        // intent, and each of the two contact numbers starts a phone intent through
        // ValnevikMigration.
        migrationView.migrationContacts.text = spannable(contactsText) {
            val email = getString(R.string.email_text)
            +click(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ValnevikMigration.startEmailIntent(getString(R.string.email_text), this@AirflowSearchActivity)
                }
            }, email)

            val phone1 = getString(R.string.migration_contact_1)
            +click(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ValnevikMigration.startPhoneIntent(getString(R.string.migration_contact_1), this@AirflowSearchActivity)
                }
            }, phone1)

            val phone2 = getString(R.string.migration_contact_2)
            +click(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ValnevikMigration.startPhoneIntent(getString(R.string.migration_contact_2), this@AirflowSearchActivity)
                }
            }, phone2)
        }
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        migrationView.migrationContacts.movementMethod = LinkMovementMethod.getInstance()

        // The alert wraps the inflated migration layout. migrationView stays reachable from the
        // listeners below.
        val alert = AlertManager.getCustomAlert(this, migrationView.root)
        // Tapping the button logs an analytics event, cancels the alert and then hands the same
        // SearchData to openAviata.
        migrationView.actionButton.setOnClickListener {
            AnalyticsHelper.reportAnalyticsEvent(
                this,
                "valnevik_migration_alert_ok"
            )
            alert.cancel()
            openAviata(searchData)
        }

        // The open event is reported each time the dialog is shown, not when it is built.
        alert.setOnShowListener {
            AnalyticsHelper.reportAnalyticsEvent(
                this,
                "valnevik_migration_alert_open"
            )
        }

        alert.show()
    }

    /**
     * The outer try covers the mapping, the URI building and both startActivity paths. Any
     * exception from them falls back to the in-app screen through FeatureNavigator.startAirflow
     * with the unchanged SearchData.
     */
    private fun openAviata(searchData: SearchData) {
        try {
            // The mapped value is placed straight into the URI path. Whatever characters the
            // mapper produces reach Uri.parse as they are.
            val travelData = searchDataToTravelDataMapper(searchData)
            // The mapped search data is appended as a single path segment, and a "source" query
            // parameter is added. For example, mapped data D gives
            // ".../deeplink/search/D?source=valnevik".
            val uri = Uri.parse("https://air-partner.example/deeplink/search/$travelData")
                .buildUpon()
                .appendQueryParameter("source", "valnevik")
                .build()

            // Below Android 12 the partner app is tried first, then any handler of the link
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // The intent is limited to one package. If no activity in that package handles it,
                // startActivity throws, and the inner catch retries with a plain VIEW intent.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setPackage("kz.glatis.aviata")

                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    // If this retry also throws, the exception reaches the outer catch, which
                    // opens the in-app screen.
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            } else {
                // On Android 12 and later, one intent without a package is tried. If nothing
                // handles it, the outer catch opens the in-app screen.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                startActivity(intent)
            }

        } catch (e: Exception) {
            FeatureNavigator.startAirflow(this, searchData)
        }
    }

    /**
     * message is a string resource id supplied by ValidationError, resolved here and shown in an
     * OK alert.
     */
    private fun showValidationError(message: Int) {
        AlertManager.showOKAlert(this, getString(message))
    }
}
