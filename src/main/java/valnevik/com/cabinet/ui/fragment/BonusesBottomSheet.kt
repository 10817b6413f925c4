/*
 * Lets the user apply or cancel a bonus on a flight payment. The sheet is built with getInstance,
 * which puts the payment info into the arguments. onViewCreated reads that info and starts
 * observing the view model's bonus state. It then either shows the already-applied bonus with a
 * cancel action or loads bonus info for the user's email. Apply and cancel requests go through the
 * view model. The resulting state shows a toast, notifies onBonusChanged, dismisses the sheet and
 * reports an analytics event.
 */
package valnevik.com.cabinet.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import valnevik.com.cabinet.data.BonusState
import valnevik.com.cabinet.data.BonusViewModel
import valnevik.com.cabinet.data.repository.BonusRepository
import valnevik.com.cabinet.model.AviaPaymentInfo
import valnevik.com.cabinet.model.BonusInfo
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.LayoutBonusesBottomSheetBinding
import valnevik.com.networking.api.OrdersApi
import valnevik.com.util.inflateBinding
import valnevik.com.util.requireAuthorizedUser
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.networkkit.NetworkKit

class BonusesBottomSheet : RoundedBottomSheetDialogFragment() {
    private lateinit var binding: LayoutBonusesBottomSheetBinding
    /**
     * This is assigned only from the arguments in onViewCreated. Without arguments it stays unset,
     * and the isUsed check there throws.
     */
    private lateinit var paymentInfo: AviaPaymentInfo
    /**
     * Called after a successful apply or cancel, before dismissal. When it is null, nobody is
     * notified.
     */
    var onBonusChanged: (() -> Unit)? = null

    /**
     * Built on first access. Passing this fragment to ViewModelProviders scopes the view model to
     * it, so later accesses return the same instance.
     */
    val bonusViewModel by lazy {
        val orderApi = NetworkKit.apiClient.createApiService(
                NetworkKit.configuration, OrdersApi::class.java, null, null, emptyList())

        val repository = BonusRepository(orderApi)
        val factory = BonusViewModel.Factory(repository)
        ViewModelProviders.of(this, factory).get(BonusViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            parentLayout.let { view ->
                val behaviour = BottomSheetBehavior.from(view)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        binding = inflateBinding(this, R.layout.layout_bonuses_bottom_sheet)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // The !! throws if the entry is missing, and the cast throws if the stored Parcelable
            // has another type.
            paymentInfo = getParcelable<Parcelable>(PARAM_PAYMENT_INFO)!! as AviaPaymentInfo
        }

        // Tying the observer to viewLifecycleOwner ends delivery when the view is destroyed. Any
        // state not listed here is ignored.
        bonusViewModel.bonusState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is BonusState.Loading -> {
                    binding.bonusInfoView.startLoading()
                }

                is BonusState.BonusInfoLoaded -> {
                    setupAvailableBonus(it.bonusInfo)
                }

                is BonusState.BonusApplied -> {
                    onBonusApply()
                }

                is BonusState.BonusCanceled -> {
                    onBonusCancel()
                }
                else -> {}
            }
        })

        // An already-used bonus needs no network load, so the sheet goes straight to cancel mode.
        if (paymentInfo.bonus.isUsed) {
            setupAppliedBonus()
        } else {
            val email = requireAuthorizedUser().email
            bonusViewModel.loadBonusInfo(email)
        }
    }

    fun setupAvailableBonus(bonusInfo: BonusInfo) {
        binding.bonusInfoView.configure(bonusInfo)
        // The listener is set whether or not the bonus is activated, and handleBonusAction chooses
        // the outcome.
        binding.actionButton.setOnClickListener { handleBonusAction(bonusInfo) }

        // active bonus
        if (bonusInfo.isBonusActivated) {
            binding.actionButton.apply {
                setBackgroundResource(R.drawable.button_primary_rounded)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                // For example, a bonusToUse of 500 fills the format string with "500".
                text = getString(R.string.bonus_use_label_fmt, bonusInfo.bonusToUse.toString())
            }
        }
    }

    fun handleBonusAction(bonusInfo: BonusInfo) {
        if (!bonusInfo.isBonusActivated) {
            dismiss()
            return
        }

        with(binding) {
            // The shimmer signals a pending request and is not stopped here. The BonusApplied
            // state dismisses the sheet.
            actionShimmer.startShimmerAnimation()
            bonusViewModel.applyBonus(paymentInfo.orderId, requireAuthorizedUser().id)
        }
    }

    fun setupAppliedBonus() {
        with(binding) {
            bonusInfoView.configureAppliedBonus(paymentInfo.bonus)
            actionButton.apply {
                // In this mode the button always cancels, and its result arrives as BonusCanceled.
                setText(R.string.cancel_bonus)

                setOnClickListener {
                    actionShimmer.startShimmerAnimation()
                    bonusViewModel.cancelBonus(paymentInfo.orderId, requireAuthorizedUser().id)
                }
            }
        }
    }

    fun onBonusApply() {
        Toast.makeText(requireContext(), R.string.bonuses_applied, Toast.LENGTH_LONG).show()
        onBonusChanged?.invoke()
        dismiss()
        reportAnalyticsEvent(requireContext(), "avia_payment_bonus_applied")
    }

    fun onBonusCancel() {
        Toast.makeText(requireContext(), R.string.bonuses_cancelled, Toast.LENGTH_LONG).show()
        onBonusChanged?.invoke()
        dismiss()
        reportAnalyticsEvent(requireContext(), "avia_payment_bonus_canceled")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PARAM_PAYMENT_INFO = "payment_info"

        /**
         * This is the only shown way to put the payment info into the arguments, and onViewCreated
         * requires it.
         */
        fun getInstance(aviaPaymentInfo: AviaPaymentInfo): BonusesBottomSheet {
            val fragment = BonusesBottomSheet()
            val bundle = Bundle().apply {
                putParcelable(PARAM_PAYMENT_INFO, aviaPaymentInfo)
            }
            fragment.arguments = bundle

            return fragment
        }
    }
}
