/*
 * Shows a refund summary for the chosen rail tickets and submits the refund once the user confirms
 * it. newInstance stores the order id, station names, ticket list and origin flag in the
 * arguments, and the lazy properties read them back on first use. onViewCreated registers the
 * confirm-status observer, wires the button and then fills the views. The view model computes the
 * sums, and the tickets are split by isToBack into outbound and return sections. The button opens
 * a confirmation dialog that calls confirmRefund, and the observer reacts to loading, success and
 * error, sending an analytics event on each outcome.
 */
package valnevik.com.railways.refunds.sum.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import valnevik.com.common.model.RequestStatus
import valnevik.com.common.ui.fragment.BaseFragment
import valnevik.com.databinding.FragmentRefundSumBinding
import valnevik.com.railways.refunds.RefundsNavigation
import valnevik.com.railways.refunds.auth.data.RailTicket
import valnevik.com.railways.refunds.confirmation.presentation.RefundSumViewModel
import valnevik.com.railways.refunds.success.SuccessRefundFragment
import valnevik.com.railways.refunds.sum.data.PriceModel
import valnevik.com.util.StringUtil

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import org.koin.androidx.viewmodel.ext.android.viewModel

class RefundSumFragment : BaseFragment() {

    /**
     * When the key is absent this falls back to an empty list, so both ticket sections end up
     * hidden and the sums come from an empty list.
     */
    val selectedList: List<RailTicket> by lazy {
        arguments!!.getParcelableArrayList<RailTicket>("selected_tickets")
            ?: emptyList()
    }
    val orderId by lazy {
        arguments!!.getString("order_id")!!
    }
    val departureName: String? by lazy {
        arguments!!.getString("departure_name")
    }
    val arrivalName: String? by lazy {
        arguments!!.getString("arrival_name")
    }

    /**
     * The host activity must implement RefundsNavigation. The cast runs only on first access,
     * which happens in the success branch of the observer.
     */
    val navigator: RefundsNavigation by lazy { activity as RefundsNavigation }

    /**
     * Chooses the page event name in onCreate and is passed on to SuccessRefundFragment.
     */
    val isFromOrders by lazy {
        arguments!!.getBoolean("is_from_order", false)
    }

    private val stringUtil = StringUtil()

    val viewModel: RefundSumViewModel by viewModel()

    private lateinit var binding: FragmentRefundSumBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendEvent(if (isFromOrders) "RWRefundCalculateSumPage" else "RWNoAuthRefundCalculateSumPage")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so every configure method must run only after this assignment,
        // which is why they are called from onViewCreated.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_refund_sum, container, false)
        return binding.root
    }


    /**
     * The view model derives refundSum, totalSum and commissionFee from the selected tickets. The
     * commission is negated before formatting so that it reads as a deduction, for example a fee
     * of 150 is shown as -150.
     */
    fun configureSumViews(): Unit? {
        val model = viewModel.calculateTotalSum(selectedList)
        with(binding) {
            sumText.text = model.refundSum.getPriceString()
            ticketPrice = PriceModel(
                getString(R.string.fragment_refund_sum_price),
                model.totalSum.getPriceString()
            )
            commissionPrice = PriceModel(
                getString(R.string.fragment_refund_sum_service_ktj_fee),
                (-model.commissionFee).getPriceString()
            )
        }

        // One divider decoration instance is shared by both recyclers. If the drawable cannot be
        // loaded, neither list gets a divider and the method returns null instead of Unit.
        return ContextCompat.getDrawable(requireContext(), R.drawable.divider_horizontal_1dp)?.let {
            ItemDecorationWithoutLast(it)
        }?.let { decorator ->
            binding.ticketsRecycler.addItemDecoration(decorator)
            binding.ticketsBackRecycler.addItemDecoration(decorator)
        }
    }

    fun configureTicketsBackViews() {
        // The return-section header uses the departure date of the first return ticket only.
        val backList = selectedList.filter { it.isToBack }

        if (backList.isEmpty()) {
            binding.refundsBackContainer.isVisible = false
        } else {
            binding.ticketsBackRecycler.adapter = ChosenTicketsAdapter(backList)
            // Return trip: stations are shown in reverse order
            binding.trainInfoBackText.text = getString(
                R.string.fragment_refund_confirm_train_info,
                arrivalName,
                departureName,
                stringUtil.getFormattedDateWithShortMonth(backList.first().formattedDepartureDate)
            )
        }
    }

    fun configureTicketsViews() {
        val mainList = selectedList.filter { !it.isToBack }

        if (mainList.isEmpty()) {
            binding.refundsContainer.isVisible = false
        } else {
            // Builds the same subset as mainList with a second filter pass.
            binding.ticketsRecycler.adapter = ChosenTicketsAdapter(selectedList.filter { !it.isToBack })
            binding.trainInfoText.text = getString(
                R.string.fragment_refund_confirm_train_info,
                departureName,
                arrivalName,
                stringUtil.getFormattedDateWithShortMonth(mainList.first().formattedDepartureDate)
            )
        }
    }

    fun configureViews() {
        configureSumViews()
        configureTicketsViews()
        configureTicketsBackViews()

        // The order id comes from the arguments and is shown in the header whatever tickets are
        // selected.
        binding.numberText.text = getString(R.string.fragment_refund_confirm_order_number, orderId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so a recreated view registers a fresh
        // observer and the old one is dropped with the old view.
        initObservers()
        initListeners()
        configureViews()
    }

    fun initListeners() {
        binding.calculateButton.setOnClickListener {
            AlertDialog.Builder(requireContext()).apply {
                setMessage(getString(R.string.dialog_confirm_message))
                // The refund request is sent only from the dialog's positive button, never
                // straight from the main button.
                setPositiveButton(R.string.dialog_confirm_yes) { _, _ ->
                    viewModel.confirmRefund(orderId, selectedList)
                    sendEvent("RWNoAuthRefundConfirmRequest")
                }
                setNegativeButton(R.string.dialog_confirm_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
            }.show().apply {
                getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.dark_text_color
                    )
                )
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary
                    )
                )
            }
        }
    }

    fun initObservers() {
        // Loading shows a progress dialog, and both Result and Error hide it again.
        viewModel.confirmStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RequestStatus.Loading -> showTrainProgressDialog(R.string.loading)
                is RequestStatus.Result -> {
                    hideTrainProgressDialog()
                    // Moves to the success screen through navigateWithoutBackStack and passes
                    // isFromOrders along.
                    navigator.navigateWithoutBackStack(
                        SuccessRefundFragment.newInstance(
                            isFromOrders
                        )
                    )
                    sendEvent("RWNoAuthRefundConfirmSuccess")
                }
                is RequestStatus.Error -> {
                    showError(it.error)
                    hideTrainProgressDialog()
                    // The error text goes under the "Error" parameter, using getErrorMessage on
                    // the same error that showError displays.
                    sendEvent("RWNoAuthRefundConfirmError", Bundle().apply {
                        putString("Error", getErrorMessage(it.error))
                    })
                }
            }
        })
    }


    companion object {
        /**
         * The argument keys here must match the ones read by the lazy properties above, or those
         * reads find nothing.
         */
        fun newInstance(
            orderId: String,
            departureName: String,
            arrivalName: String,
            list: ArrayList<RailTicket>,
            isFromOrder: Boolean
        ): RefundSumFragment {
            return RefundSumFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("departure_name", departureName)
                    putString("arrival_name", arrivalName)
                    putParcelableArrayList("selected_tickets", list)
                    putBoolean("is_from_order", isFromOrder)
                }
            }
        }
    }

}
