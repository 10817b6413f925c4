/*
 * Shows an offer's details in a bottom sheet that opens fully expanded, using an AirflowViewModel
 * shared with the host activity. Once the view exists it sets up the header, list and buttons,
 * then observes results, then dispatches InitOfferDetails. An OfferClicked result puts the price
 * on the choose button and shows the flights as a one-item list. Pressing choose calls
 * onOfferSelected and closes the sheet.
 */
package valnevik.com.airflow.presentation.ui.fragment

import airflow.search.domain.model.Offer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import valnevik.com.airflow.presentation.action.AirflowAction
import valnevik.com.airflow.presentation.model.FlowType
import valnevik.com.airflow.presentation.result.AirflowResult
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentTicketDetailsBinding
import valnevik.com.kmm_payment.presentation.ui.adapter.TicketFlightsDelegateAdapter
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.TicketFlightsAdapterModel
import valnevik.com.widgets.delegateadapter2.CompositeAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.getPriceString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class OfferDetailsBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    companion object {

        fun newInstance() = OfferDetailsBottomSheetDialogFragment()
    }

    private lateinit var behavior: BottomSheetBehavior<View>
    private var _binding: FragmentTicketDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val airflowViewModel by sharedViewModel<AirflowViewModel>()

    private val ticketFlightsDelegateAdapter by lazy { TicketFlightsDelegateAdapter() }

    private val compositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(ticketFlightsDelegateAdapter)
            .build()
    }

    /**
     * Set by the host. If it is left null, pressing choose only closes the sheet.
     */
    var onOfferSelected: (() -> Unit)? = null

    private fun configureObservers() {
        // Tied to the view lifecycle, so updates stop before onDestroyView clears the binding.
        // Results other than OfferClicked are ignored.
        airflowViewModel.airflowResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is AirflowResult.OfferListStatus.OfferClicked -> configureOffer(result.offer)
                else -> return@observe
            }
        }
    }

    private fun configureOffer(offer: Offer) {
        binding.chooseButton.text = resources.getString(R.string.choose_button, offer.price.amount.getPriceString())

        // The list always holds exactly one item: all of the offer's flights, tagged with the
        // Airflow flow type.
        val details = mutableListOf<DelegateAdapterItem>().apply {
            add(
                TicketFlightsAdapterModel(
                    offer.flights,
                    FlowType.Airflow
                )
            )
        }

        compositeAdapter.submitList(details)
    }

    private fun initUI() {
        binding.headerTitle.text = resources.getString(R.string.payment_ticket_flights_title)
        // The adapter is attached here, before the observer can submit a list, so the first result
        // shows up in the list.
        binding.detailsRecyclerView.adapter = compositeAdapter

        binding.dismissImage.setOnClickListener { dismiss() }

        binding.chooseButton.apply {
            visibility = View.VISIBLE
            // The callback runs before dismiss, so the host acts while the sheet is still
            // attached.
            setOnClickListener {
                onOfferSelected?.invoke()
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If dialog is null, no listener is set and the sheet keeps its default state. On show,
        // `!!` throws if the dialog has no design_bottom_sheet view.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        _binding = FragmentTicketDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the dialog does not hold on to the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // The observer is registered before the dispatch, so the OfferClicked result that the
        // dispatch produces reaches it.
        configureObservers()
        airflowViewModel.dispatch(AirflowAction.InitOfferDetails)
    }
}
