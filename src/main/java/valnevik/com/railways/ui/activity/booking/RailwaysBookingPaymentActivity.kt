/*
 * Shows the final booking summary before payment for a one-way or round trip. onCreate rebuilds
 * the prebook response and one or two journeys from JSON Intent extras, then adds one fare header
 * per journey to a container. Tapping the pay button opens BuyOrderActivity with the order id and
 * the user's email from the same Intent.
 */
package valnevik.com.railways.ui.activity.booking

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import valnevik.com.cabinet.ui.activity.BuyOrderActivity
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityRailwaysBookingPaymentBinding
import valnevik.com.railways.model.prebook.PrebookResponse
import valnevik.com.railways.model.search.Journey
import valnevik.com.util.StringUtil

import com.valnevik.R
import com.google.gson.Gson
import com.yandex.metrica.YandexMetrica

/**
 * Экран с итоговой стоимостью заказа (поездка туда и обратно)
 */
class RailwaysBookingPaymentActivity : BaseUpActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRailwaysBookingPaymentBinding

    private var prebookResponse: PrebookResponse? = null
    private var journey: Journey? = null
    private var roundtripJourney: Journey? = null

    private val stringUtil = StringUtil()
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_railways_booking_payment)
        // get data from Intent object
        prebookResponse = Gson().fromJson(intent.getStringExtra("prebook_response"),
            PrebookResponse::class.java)
        journey = Gson().fromJson(intent.getStringExtra("journey"),
            Journey::class.java)
        // The round-trip journey is optional; when it is null only the outbound header is shown.
        roundtripJourney = Gson().fromJson(intent.getStringExtra("roundtrip_journey"),
            Journey::class.java)
        setupActionBar()
        // This must run after the extras are parsed, because setupViews reads journey and
        // roundtripJourney.
        setupViews(savedInstanceState)
        // The saved-state check reports the booking event only on first creation, not when the
        // activity is recreated.
        if (savedInstanceState == null) setupAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
    }

    fun setupAnalytics() {
        YandexMetrica.reportEvent("railways_ticket_booked")
    }

    /**
     * Настройки элементов интерфейса
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // Each journey inflates its own copy of the same header layout, so the two headers never
        // share view instances.
        val journeyItem = LayoutInflater.from(baseContext)
                .inflate(R.layout.layout_fare_offer_header, null)
        // The journey extra is required; if it is missing, the !! throws NullPointerException
        // here.
        initJourney(journeyItem, journey!!)
        binding.journeysContainer.addView(journeyItem)

        roundtripJourney?.let {
            val roundtropJourneyItem = LayoutInflater.from(baseContext)
                    .inflate(R.layout.layout_fare_offer_header, null)
            initJourney(roundtropJourneyItem, it)
            binding.journeysContainer.addView(roundtropJourneyItem)
        }
        binding.payButton.setOnClickListener(this)
    }

    /**
     * Initialize journey data in the UI
     *
     * @param rootView The root view of container for journey data
     * @param journey  Journey object
     */
    private fun initJourney(rootView: View, journey: Journey) {
        val journeyDuration: TextView = rootView.findViewById(R.id.journey_duration)
        val departureDate: TextView = rootView.findViewById(R.id.departure_date)
        val departureTime: TextView = rootView.findViewById(R.id.departure_time)
        val departureGmt: TextView = rootView.findViewById(R.id.departure_gmt)
        val arrivalDate: TextView = rootView.findViewById(R.id.arrival_date)
        val arrivalTime: TextView = rootView.findViewById(R.id.arrival_time)
        val arrivalGmt: TextView = rootView.findViewById(R.id.arrival_gmt)
        journey.let {
            val journeyInfo = it.journeyInfo
            departureDate.text = stringUtil.getShortFormattedDateToShow(StringUtil.getTicketDate(journeyInfo.departureDate))
            // The time keeps only the text before the first "+", so "08:15+06:00" becomes "08:15";
            // a time with no "+" gives indexOf -1 and substring throws.
            departureTime.text = journeyInfo.departureTime.substring(0, journeyInfo.departureTime.indexOf("+"))
            departureGmt.text = journeyInfo.gmtDepartText
            arrivalDate.text = stringUtil.getShortFormattedDateToShow(StringUtil.getTicketDate(journeyInfo.arrivalDate))
            arrivalTime.text = journeyInfo.arrivalTime.substring(0, journeyInfo.arrivalTime.indexOf("+"))
            arrivalGmt.text = journeyInfo.gmtArrivText
            // The activity is passed as the context that formatDuration receives along with the
            // duration.
            journeyDuration.text = StringUtil.formatDuration(journeyInfo.duration, this@RailwaysBookingPaymentActivity)
        }
    }

    override fun onClick(view: View) {
        // The email is read when the button is tapped and may be null if the extra was not
        // supplied.
        val userEmail: String? = intent.getStringExtra("userEmail")
        BuyOrderActivity.startActivity(this,
            prebookResponse!!.data!!.orderId.replace("\"".toRegex(), ""),
            userEmail)
        // The fade animation is applied right after the next activity is started, which is when it
        // takes effect.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
