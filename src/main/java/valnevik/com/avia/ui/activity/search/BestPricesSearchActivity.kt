/*
 * Collects the settings for a best-prices flight search (cities, flight period, length of stay,
 * budget, one-way or round trip and visa filters) and then opens the results screen. Each user
 * choice updates the on-screen widget, the shared bestPricesRequest and, in most cases, a stored
 * preference. Those preferences refill the form on later visits. When the popular-location extras
 * are present, they set the cities instead of the stored values. City picks go out to a separate
 * location screen and return through onActivityResult, which passes them to onCitySelected.
 * validateAndSearch reads the budget and visa boxes last, then starts the results screen with the
 * request.
 */
package valnevik.com.avia.ui.activity.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.model.search.BestPricesRequest
import valnevik.com.avia.model.search.PopularLocation
import valnevik.com.common.model.SimpleListItem
import valnevik.com.common.ui.activity.args.SelectLocationActivityArgs
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.common.ui.fragment.SectionedListBottomSheet
import valnevik.com.common.ui.fragment.SimpleBottomSheet
import valnevik.com.databinding.ActivityBestPricesSearchBinding
import valnevik.com.listeners.ItemSelectedListener
import valnevik.com.util.InfoItemsProvider
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.UIUtil
import valnevik.com.widgets.city.ChooseCityListener

import com.valnevik.R
import com.valnevik.database.models.Location

class BestPricesSearchActivity : BaseUpActivity(), ChooseCityListener {

    private lateinit var bestPricesBinding: ActivityBestPricesSearchBinding
    /**
     * The one request object that every handler on this screen fills in. It is created on first
     * use and is the instance passed to BestPricesActivity.start.
     */
    val bestPricesRequest by lazy { BestPricesRequest() }

    private lateinit var flightPeriodBottomSheet: SectionedListBottomSheet
    private lateinit var bottomSheet: SimpleBottomSheet

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BestPricesSearchActivity::class.java))
        }

        /**
         * Sets both extras together. setupViews treats "popular_location" being present as the
         * sign that "search_params" is present too.
         */
        fun start(context: Context, searchParams: AviaSearchParams, popularLocation: PopularLocation) {
            val intent = Intent(context, BestPricesSearchActivity::class.java).apply {
                putExtra("search_params", searchParams)
                putExtra("popular_location", popularLocation)
            }

            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bestPricesBinding = DataBindingUtil.setContentView(this, R.layout.activity_best_prices_search)

        setupActionBar()
        setupViews(savedInstanceState)

        reportAnalyticsEvent(this, "best_prices_window", Bundle())
    }

    /**
     * Uses the given source location and a destination built from the popular location's country
     * name and code. A missing source, or a destination with no code, leaves the matching request
     * field as an empty string.
     */
    fun initWithPopularCountry(popularLocation: PopularLocation, searchParams: AviaSearchParams) {
        val sourceLocation = searchParams.sourceLocation
        val destinationCity = Location(
            popularLocation.countryName, popularLocation.countryName, popularLocation.countryName, popularLocation.countryCode,
            true
        )

        bestPricesBinding.chooseCityWidget.setSourceCity(sourceLocation)
        bestPricesBinding.chooseCityWidget.setDestinationCity(destinationCity)

        bestPricesRequest.startLocation = sourceLocation?.code ?: ""
        bestPricesRequest.destinationLocation = destinationCity.code ?: ""
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        setNavbarColor(R.color.colorAccentDark)

        bestPricesBinding.stayingPeriodContainer.setOnClickListener { showStayingPeriodDialog() }
        bestPricesBinding.flightPeriodContainer.setOnClickListener { showFlightPeriodDialog() }
        bestPricesBinding.direction.setOnClickListener { switchDirection() }
        bestPricesBinding.startSearchLt.setOnClickListener { validateAndSearch() }

        bestPricesBinding.chooseCityWidget.setChooseCityListener(this)

        // Checked before its listener is attached, so this default runs no handler and clears no
        // other box.
        bestPricesBinding.visaAllCheckbox.isChecked = true
        // Checking "all" unchecks both filters. Their own listeners then fire and store false for
        // each. Unchecking "all" changes nothing, so all three boxes can end up unchecked.
        bestPricesBinding.visaAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bestPricesBinding.noVisaCheckbox.isChecked = false
                bestPricesBinding.visaBorderCheckbox.isChecked = false
            }
        }
        // Checking this unchecks "all". The "all" listener then sees false and does nothing. The
        // stored value follows the box in both directions.
        bestPricesBinding.noVisaCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bestPricesBinding.visaAllCheckbox.isChecked = false
            }
            PreferencesUtil.saveBestPricesNoVisa(this, bestPricesBinding.noVisaCheckbox.isChecked)
        }
        bestPricesBinding.visaBorderCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bestPricesBinding.visaAllCheckbox.isChecked = false
            }
            PreferencesUtil.saveBestPricesVisaBorder(this, bestPricesBinding.visaBorderCheckbox.isChecked)
        }

        // Extras from a popular-location launch win over the stored values.
        // restoreSavedValuesIfNeed runs only when no popular location was passed.
        val popularLocation: PopularLocation? = intent.getParcelableExtra("popular_location")
        if (popularLocation != null) {
            val searchParams = intent.getParcelableExtra<Parcelable>("search_params") as AviaSearchParams
            initWithPopularCountry(popularLocation, searchParams)
        } else {
            restoreSavedValuesIfNeed()
        }
    }

    /**
     * Does nothing, so replaced cities are neither stored nor applied to the request on this
     * screen.
     */
    override fun saveReplacedCities(
        location: Location?,
        point: String?
    ) {}

    /**
     * Does nothing, so a removed location leaves the widget state and the request unchanged.
     */
    override fun removeLocation(point: String?) {}

    override fun onCityChoose(v: View?, sourceLocation: Location?, destinationLocation: Location?) {
        // The clicked view's tag must be a String naming the point. "destination" picks request
        // code 3, and any other tag picks 2, the source pick.
        val type = v!!.tag as String
        val intent =
            SelectLocationActivityArgs(type, sourceLocation, destinationLocation, false, true).getIntent(this)
        // Request code 3 is the destination pick, 2 the source pick
        startActivityForResult(
            intent,
            if (type == "destination") 3 else 2
        )
    }

    /**
     * resultCode 1 is the only result taken as a completed pick. Any other code, or missing data
     * or extras, leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UIUtil.hideKeyboard(this)
        // After the source pick the destination pick is opened right away
        if (requestCode == 2 && data != null && resultCode == 1 && data.extras != null) {
            onCitySelected(data.extras)
            startChooseCityToActivity()
        }

        // A destination pick ends the flow here. It does not chain to another screen the way a
        // source pick does.
        if (requestCode == 3 && data != null && resultCode == 1 && data.extras != null) {
            onCitySelected(data.extras)
        }
    }

    /**
     * Passes the widget's current cities so the destination picker opens with the source just
     * chosen. It reuses request code 3 so that the result reaches the destination branch.
     */
    fun startChooseCityToActivity() {
        val startLocation = bestPricesBinding.chooseCityWidget.sourceCity
        val destinationLocation = bestPricesBinding.chooseCityWidget.destinationCity
        val intent = SelectLocationActivityArgs("destination", startLocation, destinationLocation, false, true).getIntent(this)
        startActivityForResult(intent, 3)
    }

    /**
     * Only "source" and "destination" are handled. Any other point type, or a missing city item,
     * is ignored. Each handled case updates the widget, the request and the stored preference
     * together.
     */
    fun onCitySelected(extras: Bundle?) {
        val point = extras!!.getString("point_type")
        val item = extras.getParcelable<Location>("city_item")

        if (point != null && item != null) {
            when (point) {
                "source" -> {
                    bestPricesBinding.chooseCityWidget.setSourceCity(item)
                    bestPricesRequest.startLocation = item.code
                    PreferencesUtil.saveBestPricesStartLocation(this, item)
                }
                "destination" -> {
                    bestPricesBinding.chooseCityWidget.setDestinationCity(item)
                    bestPricesRequest.destinationLocation = item.code
                    PreferencesUtil.saveBestPricesDestinationLocation(this, item)
                }
            }
        }
    }

    /**
     * The budget is read from the input as raw text, with no parsing or check for empty input.
     */
    fun validateAndSearch() {
        bestPricesRequest.budgetAmount = bestPricesBinding.budgetInput.text.toString()

        // With "all" checked, both visa flags are sent as "0" whatever the other boxes show. With
        // "all" unchecked, no-visa checked and border unchecked, visaFree becomes "1" and
        // visaBorder "0".
        if (bestPricesBinding.visaAllCheckbox.isChecked) {
            bestPricesRequest.visaBorder = "0"
            bestPricesRequest.visaFree = "0"
        } else {
            bestPricesRequest.visaBorder = if (bestPricesBinding.visaBorderCheckbox.isChecked) "1" else "0"
            bestPricesRequest.visaFree = if (bestPricesBinding.noVisaCheckbox.isChecked) "1" else "0"
        }

        saveParams()
        reportAnalyticsEvent(this, "popular_country_best_price_search")
        BestPricesActivity.start(this, bestPricesRequest)
    }

    /**
     * Only the budget and the direction are stored here. City, period, stay and visa choices are
     * already stored at the moment they change.
     */
    fun saveParams() {
        PreferencesUtil.run {
            saveBestPricesBudget(this@BestPricesSearchActivity, bestPricesBinding.budgetInput.text.toString())
            saveBestPricesDirection(this@BestPricesSearchActivity, bestPricesRequest.flightMode)
        }
    }

    /**
     * After the request toggles its mode, the active option is drawn white and the other white60.
     * For example, once isOneWay is true, oneWay turns white and roundtrip white60.
     */
    fun switchDirection() {
        bestPricesRequest.switchDirection()

        val oneWayColor = if (bestPricesRequest.isOneWay) R.color.white else R.color.white60
        val roundtripColor = if (bestPricesRequest.isOneWay) R.color.white60 else R.color.white
        bestPricesBinding.oneWay.setTextColor(ContextCompat.getColor(this, oneWayColor))
        bestPricesBinding.roundtrip.setTextColor(ContextCompat.getColor(this, roundtripColor))

        PreferencesUtil.saveBestPricesDirection(this, bestPricesRequest.flightMode)
    }

    /**
     * A new sheet is built on every open and replaces the field. The listener dismisses whatever
     * sheet the field holds when a choice is made, which is the one just shown.
     */
    fun showFlightPeriodDialog() {
        flightPeriodBottomSheet = SectionedListBottomSheet.getInstance(
            InfoItemsProvider.getFlightPeriodItems(this),
            getString(R.string.flight_period_title)
        )
        val onMonthSelectedListener = object :
            SectionedListBottomSheet.FlightPeriodSelectedListener {
            override fun onFlightPeriodSelected(item: SimpleListItem) {
                flightPeriodBottomSheet.dismiss()
                bestPricesBinding.flightPeriod.run {
                    text = item.title
                    setTextColor(ContextCompat.getColor(context, R.color.white60))
                }
                // The item's tag, not its shown title, is what goes into the request.
                bestPricesRequest.period = item.tag

                PreferencesUtil.saveBestPricesFlightPeriod(this@BestPricesSearchActivity, item)
            }
        }

        flightPeriodBottomSheet.setListener(onMonthSelectedListener)
        flightPeriodBottomSheet.show(supportFragmentManager, flightPeriodBottomSheet.tag)
    }

    /**
     * Type 0 is the only type startDialogFragment handles.
     */
    fun showStayingPeriodDialog() {
        val stayingPeriodItems = InfoItemsProvider.getStayingPeriodItems(this)
        startDialogFragment(stayingPeriodItems, 0)
    }

    /**
     * Any type other than 0 shows the sheet normally. The IllegalArgumentException is thrown only
     * when the user selects an item.
     */
    fun startDialogFragment(items: List<SimpleListItem>,
                            type: Int) {
        bottomSheet = SimpleBottomSheet.getInstance(items)

        val listener = object : ItemSelectedListener {
            override fun onItemSelected(value: SimpleListItem) {
                bottomSheet.dismiss()
                when (type) {
                    0 -> {
                        bestPricesBinding.stayingPeriod.run {
                            text = value.title
                            setTextColor(ContextCompat.getColor(context, R.color.white60))
                        }
                        // As with the flight period, the tag goes into the request and the title
                        // only into the view.
                        bestPricesRequest.tripDuration = value.tag
                        PreferencesUtil.saveBestPricesStayPeriod(this@BestPricesSearchActivity, value)
                    }
                    else -> {
                        throw IllegalArgumentException("Invalid type $type")
                    }
                }
            }
        }
        bottomSheet.setListener(listener)
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Nothing stored means null locations, which become empty request codes. A missing period or
     * stay item leaves both the label text and the request field null.
     */
    fun restoreSavedValuesIfNeed() {
        val startLocation = PreferencesUtil.getBestPricesStartLocation(this)
        val destinationLocation = PreferencesUtil.getBestPricesDestinationLocation(this)
        bestPricesBinding.chooseCityWidget.setSourceCity(startLocation)
        bestPricesBinding.chooseCityWidget.setDestinationCity(destinationLocation)
        bestPricesRequest.startLocation = startLocation?.code ?: ""
        bestPricesRequest.destinationLocation = destinationLocation?.code ?: ""

        val flightPeriodItem = PreferencesUtil.getBestPricesFlightPeriod(this)
        bestPricesBinding.flightPeriod.run {
            text = flightPeriodItem?.title
            // The white60 color is applied even when no value was restored.
            setTextColor(ContextCompat.getColor(context, R.color.white60))
        }
        bestPricesRequest.period = flightPeriodItem?.tag

        val stayItem = PreferencesUtil.getBestPricesStayPeriod(this)
        bestPricesBinding.stayingPeriod.run {
            text = stayItem?.title
            setTextColor(ContextCompat.getColor(context, R.color.white60))
        }
        bestPricesRequest.tripDuration = stayItem?.tag

        val budget = PreferencesUtil.getBestPricesBudget(this)
        // The stored budget goes to both the input and the request, so a search started without
        // editing sends the same value.
        bestPricesBinding.budgetInput.setText(budget)
        bestPricesRequest.budgetAmount = budget

        val direction = PreferencesUtil.getBestPricesDirection(this)
        // Repeats the color rule from switchDirection so the highlighted option matches the
        // restored mode without toggling it.
        bestPricesRequest.flightMode = direction
        val oneWayColor = if (bestPricesRequest.isOneWay) R.color.white else R.color.white60
        val roundtripColor = if (bestPricesRequest.isOneWay) R.color.white60 else R.color.white
        bestPricesBinding.oneWay.setTextColor(ContextCompat.getColor(this, oneWayColor))
        bestPricesBinding.roundtrip.setTextColor(ContextCompat.getColor(this, roundtripColor))
    }
}
