/*
 * Lets a signed-in user ask to exchange products of one order for new flight dates. onViewCreated
 * loads the order through OrderViewModel. Its success result fills the adapter with exchangeable
 * products, fills route labels from the airport list, and may put the send button behind an
 * agreement checkbox switched by a remote config entry. The date buttons open CalendarActivity for
 * a result, which sets dateTo and dateBack and rewrites the agreement label. makeRequest checks
 * the message, the selection and the dates before handing params to ExchangeViewModel, and its
 * success finishes the hosting activity.
 */
package valnevik.com.cabinet.orders.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.cabinet.model.orders.Product
import valnevik.com.cabinet.orders.data.FlyArystanAgreementInfo
import valnevik.com.cabinet.orders.data.OrderResponse
import valnevik.com.cabinet.orders.data.RequestState
import valnevik.com.cabinet.orders.data.exchangeParams
import valnevik.com.cabinet.orders.ui.ExchangeViewModel
import valnevik.com.cabinet.orders.ui.OrderViewModel
import valnevik.com.cabinet.orders.ui.activity.CreateRefundExchangeActivity
import valnevik.com.cabinet.ui.adapter.orders.ProductsAdapter
import valnevik.com.common.ui.activity.CalendarActivity
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentCreateRefundBinding
import valnevik.com.util.FlightUtils
import valnevik.com.util.OrderUtils
import valnevik.com.util.PreferencesUtil
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.inflateBinding
import valnevik.com.util.isBetween
import valnevik.com.util.show
import com.valnevik.R
import com.valnevik.database.entities.Airport
import com.valnevik.database.viewmodel.AirportsViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galnemex.extensionkit.toString
import com.galnemex.extensionkit.toast
import java.util.Date
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateExchangeFragment : BaseFragment() {

    /**
     * Set from the "order_id" argument in onViewCreated, so it must not be read earlier; it must
     * also parse as an Int for the order number label.
     */
    private lateinit var orderId: String
    /**
     * Scoped to this fragment through ViewModelProviders, while orderViewModel comes from Koin's
     * getViewModel.
     */
    val exchangeViewModel: ExchangeViewModel by lazy {
        ViewModelProviders.of(this).get(ExchangeViewModel::class.java)
    }
    val orderViewModel: OrderViewModel by lazy {
        getViewModel<OrderViewModel>()
    }
    val airportsViewModel: AirportsViewModel by lazy {
        ViewModelProviders.of(this).get(AirportsViewModel::class.java)
    }
    /**
     * Holds the user's product selection, which makeRequest reads as ids.
     */
    val productsAdapter: ProductsAdapter by lazy { ProductsAdapter() }
    private val stringUtil = StringUtil()

    /**
     * Becomes true only in setupViews, when an e-ticket has more than one flight option, and is
     * never set back to false. It decides whether a return date is required and how the agreement
     * label is built.
     */
    private var isRoundtrip = false
    /**
     * Outbound and return dates picked in the calendar; both are sent back to the calendar on each
     * pick.
     */
    private var dateTo: DateTime? = null
    private var dateBack: DateTime? = null

    private lateinit var binding: FragmentCreateRefundBinding

    companion object {
        /**
         * Stores orderId under "order_id", the key onViewCreated reads with !!, so the fragment
         * must be built through this factory.
         */
        fun getInstance(orderId: String): CreateExchangeFragment {
            val instance = CreateExchangeFragment()
            val args = Bundle()
            args.putString("order_id", orderId)
            instance.arguments = args
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = container!!.inflateBinding(R.layout.fragment_create_refund)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            orderId = it.getString("order_id")!!
        }

        ViewUtils.hideView(binding.faqContainer, true)

        binding.orderNoView.text = getString(R.string.order_detail_fmt, orderId.toInt())

        binding.chooseLabel.text = getString(R.string.exchange_product_choose_label)
        // Runs until the order observer receives any state.
        binding.productLoadShimmer.startShimmerAnimation()

        binding.sendRequestButton.setOnClickListener {
            makeRequest()
        }

        binding.exchangeFlightDetailsLayout.apply {
            dateToChangeBtn.setOnClickListener {
                chooseNewDate(it)
            }
            dateBackChangeBtn.setOnClickListener {
                chooseNewDate(it)
            }
        }

        binding.refundProductsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productsAdapter
        }

        // The observers are attached before loadOrder starts the request.
        setupObservables()

        orderViewModel.loadOrder(orderId)
    }

    /**
     * Both current dates go to the calendar. date_type is "type_to" only for the outbound button,
     * and any other view gets "type_back". Request code 2 must match the check in
     * onActivityResult.
     */
    fun chooseNewDate(view: View) {
        val bundle = Bundle()

        bundle.putSerializable("date_to", dateTo)
        bundle.putSerializable("date_back", dateBack)

        if (view.id == R.id.date_to_change_btn) {
            bundle.putString("date_type", "type_to")
        } else {
            bundle.putString("date_type", "type_back")
        }

        val intent = Intent(requireContext(), CalendarActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 2)
    }

    fun setupObservables() {
        // Bound to viewLifecycleOwner, so updates stop with the view; states other than Success
        // and DefaultError only stop the shimmer.
        orderViewModel.requestStateLD.observe(viewLifecycleOwner, Observer { state ->
            binding.productLoadShimmer.stopShimmerAnimation()
            if (state is RequestState.Success<*>) {
                configureExchange(state.data as OrderResponse)
            } else if (state is RequestState.DefaultError) {
                showHttpError()
            }
        })
        exchangeViewModel.requestStateLD.observe(viewLifecycleOwner, Observer { state ->
            binding.loadingShimmer.stopShimmerAnimation()
            if (state is RequestState.Success<*>) {
                context?.toast(getString(R.string.make_exchange_success))
                (activity as CreateRefundExchangeActivity).finishWithResult()
            } else if (state is RequestState.DefaultError) {
                showHttpError()
            }
        })
    }

    /**
     * The remote config string is parsed only when non-empty. With no config, or enabled not true,
     * or the flight outside the condition, the checkbox stays hidden and the button keeps its
     * state. Otherwise the button starts disabled and then follows the checkbox.
     */
    fun configureExchange(data: OrderResponse) {
        setupAdapter(data.products)
        setupViews(data.products)
        val configData = FirebaseRemoteConfig.getInstance().getString(
            "fly_arystan_exchange_agreement"
        )
        val agreementInfo: FlyArystanAgreementInfo? =
            if (configData.isNotEmpty()) {
                Gson().fromJson(configData, FlyArystanAgreementInfo::class.java)
            } else null
        if (agreementInfo?.enabled == true && isFlyArystanCondition(data, agreementInfo.departureDate)) {
            binding.agreementCheckbox.run {
                show()
                setOnCheckedChangeListener { _, isChecked ->
                    binding.sendRequestButton.isEnabled = isChecked
                }
            }
            binding.sendRequestButton.isEnabled = false
        }
    }

    /**
     * Example: validatingAirline "KC" with a departureDate that isBetween places between now and
     * the agreement date gives true. Any other airline gives false whatever the dates are.
     */
    fun isFlyArystanCondition(orderResponse: OrderResponse, date: Date?): Boolean {
        val isFlyArystanFlight = orderResponse.validatingAirline == "KC"
        // Comparing with true makes a null departureDate (or no agreement date) count as outside the window.
        val departsWithinWindow = date?.let { orderResponse.departureDate?.isBetween(Date(), it) } == true
        return isFlyArystanFlight && departsWithinWindow
    }

    fun setupViews(products: ArrayList<Product>) {
        // An anonymous object is used so that removeObserver(this) can refer to the observer
        // itself. It removes itself after the first delivery, even a null list, so airports are
        // applied once.
        airportsViewModel.airports.observe(viewLifecycleOwner, object : Observer<List<Airport>> {
            override fun onChanged(list: List<Airport>?) {
                list?.let {
                    // Only products named "eticket" fill route labels; a city not found in the
                    // list prints as "null" in the templates.
                    products.forEach { product ->
                        if (product.product_name == "eticket") {
                            val (fromCity, toCity) = FlightUtils.getAirport(product.productInfo.airportDepartTo, list)?.city to
                                    FlightUtils.getAirport(product.productInfo.airportArriveTo, list)?.city

                            binding.exchangeFlightDetailsLayout.apply {
                                citiesToLabel.text = "$fromCity - $toCity"
                                tripToLayout.visibility = View.VISIBLE
                            }

                            // More than one flight option marks a round trip, which shows the
                            // return leg and makes dateBack mandatory in makeRequest.
                            if (product.productInfo.routes_mobile.flight_options.size > 1) {
                                isRoundtrip = true
                                val (fromCityBack, toCityBack) = FlightUtils.getAirport(product.productInfo.airportDepartBack, list)?.city to
                                        FlightUtils.getAirport(product.productInfo.airportArriveBack, list)?.city

                                binding.exchangeFlightDetailsLayout.apply {
                                    citiesBackLabel.text = "$fromCityBack - $toCityBack"
                                    tripDivider.visibility = View.VISIBLE
                                    tripBackLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                airportsViewModel.airports.removeObserver(this)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 2 with result code 2 and non-null extras is applied; any other result
        // leaves the dates unchanged.
        if (requestCode == 2) {
            if (data != null && resultCode == 2 && data.extras != null)
                onDateChose(data.extras!!)
        }
    }

    fun onDateChose(bundle: Bundle?) {
        // Both dates are replaced from the bundle; a missing or non-DateTime value becomes null
        // through the as? cast.
        dateTo = bundle?.getSerializable("date_to") as? DateTime
        dateBack = bundle?.getSerializable("date_back") as? DateTime

        dateTo?.let {
            binding.exchangeFlightDetailsLayout.dateToTrip.text = stringUtil.getFormattedDateWithFullMonth(it.toDate())
        }
        dateBack?.let {
            binding.exchangeFlightDetailsLayout.dateBackTrip.text = stringUtil.getFormattedDateWithFullMonth(it.toDate())
        }

        // The label is rebuilt after every pick so the checkbox text matches the chosen dates.
        setupAgreementLabel()
    }

    /**
     * For a round trip with both dates the label gets "to - back". Otherwise it gets only the
     * outbound date, and with no dateTo the text is left unchanged.
     */
    fun setupAgreementLabel() {
        if (isRoundtrip && dateTo != null && dateBack != null) {
            val to = stringUtil.getFormattedDateWithFullMonth(dateTo!!.toDate())
            val back = stringUtil.getFormattedDateWithFullMonth(dateBack!!.toDate())

            val dateStrings = "$to - $back"
            binding.agreementCheckbox.text = requireContext().getString(R.string.exchange_agreement_label, dateStrings)
        } else {
            dateTo?.let {
                val to = stringUtil.getFormattedDateWithFullMonth(it.toDate())
                binding.agreementCheckbox.text = requireContext().getString(R.string.exchange_agreement_label, to)
            }
        }
    }

    fun setupAdapter(products: ArrayList<Product>) {
        // Gets only products OrderUtils accepts; if none pass, the adapter receives an empty list.
        val exchangableProducts: MutableList<Product> = arrayListOf()

        products.forEach { product ->
            if (OrderUtils.isProductExchangable(product)) {
                exchangableProducts.add(product)
            }
        }

        productsAdapter.setItems(exchangableProducts)
    }

    /**
     * The checks run in order: message, selection, dates. The first failure shows a toast and
     * returns, so the shimmer and the request start only when all pass.
     */
    fun makeRequest() {
        val messageView = binding.messageView

        if (TextUtils.isEmpty(messageView.text)) {
            Toast.makeText(context, R.string.message_hint, Toast.LENGTH_SHORT).show()
            return
        }

        if (productsAdapter.getSelectedItems().isEmpty()) {
            Toast.makeText(context, R.string.refund_choice_error, Toast.LENGTH_SHORT).show()
            return
        }

        // && binds tighter than ||, so dateTo is always required and dateBack only for round
        // trips.
        if (dateTo == null || isRoundtrip && dateBack == null) {
            Toast.makeText(context, R.string.exchange_dates_error, Toast.LENGTH_SHORT).show()
            return
        }

        binding.loadingShimmer.startShimmerAnimation()

        // The outbound date goes to dateFrom, the return date to dateTo
        val params = exchangeParams {
            // Requires a stored authorized user; the !! throws otherwise.
            userId = PreferencesUtil.getAuthorizedUser(context!!)!!.id
            this.orderId = this@CreateExchangeFragment.orderId
            this.products = productsAdapter.getSelectedIdsAsString()
            this.message = binding.messageView.text.toString()
            // The this@ label is needed because inside the builder dateTo refers to the params'
            // own field. The pattern gives two-digit day and month and a four-digit year,
            // separated by dots.
            this.dateFrom = this@CreateExchangeFragment.dateTo?.toDate()?.toString("dd.MM.yyyy")
            this.dateTo = dateBack?.toDate()?.toString("dd.MM.yyyy")
        }

        exchangeViewModel.createExchange(params)
    }
}
