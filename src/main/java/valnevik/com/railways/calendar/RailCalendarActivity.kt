/*
 * Lets the user pick either a one-way date or an outbound and return pair on a calendar that shows
 * rail prices, then hands the chosen dates back to the caller. onCreate reads the dates, trip type
 * and station codes from the launching intent. It then sets up the views, which picks the
 * selection mode from those values, binds view model states to the progress bar and calendar, and
 * asks for prices. Date taps and the mode toggles update dateTo and dateBack, and
 * finishWithResults puts both into the result intent on back or after continue.
 */
package valnevik.com.railways.calendar

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityRailCalendarBinding
import valnevik.com.util.hide
import valnevik.com.util.show
import com.valnevik.R
import com.galnemex.extensionkit.hideKeyboard
import valnevik.com.airflow.presentation.ui.view.calendarview.DateSelectionType
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class RailCalendarActivity : BaseUpActivity(), View.OnClickListener {
    val viewModel: RailCalendarViewModel by viewModel()
    private lateinit var binding: ActivityRailCalendarBinding

    var clickedItem: String? = null
    /**
     * True while round-trip mode is active; seeded from the "click_count" extra and flipped by
     * selectOneWay and selectRoundtrip.
     */
    var isChecked = false
    /**
     * Outbound date; continue is disabled at setup while it is null and enabled by setDateTo.
     */
    private var dateTo: DateTime? = null
    private var dateBack: DateTime? = null
    var stationTo: String? = null
    var stationFrom: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rail_calendar)
        (intent.extras)?.let {
            clickedItem = it.getString("date_type")
            isChecked = it.getBoolean("click_count")
            dateTo = it.getSerializable("date_to") as? DateTime
            dateBack = it.getSerializable("date_back") as? DateTime
            stationFrom = it.getString("departure_code")
            stationTo = it.getString("arrival_code")
        }

        setupActionBar()
        setupViews(savedInstanceState)
        initObservers()
        startPriceSearch()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        setNavbarColor(R.color.colorAccentDark)

        // When the outbound field was opened with only an outbound date and isChecked set, that
        // date is cleared and one-way mode is chosen. setDateTo is not called, so the check below
        // leaves continue disabled.
        if (dateTo != null && dateBack == null && isChecked && clickedItem == "type_to") {
            dateTo = null
            selectOneWay()
        }
        // A stored return date or opening the return field forces range mode. This runs after the
        // check above, so it sets the final mode when both apply.
        if (dateBack != null || clickedItem == "type_back") {
            selectRoundtrip()
        }
        if (dateTo == null) {
            binding.continueButton.isEnabled = false
        }

        binding.oneWayView.setOnClickListener(this)
        binding.roundtripView.setOnClickListener(this)
        binding.continueButton.setOnClickListener(this)

        binding.calendarView.onDateSelected = { date ->
            when (binding.calendarView.selectionType) {
                DateSelectionType.SINGLE_SELECTION -> {
                    setDateTo(DateTime(date))
                }
                // In range mode the first tap sets dateTo and clears dateBack, the next sets
                // dateBack, and a third starts a new pair. For example, tapping the 5th then the
                // 9th gives dateTo 5 and dateBack 9, and tapping the 12th then gives dateTo 12 and
                // dateBack null.
                DateSelectionType.RANGE_SELECTION -> {
                    if (dateBack == null && dateTo != null) {
                        dateBack = DateTime(date)
                    } else {
                        setDateTo(DateTime(date))
                        dateBack = null
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Back delivers the current dates as a result rather than just closing.
     */
    override fun onBackPressed() {
        finishWithResults()
    }

    fun initObservers() {
        // Loading and HideLoading toggle the spinner; Success passes the price map and free-seat
        // data to the calendar.
        viewModel.calendarState.observe(this, Observer {
            when (it) {
                is RailCalendarUI.Loading -> {
                    binding.progressBar.show()
                }
                is RailCalendarUI.HideLoading -> {
                    binding.progressBar.hide()
                }
                is RailCalendarUI.Success -> {
                    binding.calendarView.run {
                        setMinPriceCalendar(it.data.mappedPrices)
                        setHasFreeSeats(it.data.freeSeats)
                        setMinPriceTextColor(R.color.calendar_rw_min_price_color)
                    }
                }
            }
        })
    }

    fun startPriceSearch() {
        val stationDeparture = stationFrom
        val stationArrival = stationTo
        // Prices are requested only when both station codes are non-empty.
        if (!stationDeparture.isNullOrEmpty() && !stationArrival.isNullOrEmpty()) {
            viewModel.getPrices(
                stationDeparture,
                stationArrival
            )
        }
    }

    fun setDelayedHandlerToFinish() {
        hideKeyboard()
        // The result is sent 500 ms after continue is pressed, once the keyboard is hidden.
        Handler().postDelayed({ finishWithResults() }, 500)
    }

    fun finishWithResults() {
        hideKeyboard()
        val intent = Intent()
        intent.putExtra("date_to", dateTo)
        intent.putExtra("date_back", dateBack)
        // Result code 2 carries both dates, and either may be null.
        setResult(2, intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun selectOneWay() {
        isChecked = false
        binding.calendarView.selectionType = DateSelectionType.SINGLE_SELECTION

        binding.oneWayView.isSelected = true
        binding.roundtripView.isSelected = false

        // One-way mode drops the return date but keeps dateTo.
        setDateBack(null)
    }

    fun selectRoundtrip() {
        isChecked = true
        binding.calendarView.selectionType = DateSelectionType.RANGE_SELECTION

        binding.roundtripView.isSelected = true
        binding.oneWayView.isSelected = false
    }

    fun setDateBack(dateBack: DateTime?) {
        this.dateBack = dateBack
    }

    fun setDateTo(dateTo: DateTime?) {
        this.dateTo = dateTo
        // Any chosen outbound date enables continue; nothing in this class disables it again
        // afterwards.
        binding.continueButton.isEnabled = true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.one_way_view -> {
                // Tapping the mode that is already selected does nothing, so the chosen dates are
                // kept.
                if (!binding.oneWayView.isSelected) selectOneWay()
            }
            R.id.roundtrip_view -> {
                if (!binding.roundtripView.isSelected) selectRoundtrip()
            }
            R.id.continue_button -> {
                setDelayedHandlerToFinish()
            }
        }
    }

}
