/*
 * Hosts the railway search form: a city widget and a date widget whose choices are saved to
 * preferences and restored in onStart. Picking a city or date opens a separate screen, and
 * onActivityResult routes the result by request code (0 for source city, 1 for destination city, 2
 * for the calendar). Choosing a source city leads straight to the destination picker and then to
 * the departure-date calendar, with mFromSourceCity carrying that chain between callbacks. On
 * search, the form is validated, two parameter objects are built and the legacy one is persisted,
 * and a migration alert is shown. Its button sends the search to an external web page or app,
 * falling back to the in-app result screens if that launch throws.
 */
package valnevik.com.railways.ui.activity.search

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import valnevik.com.airflow.utils.AlertManager
import valnevik.com.common.ui.activity.args.SelectLocationActivityArgs
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivitySearchRailwaysBinding
import valnevik.com.databinding.LayoutChocoMigrationAlertBinding
import valnevik.com.listeners.SelectDateListener
import valnevik.com.railways.calendar.RailCalendarActivity
import valnevik.com.railways.connection.PlatformService
import valnevik.com.railways.model.search.RailwaysSearchParams
import valnevik.com.railways.ui.activity.search.data.TrainSearchParams
import valnevik.com.railways.ui.activity.search.presentation.NewRailwaysSearchResultActivity
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.ValnevikMigration
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.StringUtil
import valnevik.com.util.UIUtil
import valnevik.com.util.click
import valnevik.com.util.spannable
import valnevik.com.widgets.city.ChooseCityListener
import com.valnevik.R
import com.valnevik.database.models.Location
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import org.joda.time.DateTime

/**
 * Implements the widget listener interfaces so that both widgets report user actions back here,
 * and each action becomes a startActivityForResult call.
 */
class SearchRailwaysActivity : BaseUpActivity(), View.OnClickListener, SelectDateListener, ChooseCityListener {

    /**
     * Assigned in onCreate before setupViews runs, since setupViews and every later callback read
     * widgets through it.
     */
    lateinit var binding: ActivitySearchRailwaysBinding
    /**
     * Set only by startChooseCityToActivity and cleared once the destination result has opened the
     * calendar, so a destination picked directly from the widget (request code 1 via onCityChoose)
     * does not trigger the calendar.
     */
    var mFromSourceCity = false

    /**
     * Holds the message for the first check that failed in the latest isValid call;
     * showValidationErrorDialog displays it.
     */
    var mErrorMessage: String? = null

    override fun setupViews(bundle: Bundle?) {
        super.setupViews(bundle)

        // The callback gets a remote flag for the given key: when true the button reads as a
        // schedule check, otherwise it shows the plain start-search label.
        RemoteConfigManager {
            binding.startSearch.setText(
                if (it) R.string.check_the_schedule
                else R.string.start_search
            )
        }.check("new_title_search_button_android")

        // The clickable area is the container start_search_lt, which is the id onClick matches.
        binding.startSearchLt.setOnClickListener(this)
        binding.chooseCityWidget.setChooseCityListener(this)
        binding.chooseDateWidget.setSelectDateListener(this)
    }

    /**
     * Runs each time the screen becomes visible, so cities and dates saved through the
     * PreferencesUtil calls in this class reappear after returning from other screens. Each city
     * is applied only when stored, so an empty slot leaves the widget unchanged, while both dates
     * and the return toggle are always applied, null included.
     */
    override fun onStart() {
        super.onStart()
        val savedSearchState = PreferencesUtil.retrieveRailwaysSavedValues(this)
        if (savedSearchState.startLocation != null) {
            savedSearchState.startLocation?.let { binding.chooseCityWidget.setSourceCity(it) }
        }
        if (savedSearchState.destinationLocation != null) {
            savedSearchState.destinationLocation?.let { binding.chooseCityWidget.setDestinationCity(it) }
        }
        binding.chooseDateWidget.setDateTo(savedSearchState.dateTo)
        binding.chooseDateWidget.setDateBack(savedSearchState.dateBack)
        binding.chooseDateWidget.setDateBackEnabled(savedSearchState.dateBackEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fades the screen in; finish applies the same fade when leaving.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_railways)
        setNavbarColor(R.color.colorAccentDark)

        setupActionBar()
        setupViews(savedInstanceState)
        // Clears any stored journey and place handler each time the screen is created.
        PreferencesUtil.saveJourney(this, null)
        PreferencesUtil.setPlaceHandler(this, null)
        // Null only on first creation, so the window-open event is not reported again after a
        // configuration change recreates the activity.
        if (savedInstanceState == null) {
            setupAnalytics()
        }
        // Copies a token from remote config into a static field of PlatformService.
        PlatformService.platformAuthToken = RemoteConfigManager().getString("rw_android_platform_token")
    }

    /**
     * Called by the date widget when the return date changes; the enabled flag follows the value,
     * so clearing the return date (null) saves enabled as false.
     */
    override fun setDateBack(dateBack: DateTime?) {
        PreferencesUtil.saveDateBack(this, dateBack, true)
        PreferencesUtil.saveDateBackEnabled(this, dateBack != null, true)
    }

    /**
     * Opens the calendar with request code 2, passing both current dates, which field was tapped
     * and the station codes of the chosen cities; a code is null when that city is not yet chosen.
     * The calendar's answer comes back through onActivityResult into onDateChose.
     */
    override fun onDateRequested(
        dateTo: DateTime?,
        dateBack: DateTime?,
        clickedType: String,
        isBackRequired: Boolean
    ) {
        val calendarIntent = Intent(this, RailCalendarActivity::class.java)
        val sourceCity = binding.chooseCityWidget.sourceCity
        val destinationCity = binding.chooseCityWidget.destinationCity
        val data = bundleOf(
            Pair("date_to", dateTo),
            Pair("date_back", dateBack),
            Pair("date_type", clickedType),
            Pair("click_count", isBackRequired),
            Pair("departure_code", sourceCity?.code),
            Pair("arrival_code", destinationCity?.code)
        )
        calendarIntent.putExtras(data)
        startActivityForResult(calendarIntent, 2)
    }

    /**
     * The tag of the tapped view names the direction; only "destination" maps to request code 1,
     * and any other tag maps to 0, which onActivityResult treats as a source choice followed by
     * the destination picker.
     */
    override fun onCityChoose(view: View, blackListSourceCity: Location?, blackListDestinationCity: Location?) {
        val typeOfChoose = view.tag as String

        val args = SelectLocationActivityArgs(
            directionType = typeOfChoose,
            chosenSourceLocation = blackListSourceCity,
            chosenDestinationLocation = blackListDestinationCity,
            isRailways = true,
            isBestPrices = false
        )

        val requestCode = if (typeOfChoose == "destination")
            1
        else
            0
        startActivityForResult(args.getIntent(this), requestCode)
    }

    override fun removeLocation(type: String?) {
    }

    /**
     * Persists a city after the widget replaces one, such as on a swap; a null city or a type
     * other than "source" or "destination" saves nothing.
     */
    override fun saveReplacedCities(city: Location?, type: String) {
        city?.let {
            if (type == "source") {
                PreferencesUtil.saveStartLocation(this, it, true)
            } else if (type == "destination") {
                PreferencesUtil.saveDestinationLocation(this, it, true)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.start_search_lt -> performSearch()
        }
    }

    /**
     * Each branch also requires a non-null Intent and a matching result code (1 for cities, 2 for
     * dates), so a cancelled picker or calendar changes nothing. The keyboard is hidden on every
     * return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UIUtil.hideKeyboard(this)
        if (requestCode == 0 &&
            data != null &&
            resultCode == 1
        ) {
            // After the source city is applied, the destination picker opens at once, which sets
            // mFromSourceCity for the next branch.
            data.extras?.let {
                onCitySelected(it)

                startChooseCityToActivity()
            }
        }

        // Destination results arrive here both from the widget and from the chain started by a
        // source choice; only the latter goes on to the calendar.
        if (requestCode == 1 &&
            data != null &&
            resultCode == 1
        ) {
            data.extras?.let {
                onCitySelected(it)
                // подставление даты вылета
                if (mFromSourceCity) {
                    // Opens the calendar for the departure date with the current dates, and
                    // isBackRequired false.
                    onDateRequested(
                        binding.chooseDateWidget.dateToDtInstance,
                        binding.chooseDateWidget.dateBackDtInstance,
                        "type_to",
                        false
                    )
                    mFromSourceCity = false
                }
            }
        }
        if (requestCode == 2 &&
            data != null &&
            resultCode == 2 &&
            data.extras != null
        ) {
            data.extras?.let { onDateChose(it) }
        }
    }

    /**
     * Reads the direction and the chosen Location from the picker's extras and returns silently if
     * either is missing; an unknown direction is ignored. A known direction updates the widget,
     * reports an analytics event and persists the city.
     */
    fun onCitySelected(extras: Bundle) {
        val pointType = extras.getString("point_type")
        val city = extras.getParcelable<Location>("city_item")
        if (pointType == null || city == null) return

        when (pointType) {
            "source" -> {
                reportAnalyticsEvent(this, "railway_source_city_chosen", Bundle.EMPTY)
                binding.chooseCityWidget.setSourceCity(city)
                PreferencesUtil.saveStartLocation(this, city, true)
            }
            "destination" -> {
                reportAnalyticsEvent(this, "railway_destination_city_chosen", Bundle.EMPTY)
                binding.chooseCityWidget.setDestinationCity(city)
                PreferencesUtil.saveDestinationLocation(this, city, true)
            }
        }
    }

    override fun finish() {
        super.finish()
        // The fade runs only when another screen lies beneath this one in the task.
        if (!isTaskRoot) overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Both dates are pushed into the widget even when null, which clears a field. The departure
     * date is saved only when present, while the return date is always saved with its enabled
     * flag, so a result without a return date turns the return leg off in preferences.
     */
    fun onDateChose(extras: Bundle) {
        val dateTo = extras.getSerializable("date_to") as DateTime?
        val dateBack = extras.getSerializable("date_back") as DateTime?

        binding.chooseDateWidget.setDateTo(dateTo)
        binding.chooseDateWidget.setDateBack(dateBack)

        if (dateTo != null) {
            reportAnalyticsEvent(this, "railway_date_to_chosen", Bundle())
            PreferencesUtil.saveDateTo(this, dateTo, true)
        }
        if (dateBack != null) {
            reportAnalyticsEvent(this, "railway_date_back_chosen", Bundle())
        }
        PreferencesUtil.saveDateBack(this, dateBack, true)
        PreferencesUtil.saveDateBackEnabled(this, dateBack != null, true)
    }

    fun setupAnalytics() {
        reportAnalyticsEvent(this, "railway_search_window", Bundle())
    }

    /**
     * Validation runs first; on failure only the error dialog appears and nothing is saved. On
     * success, two parameter sets are built from the same widgets: RailwaysSearchParams holds
     * display strings from the widgets and StringUtil, and TrainSearchParams holds station codes
     * and dates as yyyy-MM-dd text. The return date is null when no return leg is set.
     */
    fun performSearch() {
        if (isValid()) {
            // The event records whether the user is signed in at the moment of the search.
            val bundle = Bundle().apply {
                putBoolean(
                    "rail_params_key_user_authorized",
                    PreferencesUtil.isUserAuthorized(this@SearchRailwaysActivity)
                )
            }
            reportAnalyticsEvent(this, "railway_search_button_pressed", bundle)
            val cityInfo = binding.chooseCityWidget.getCitiesInfo(false)
            val cityInfoFrom = binding.chooseCityWidget.getSourceCityName()
            val cityInfoTo = binding.chooseCityWidget.getDestinationCityName()
            val searchParams = RailwaysSearchParams.Builder()

                .withCities(cityInfo)
                .withCityFrom(cityInfoFrom)
                .withCityTo(cityInfoTo)
                .withDateTo(StringUtil.getDateInfo(binding.chooseDateWidget.dateToDtInstance))
                .withDateBack(StringUtil.getDateInfo(binding.chooseDateWidget.dateBackDtInstance))
                .build()

            val trainSearchParams = TrainSearchParams(
                departureStationCode = binding.chooseCityWidget.sourceCity.code!!,
                arrivalStationCode = binding.chooseCityWidget.destinationCity.code!!,
                departureDate = binding.chooseDateWidget.dateToDtInstance.toDate().toString(
                    "yyyy-MM-dd"
                ),
                returnDate = binding.chooseDateWidget.dateBackDtInstance?.toDate()?.toString(
                    "yyyy-MM-dd"
                )
            )

            // The legacy parameters are stored before the alert appears, whether or not the user
            // goes on.
            PreferencesUtil.saveRailwaysSearchParams(this, searchParams)

            startSearch(trainSearchParams, searchParams)
        } else {
            showValidationErrorDialog()
        }
    }

    /**
     * Does not start a search itself: it builds and shows the migration alert, and the search
     * continues only from the alert's action button.
     */
    fun startSearch(
        trainSearchParams: TrainSearchParams,
        searchParams: RailwaysSearchParams
    ) {
        val migrationAlertBinding = LayoutChocoMigrationAlertBinding
            .inflate(layoutInflater)
            .apply {
                // Builds the contacts text with three clickable pieces: one starts an email intent
                // for the email string, and two start phone intents for the two contact strings.
                migrationContacts.text =
                    spannable(this@SearchRailwaysActivity.getString(R.string.migration_alert_message_contacts)) {
                        +click(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    ValnevikMigration.startEmailIntent(
                                        this@SearchRailwaysActivity.getString(
                                            R.string.email_text
                                        ), this@SearchRailwaysActivity
                                    )
                                }
                            },
                            getString(R.string.email_text)
                        )
                        +click(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    ValnevikMigration.startPhoneIntent(
                                        this@SearchRailwaysActivity.getString(
                                            R.string.migration_contact_1
                                        ), this@SearchRailwaysActivity
                                    )
                                }
                            },
                            getString(R.string.migration_contact_1)
                        )
                        +click(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    ValnevikMigration.startPhoneIntent(
                                        this@SearchRailwaysActivity.getString(
                                            R.string.migration_contact_2
                                        ), this@SearchRailwaysActivity
                                    )
                                }
                            },
                            getString(R.string.migration_contact_2)
                        )
                    }
                // Without a link movement method the ClickableSpan pieces would not respond to
                // taps.
                migrationContacts.movementMethod = LinkMovementMethod.getInstance()
            }
        val alertDialog = AlertManager.getCustomAlert(this, migrationAlertBinding.root).apply {
            // The button logs an event, closes the dialog and passes both parameter sets on to
            // openAviata.
            migrationAlertBinding.actionButton.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(
                    this@SearchRailwaysActivity,
                    "valnevik_rw_migration_alert_ok"
                )
                cancel()
                openAviata(
                    params = trainSearchParams,
                    paramsOld = searchParams
                )
            }
        }.apply {
            // Reports an event each time the alert is shown.
            setOnShowListener {
                AnalyticsHelper.reportAnalyticsEvent(
                    this@SearchRailwaysActivity,
                    "valnevik_rw_migration_alert_open"
                )
            }
        }
        alertDialog.show()
    }

    /**
     * Builds a web search address from the train parameters and opens it. Dates are parsed from
     * yyyy-MM-dd and written back as dd.MM.yyyy, and return_date is added only for a round trip.
     * Any exception in the block, whether from parsing or from starting the activity, falls
     * through to the in-app result screens.
     */
    fun openAviata(
        params: TrainSearchParams,
        paramsOld: RailwaysSearchParams
    ) {
        try {
            val uri = "https://aviata.kz/railways/search"
            val builder = Uri.parse(uri).buildUpon()

            builder.appendQueryParameter(
                "station_from",
                params.departureStationCode
            )
            builder.appendQueryParameter("station_to", params.arrivalStationCode)
            val departureDate = params.departureDate.toDate("yyyy-MM-dd")
            builder.appendQueryParameter(
                "departure_date",
                departureDate.toString("dd.MM.yyyy")
            )
            params.returnDate?.let {
                val returnDate = it.toDate("yyyy-MM-dd")
                builder.appendQueryParameter(
                    "return_date",
                    returnDate.toString("dd.MM.yyyy")
                )
            }

            builder.appendQueryParameter("source", "valnevik")
            val url = builder.build()

            // Below Android 12 the intent is first aimed at one specific app package; if that
            // launch throws, the same address is opened with a plain view intent. From Android 12
            // on, only the browsable view intent is sent, with no package and no inner fallback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val implicit = Intent(Intent.ACTION_VIEW, url)
                implicit.addCategory(Intent.CATEGORY_BROWSABLE)
                implicit.addCategory(Intent.CATEGORY_DEFAULT)
                implicit.setPackage("kz.aviata.railway")
                try {
                    startActivity(implicit)
                } catch (e: Exception) {
                    // Intent не сработал
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    startActivity(intent)
                }
            } else {
                val implicit = Intent(Intent.ACTION_VIEW, url)
                implicit.addCategory(Intent.CATEGORY_BROWSABLE)
                implicit.addCategory(Intent.CATEGORY_DEFAULT)
                startActivity(implicit)
            }
        } catch (e: Exception) {
            // The in-app fallback picks its screen by a remote flag: the new result screen takes
            // the train parameters, but only for one-way searches; otherwise the older screen gets
            // the legacy parameters.
            RemoteConfigManager {
                if (it && !paramsOld.isRoundtrip) {
                    NewRailwaysSearchResultActivity.start(
                        this@SearchRailwaysActivity,
                        params
                    )
                } else {
                    RailwaysSearchResultsActivity.start(
                        this@SearchRailwaysActivity,
                        paramsOld
                    )
                }
            }.check("rw_android_new_search")
        }
    }

    /**
     * Checks source city, destination city, departure date and return date in that order and stops
     * at the first failure, so mErrorMessage only ever names one problem.
     */
    fun isValid(): Boolean {
        if (!binding.chooseCityWidget.isValidSourceCity()) {
            mErrorMessage =
                resources.getString(R.string.search_fragment_wrong_city_arrival)
            return false
        }
        if (!binding.chooseCityWidget.isValidDestinationCity()) {
            mErrorMessage =
                resources.getString(R.string.search_fragment_wrong_city_destination)
            return false
        }
        if (!binding.chooseDateWidget.isDateToValid()) {
            mErrorMessage =
                resources.getString(R.string.search_fragment_not_chosen_date_to)
            return false
        }
        if (!binding.chooseDateWidget.isDateBackValid()) {
            mErrorMessage =
                resources.getString(R.string.search_fragment_not_chosen_date_back)
            return false
        }

        return true
    }

    /**
     * Shows whatever mErrorMessage holds, so it must follow an isValid call that returned false;
     * the button only dismisses the dialog.
     */
    fun showValidationErrorDialog(): AlertDialog {
        return AlertDialog.Builder(this)
            .setMessage(mErrorMessage)
            .setPositiveButton(
                getString(R.string.ok_btn)
            ) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Opens the destination picker with both current cities and request code 1, setting
     * mFromSourceCity first so the result goes on to the calendar.
     */
    fun startChooseCityToActivity() {
        mFromSourceCity = true
        val departurePoint = binding.chooseCityWidget.sourceCity
        val destinationPoint = binding.chooseCityWidget.destinationCity

        val args = SelectLocationActivityArgs(
            directionType = "destination",
            chosenSourceLocation = departurePoint,
            chosenDestinationLocation = destinationPoint,
            isRailways = true,
            isBestPrices = false
        )
        startActivityForResult(args.getIntent(this), 1)
    }

    companion object {
        /**
         * Starts the screen with a plain intent and no extras; the form then fills itself from
         * preferences in onStart.
         */
        fun start(context: Context) {
            val starter = Intent(context, SearchRailwaysActivity::class.java)
            context.startActivity(starter)
        }
    }
}
