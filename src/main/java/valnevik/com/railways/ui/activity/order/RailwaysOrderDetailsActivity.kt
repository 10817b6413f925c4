/*
 * Shows the details of one railway order whose ID arrives in the launching intent. onCreate reads
 * the ID, asks the view model for details and observes its status; pull-to-refresh and a
 * successful refund result repeat that request. Each Result goes through handleDetailsResponse,
 * which clears the layouts, stores and standardizes the response, and builds an outbound
 * TicketInfoView plus, for round trips, a return one from the items of getAllData. The refund
 * button opens NewRefundsActivity or, after authorization, RailwaysRefundActivity through
 * onActivityResult, which needs the stored response and the train descriptions captured while the
 * views were built.
 */
package valnevik.com.railways.ui.activity.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import valnevik.com.auth.utils.ChocoAuthorization
import valnevik.com.cabinet.model.orders.OrderDetailResponse
import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.model.orders.ProductPassenger
import valnevik.com.cabinet.ui.adapter.orders.model.ListItem
import valnevik.com.cabinet.ui.adapter.orders.model.ProductItem
import valnevik.com.common.WebViewActivity
import valnevik.com.common.model.RequestStatus
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.railways.model.TicketDetailsParams
import valnevik.com.railways.refunds.NewRefundsActivity
import valnevik.com.railways.ui.activity.refund.RailwaysRefundActivity
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment
import valnevik.com.railways.view.TicketInfoView
import valnevik.com.util.OrderUtils
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.show

import com.valnevik.R
import com.google.android.material.appbar.AppBarLayout
import com.galnemex.extensionkit.getPriceString

import org.koin.androidx.viewmodel.ext.android.viewModel

class RailwaysOrderDetailsActivity : BaseUpActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected lazily by Koin; its detailsStatus LiveData drives everything shown on screen.
     */
    val viewModel: RailwaysOrderDetailsViewModel by viewModel()
    /**
     * Last handled response, read by the refund click handler, getAllData and onActivityResult,
     * all of which use it only after a Result has arrived.
     */
    private var orderDetailResponse: OrderDetailResponse? = null
    /**
     * Becomes true when a round-trip product is found and decides whether the return-leg view is
     * added.
     */
    var isRoundtrip = false
    /**
     * Train number and station names for each leg, formatted in handleDetailsResponse and
     * forwarded to the refund screen; they remain null when the order has no such leg.
     */
    private var departureTrainInfo: String? = null
    private var arrivalTrainInfo: String? = null
    private var railwaysRouteDialogFragment: RailwaysRouteDialogFragment? = null

    /**
     * Assigned in onCreate before setupActionBar, which reads it for the title.
     */
    private lateinit var orderId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.valnevik.R.layout.railways_order_details_activity)

        // Throws when the intent lacks KEY_ORDER_ID; start() always supplies it.
        orderId = (intent?.getStringExtra(KEY_ORDER_ID))!!
        setupActionBar()
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)

        viewModel.getDetails(orderId)
        initObservers()
        reportAnalyticsEvent(this, "railways_order_details", Bundle())
    }


    override fun setupActionBar() {
        super.setupActionBar()

        // The ID must be a numeric string: "12345" becomes 12345 in the formatted title, while a
        // non-numeric ID throws NumberFormatException.
        supportActionBar?.title = getString(com.valnevik.R.string.order_detail_fmt, orderId.toLong())
        findViewById<TextView>(R.id.orderNumber).text =
            getString(com.valnevik.R.string.order_detail_fmt, orderId.toLong())
        // Elevation is cleared on both the action bar and the AppBarLayout so neither draws a
        // shadow.
        supportActionBar?.elevation = 0f
        ViewCompat.setElevation(findViewById<AppBarLayout>(R.id.appBar), 0f)
    }

    override fun onRefresh() {
        // The spinner is turned on here and turned off in handleDetailsResponse.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)
        viewModel.getDetails(orderId)
    }

    fun initObservers() {
        // Bound to the activity lifecycle, so updates arrive only while it is active; Loading
        // shows the progress bar, Result and Error are delegated.
        viewModel.detailsStatus.observe(this, Observer { status ->
            when (status) {
                is RequestStatus.Loading -> {
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
                is RequestStatus.Result -> {
                    handleDetailsResponse(status.result)
                }
                is RequestStatus.Error -> {
                    showError(status.error)
                }
            }
        })
    }

    fun handleDetailsResponse(detailsResponse: OrderDetailResponse?) {
        // Clearing first makes a refresh replace the ticket views instead of appending to them.
        findViewById<LinearLayout>(R.id.ticketInfoLayout).removeAllViews()
        findViewById<LinearLayout>(R.id.refundListLayout).removeAllViews()

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<Button>(R.id.download).isEnabled = true

        // Refund is treated as available only when the order's pay_status equals 10; a null
        // response or order yields false.
        val availableForRefund = detailsResponse?.order?.pay_status == 10
        configureRefundButton(availableForRefund)

        // The lambda captures this call's detailsResponse, and the non-null assertion throws on
        // tap if it was null; the URL is formatted from the order's id.
        findViewById<Button>(R.id.download).setOnClickListener {
            reportAnalyticsEvent(this, "railways_order_details_download_ticket", Bundle())
            openTicket(getString(com.valnevik.R.string.tickets_url, detailsResponse!!.order.id))
        }

        // An authorized user goes to NewRefundsActivity only when customerId is non-null;
        // otherwise authorization is launched and the flow continues in onActivityResult. The
        // analytics event fires in both branches.
        findViewById<Button>(R.id.refundBtn).setOnClickListener {
            if (PreferencesUtil.isUserAuthorized(this@RailwaysOrderDetailsActivity)) {
                orderDetailResponse?.order?.customerId?.let { customerId ->
                    NewRefundsActivity.start(this@RailwaysOrderDetailsActivity, orderId, customerId)
                }
            } else {
                ChocoAuthorization.getIntent(this@RailwaysOrderDetailsActivity).let {
                    startActivityForResult(it, REQUEST_CODE_AUTHORIZATION)
                }
            }
            reportAnalyticsEvent(this, "RWOrderDetailsRefundButton", Bundle())
        }

        // Stored before the steps below because getAllData reads this field, not the parameter.
        orderDetailResponse = detailsResponse

        findViewById<TextView>(R.id.totalPrice).text = orderDetailResponse?.order?.order_sum?.getPriceString()
        // Filtering and standardizing modify the stored response in place, and getAllData reads
        // the result.
        orderDetailResponse?.order_details = OrderUtils.getNeededProducts(orderDetailResponse?.order_details)

        OrderUtils.standartizeRailways(orderDetailResponse)

        val goInfo = TicketInfoView(this)
        val backInfo = TicketInfoView(this)
        // The cast holds because getAllData adds only ProductItem entries. Round-trip products
        // fill backInfo and arrivalTrainInfo from roundtripJourneySegment, others fill goInfo and
        // departureTrainInfo from journeySegment; if several match, the last one wins.
        getAllData().forEach { item ->
            val product = (item as ProductItem).product
            if (product.product_name == "railways") {
                if (product.productInfo.book.isRoundtrip()) {
                    isRoundtrip = true
                    val fareInfo = product.productInfo.fareInfo
                    val journeySegment = fareInfo.roundtripJourneySegment
                    arrivalTrainInfo = getString(
                        com.valnevik.R.string.train_name_with_stations,
                        journeySegment.trainNumber,
                        journeySegment.departureName,
                        journeySegment.arrivalName
                    )
                    backInfo.configure(
                        TicketDetailsParams(
                            getString(com.valnevik.R.string.back_again),
                            product.productInfo.fareInfo, orderDetailResponse!!, true
                        )
                    )
                } else {
                    val fareInfo = product.productInfo.fareInfo
                    val journeySegment = fareInfo.journeySegment
                    departureTrainInfo = getString(
                        com.valnevik.R.string.train_name_with_stations,
                        journeySegment.trainNumber,
                        journeySegment.departureName,
                        journeySegment.arrivalName
                    )
                    goInfo.configure(
                        TicketDetailsParams(
                            getString(com.valnevik.R.string.there),
                            product.productInfo.fareInfo,
                            orderDetailResponse!!, false
                        )
                    )
                }
            }
        }

        // Route-icon taps in either view pass the train number and departure date to showRoute.
        goInfo.showRoute = { trainNum, depDate -> showRoute(trainNum, depDate) }
        backInfo.showRoute = { trainNum, depDate -> showRoute(trainNum, depDate) }

        // The outbound view is added even when no product configured it.
        findViewById<LinearLayout>(R.id.ticketInfoLayout).addView(goInfo)
        if (isRoundtrip) {
            findViewById<LinearLayout>(R.id.ticketInfoLayout).addView(backInfo)
        }

        initReceiptUrl(detailsResponse?.order?.checkUrl)
    }

    /**
     * Returns at most two items, the "journey" product and, if present, "roundtrip_journey", and
     * only when isRailways is true; it throws if no response is stored.
     */
    fun getAllData(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()

        val passengers = HashSet<ProductPassenger>()

        orderDetailResponse?.order_details?.forEach { product: Product -> when (product.product_name) {
            "railways" -> {
                product.productInfo.tickets.forEach {
                    passengers.add(
                        ProductPassenger(
                            it.firstName,
                            it.surname,
                            it.documentNumber,
                            it.placeNumber,
                            it.carNumber,
                            it.tariffCode,
                            it.totalPrice
                        )
                    )
                }
            }
        }
        }

        if (orderDetailResponse!!.isRailways) {
            list.add(ProductItem(orderDetailResponse!!.productMap.get("journey")))

            if (orderDetailResponse!!.productMap.containsKey("roundtrip_journey"))
                list.add(ProductItem(orderDetailResponse!!.productMap.get("roundtrip_journey")))
        }

        return list
    }

    /**
     * The receipt link is revealed only for a non-null URL; otherwise the view keeps the
     * visibility set in the layout.
     */
    fun initReceiptUrl(url: String?) {
        if (url != null) {
            findViewById<TextView>(R.id.receiptTxt).show()
            findViewById<TextView>(R.id.receiptTxt).setOnClickListener {
                WebViewActivity.start(this, url, getString(com.valnevik.R.string.order_detail_receipt_title))
            }
        }
    }

    /**
     * A true argument hides both the refund and download buttons; false only enables the refund
     * button.
     */
    fun configureRefundButton(enable: Boolean) {
        if (enable) {
            findViewById<Button>(R.id.refundBtn).visibility = View.GONE
            findViewById<Button>(R.id.download).visibility = View.GONE
        } else {
            findViewById<Button>(R.id.refundBtn).isEnabled = true
        }
    }

    /**
     * After a successful authorization the user is checked again before RailwaysRefundActivity
     * opens with the numeric order ID, refundable tickets and both train descriptions; a
     * successful refund reloads the details. Any other code or result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_CODE_AUTHORIZATION && resultCode == RESULT_OK -> {
                if (PreferencesUtil.isUserAuthorized(this)) {
                    startActivityForResult(
                        RailwaysRefundActivity.getIntent(
                            this, orderId.toLong(), orderDetailResponse!!.availableRefundTickets,
                            departureTrainInfo, arrivalTrainInfo
                        ), REQUEST_CODE_REFUND
                    )
                }
            }
            requestCode == REQUEST_CODE_REFUND && resultCode == RESULT_OK -> {
                viewModel.getDetails(orderId)
            }
        }
    }


    fun showRoute(trainNum: String, depDate: String) {
        // A new dialog is created on every tap, and the field keeps only the latest one.
        railwaysRouteDialogFragment = RailwaysRouteDialogFragment.getInstance(trainNum, depDate)
        railwaysRouteDialogFragment.let {
            it?.show(supportFragmentManager, railwaysRouteDialogFragment?.tag)
        }

        reportAnalyticsEvent(this, "RWOrderDetailsRouteIcon")
    }

    fun openTicket(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles this view
        // intent.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    companion object {

        private const val KEY_ORDER_ID = "order_id"
        /**
         * Request codes let onActivityResult tell the refund result from the authorization result.
         */
        private const val REQUEST_CODE_REFUND = 1
        private const val REQUEST_CODE_AUTHORIZATION = 2

        /**
         * Launches the screen with the order ID stored under KEY_ORDER_ID, which onCreate
         * requires.
         */
        fun start(context: Context, orderId: String) {
            Intent(context, RailwaysOrderDetailsActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, orderId)
            }.also {
                context.startActivity(it)
            }
        }

    }
}
