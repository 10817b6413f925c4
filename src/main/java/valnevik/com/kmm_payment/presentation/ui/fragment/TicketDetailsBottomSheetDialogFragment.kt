/*
 * A bottom sheet that shows booked-order details (passengers, fare and flights) in a single
 * RecyclerView fed by a composite adapter. It reads its data from the PaymentViewModel, which
 * Koin's sharedViewModel scopes to the host activity. onCreateView inflates the binding and
 * arranges for the sheet to open fully expanded. onViewCreated then attaches the adapter and close
 * button before submitting the list, and onDestroyView drops the binding.
 */
package valnevik.com.kmm_payment.presentation.ui.fragment

import airflow.search.domain.model.Offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import valnevik.com.airflow.presentation.model.FlowType
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentTicketDetailsBinding
import valnevik.com.kmm_payment.presentation.ui.adapter.TicketFareDelegateAdapter
import valnevik.com.kmm_payment.presentation.ui.adapter.TicketFlightsDelegateAdapter
import valnevik.com.kmm_payment.presentation.ui.adapter.TicketPassengersDelegateAdapter
import valnevik.com.kmm_payment.presentation.ui.adapter.TicketProductsDelegateAdapter
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketFareAdapterModel
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketFlightsAdapterModel
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketPassengersAdapterModel
import valnevik.com.kmm_payment.presentation.viewmodel.PaymentViewModel
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TicketDetailsBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var _binding: FragmentTicketDetailsBinding? = null

    val paymentViewModel by sharedViewModel<PaymentViewModel>()

    /**
     * Assigned inside the dialog's show listener, so it is uninitialized until the dialog has
     * appeared, and reading it earlier throws.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    val ticketPassengersDelegateAdapter by lazy {
        TicketPassengersDelegateAdapter()
    }

    val ticketFlightsDelegateAdapter by lazy {
        TicketFlightsDelegateAdapter()
    }

    val ticketFareDelegateAdapter by lazy {
        TicketFareDelegateAdapter()
    }

    val ticketProductsDelegateAdapter by lazy {
        TicketProductsDelegateAdapter()
    }

    /**
     * Built once, on first access, from the four delegate adapters, and attached to the
     * RecyclerView in initUI.
     */
    val compositeAdapter by lazy {
        CompositeAdapter.Builder().apply {
            add(ticketPassengersDelegateAdapter)
            add(ticketFlightsDelegateAdapter)
            add(ticketFareDelegateAdapter)
            add(ticketProductsDelegateAdapter)
        }.build()
    }

    companion object {
        fun newInstance(): TicketDetailsBottomSheetDialogFragment =
            TicketDetailsBottomSheetDialogFragment()
    }

    /**
     * If paymentData or bookedOrderInfo is null, nothing is submitted and the list stays empty.
     * Items go in a fixed order: passengers, then fare only when present, then flights. The
     * flights are flattened across all offers, so two offers with 1 and 2 flights give one flights
     * model holding 3 flights.
     */
    fun configureBookedOrderInfo() {
        paymentViewModel.state.paymentData?.bookedOrderInfo?.let {
            compositeAdapter.submitList(buildList<DelegateAdapterItem> {
                add(TicketPassengersAdapterModel(it.bookedPassengers))
                it.fare?.let { fare ->
                    add(TicketFareAdapterModel(fare))
                }
                add(TicketFlightsAdapterModel(it.offer.flatMap(Offer::flights), FlowType.Payment))
            })
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding
        get() = _binding!!

    fun initUI() {
        with(binding) {
            headerTitle.text = getString(R.string.order_detail)
            detailsRecyclerView.adapter = compositeAdapter
            dismissImage.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs once the dialog is shown, finds the Material bottom sheet container and forces the
        // expanded state, so the sheet does not open at its collapsed peek height.
        dialog?.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val view =
                dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentTicketDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must attach the adapter before configureBookedOrderInfo submits items to it.
        initUI()
        configureBookedOrderInfo()
    }
}
