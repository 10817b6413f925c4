/*
 * Shows a bottom sheet for applying a promo code to an avia payment, or cancelling one already
 * applied. The payment info arrives through the arguments set by getInstance. onViewCreated then
 * builds either the cancel view or the entry view, which has a list of earlier promocodes and a
 * text field. Apply and cancel calls start the shimmer and hand off to the view model. The
 * observer on viewModel.promocodes stops the shimmer and sends each state to the list, a success
 * handler or an error toast. Both success handlers call onPromocodeChanged and then dismiss the
 * sheet.
 */
package valnevik.com.cabinet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import valnevik.com.cabinet.data.PromocodeState
import valnevik.com.cabinet.data.PromocodeViewModel
import valnevik.com.cabinet.data.repository.PromocodeRepository
import valnevik.com.cabinet.model.AviaPaymentInfo
import valnevik.com.cabinet.model.HistoryData
import valnevik.com.cabinet.ui.adapter.PromocodesAdapter
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.LayoutPromocodesBottomSheetBinding
import valnevik.com.networking.api.CabinetApi
import valnevik.com.util.hide
import valnevik.com.util.onTextChanged
import valnevik.com.util.requireAuthorizedUser
import valnevik.com.util.show

import com.valnevik.R
import com.galnemex.networkkit.NetworkKit

import kotlin.math.abs

class PromocodesBottomSheet: RoundedBottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the payment under the "payment_info" key, which is the same key onViewCreated
         * reads back.
         */
        fun getInstance(aviaPaymentInfo: AviaPaymentInfo) = PromocodesBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("payment_info", aviaPaymentInfo)
            }
        }
    }

    lateinit var binding: LayoutPromocodesBottomSheetBinding
    lateinit var paymentInfo: AviaPaymentInfo
    /**
     * Runs after an apply or a cancel succeeds, before the sheet is dismissed, so the host can
     * refresh its payment data.
     */
    var onPromocodeChanged: (() -> Unit)? = null

    /**
     * Built on first access, which happens in configureObservers. It is scoped to this fragment
     * through ViewModelProviders.of(this), so it lives only as long as the sheet.
     */
    val viewModel: PromocodeViewModel by lazy {
        PromocodeViewModel.Factory(
            PromocodeRepository(
                api = NetworkKit.apiClient.createApiService(
                    NetworkKit.configuration,
                    CabinetApi::class.java,
                    null,
                    null,
                    emptyList()
                )
            )
        ).let { viewModelFactory ->
            ViewModelProviders.of(this, viewModelFactory).get(PromocodeViewModel::class.java)
        }
    }

    /**
     * When this is null, the apply button uses the typed text. When it is set, it takes priority
     * over the text field.
     */
    var selectedPromocode: HistoryData? = null

    val promocodesAdapter by lazy {
        PromocodesAdapter(onPromocodeSelected = ::handlePromocodeSelection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with no parent and attachToRoot false; the dialog fragment attaches the root
        // itself.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_promocodes_bottom_sheet,
            null,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments are missing, paymentInfo stays uninitialised and the isUsed check below throws. A bundle
        // without "payment_info" throws here.
        arguments?.let {
            paymentInfo = it.getParcelable("payment_info")!!
        }
        configureObservers()

        // An order that already has a used promocode only gets the cancel view. The list is not
        // set up and promocodes are never loaded.
        if (paymentInfo.promocode.isUsed) {
            setupAppliedPromocode()
        } else {
            binding.promocodesView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = promocodesAdapter
            }
            // Any edit drops a picked list item, so only one input is active. For example, typing
            // "A" enables the button, and clearing the field disables it again.
            binding.promocodeInputView.onTextChanged { text ->
                promocodesAdapter.resetSelection()
                binding.actionButton.isEnabled = text.isNotEmpty()
                selectedPromocode = null
            }
            // A picked list item wins over the text. Its promocode string is sent instead of the
            // field contents.
            binding.actionButton.setOnClickListener {
                if (selectedPromocode != null) {
                    applyPromocode(selectedPromocode!!.promocode)
                } else {
                    applyPromocode(binding.promocodeInputView.text.toString())
                }
            }
            viewModel.loadPromocodes(requireAuthorizedUser().email)
        }
    }

    fun setupAppliedPromocode() {
        binding.promocodeContainer.hide()
        binding.appliedPromocodeContainer.show()
        // Shows the amount without its sign, so -500 is displayed as 500.
        binding.promocodeView.text = abs(paymentInfo.promocode.amount).toString()
        binding.actionButton.run {
            isEnabled = true
            setBackgroundResource(R.drawable.stroke_button)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            text = getString(R.string.cancel_promocode)
            // Replaces any earlier click listener, so the button in this state can only cancel.
            setOnClickListener {
                cancelPromocode()
            }
        }
    }

    fun configureObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. The shimmer is
        // stopped for every state, including the ones the else branch ignores.
        viewModel.promocodes.observe(viewLifecycleOwner, Observer { promocodesState ->
            binding.actionShimmer.stopShimmerAnimation()
            when (promocodesState) {
                is PromocodeState.PromocodesLoaded -> {
                    promocodesAdapter.setPromocodes(promocodesState.promocodes)
                }
                is PromocodeState.PromocodeApplied -> {
                    onPromocodeApply()
                }
                is PromocodeState.PromocodeCanceled -> {
                    onPromocodeCancel()
                }
                is PromocodeState.PromocodeError -> {
                    // Shows the throwable's message. The sheet stays open, so the user can try
                    // again.
                    Toast.makeText(requireContext(), promocodesState.throwable.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        })
    }

    /**
     * The shimmer runs until the observer gets the next state from the view model.
     */
    fun applyPromocode(promocode: String) {
        binding.actionShimmer.startShimmerAnimation()
        viewModel.applyPromocode(
            orderId = paymentInfo.orderId,
            customerId = requireAuthorizedUser().id,
            promocode = promocode
        )
    }

    fun cancelPromocode() {
        binding.actionShimmer.startShimmerAnimation()
        viewModel.cancelPromocode(
            orderId = paymentInfo.orderId,
            customerId = requireAuthorizedUser().id
        )
    }

    fun handlePromocodeSelection(promocode: HistoryData) {
        // Clears typed text so the selected promocode is the only input in use. Its listener
        // drops the selection, so the pick is stored after it.
        binding.promocodeInputView.text?.clear()
        selectedPromocode = promocode
        binding.actionButton.isEnabled = true
    }

    /**
     * Shows the toast and calls the callback before dismissing, while the fragment is still
     * attached.
     */
    fun onPromocodeApply() {
        Toast.makeText(requireContext(), R.string.promocode_applied, Toast.LENGTH_LONG).show()
        onPromocodeChanged?.invoke()
        dismiss()
        reportAnalyticsEvent(requireContext(), "avia_payment_promocode_applied")
    }

    /**
     * Mirrors onPromocodeApply, but uses the cancel message and the cancel analytics event.
     */
    fun onPromocodeCancel() {
        Toast.makeText(requireContext(), R.string.promocode_cancelled, Toast.LENGTH_LONG).show()
        onPromocodeChanged?.invoke()
        dismiss()
        reportAnalyticsEvent(requireContext(), "avia_payment_promocode_canceled")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
