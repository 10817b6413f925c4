/*
 * Shows a bottom sheet of exchange options, where each option is a card of flight legs with a
 * surcharge note and a choose button. The list comes in through the fragment arguments set by
 * newInstance and is read lazily by flightPicks. onViewCreated calls initUI, which builds one card
 * per pick with createExchangeItems, and each card nests leg rows built by
 * createExchangeFlightItems. Taps report the pick's index through onFlightChoose, and a tap does
 * nothing while that callback is unset. onDestroyView clears both the callback and the binding.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.toDate
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentFlightPickerBinding
import valnevik.com.databinding.LayoutExchangeFlightItemBinding
import valnevik.com.databinding.LayoutExchangeItemBinding
import valnevik.com.kmm_cabinet.exchange.presentation.model.FlightPick

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galnemex.extensionkit.priceString
import com.galnemex.extensionkit.toString

class FlightPickerBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    private var _binding: FragmentFlightPickerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!

    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * If the arguments or the list are missing, this is an empty list and the sheet shows no
     * cards.
     */
    val flightPicks: List<FlightPick> by lazy {
        arguments?.getParcelableArrayList(FLIGHT_PICK_LIST) ?: emptyList<FlightPick>()
    }

    var onFlightChoose: ((Int) -> Unit)? = null

    fun createExchangeFlightItems(
        list: List<FlightPick.FlightItem>,
        container: ViewGroup
    ): List<View> {
        // Each row is inflated with attachToRoot false, so the caller decides where it is added.
        val views = list.map {
            val binding = LayoutExchangeFlightItemBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )

            binding.flightRoute.text = it.route

            // Both dates must match the pattern "dd.MM.yyyy HH:mm:ss". The text combines the
            // separate time field, the day and full month name, and the capitalized short weekday.
            it.departureDate.toDate("dd.MM.yyyy HH:mm:ss").let { date ->
                binding.originTime.text = binding.root.context.getString(
                    R.string.order_origin_time_fmt,
                    it.departureTime,
                    date.toString("d MMMM"),
                    date.toString("EE").capitalize()
                )
            }

            it.arrivalDate.toDate("dd.MM.yyyy HH:mm:ss").let { date ->
                binding.destinationTime.text = binding.root.context.getString(
                    R.string.order_destination_time_fmt,
                    it.arrivalTime,
                    date.toString("d MMMM"),
                    date.toString("EE").capitalize()
                )
            }

            // A true reversedIcon marks the leg with the arrival icon, and false uses the
            // departure icon.
            if (it.reversedIcon) {
                binding.flightIcon.setImageResource(R.drawable.ic_arrival_icon)
            } else {
                binding.flightIcon.setImageResource(R.drawable.ic_departure_icon)
            }

            binding.root
        }

        return views
    }

    fun createExchangeItems(list: List<FlightPick>, container: ViewGroup): List<View> {
        val views = list.map {
            val binding = LayoutExchangeItemBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )

            // Removes any children the card layout inflates with, so only this pick's legs are
            // shown.
            if (binding.flightsLayout.childCount != 0) binding.flightsLayout.removeAllViews()
            // The leg rows are inflated against the card root for layout parameters but added to
            // flightsLayout.
            createExchangeFlightItems(it.flightItems, binding.root)
                .forEach { binding.flightsLayout.addView(it) }

            if (it.surcharge != null) {
                binding.surchargeImage.setImageResource(R.drawable.ic_exchange_with_surcharge)
                binding.surchargePresenceText.setTextColor(
                    binding.root.context.getCompatColor(
                        R.color.red
                    )
                )
                // The surcharge is truncated to Int before formatting, so 1500.7 becomes 1500, and
                // any "₸" sign in the priceString result is removed.
                binding.surchargePresenceText.text = binding.root.context.getString(
                    R.string.exchange_with_surcharge,
                    it.surcharge!!.toInt().priceString.replace("₸", "")
                )
            } else {
                binding.surchargeImage.setImageResource(R.drawable.ic_exchange_without_surcharge)
                binding.surchargePresenceText.text =
                    binding.root.context.getString(R.string.exchange_without_surcharge)
                binding.surchargePresenceText.setTextColor(
                    binding.root.context.getCompatColor(
                        R.color.black_38
                    )
                )
            }

            // Reports the pick's own index field, not its position in the list.
            binding.chooseButton.setOnClickListener { _ ->
                onFlightChoose?.invoke(it.index)
            }

            binding.root
        }

        return views
    }

    fun initUI() {
        // Clearing first keeps a repeated initUI call from adding the cards twice.
        if (binding.flightItemsContainer.childCount != 0) binding.flightItemsContainer.removeAllViews()
        createExchangeItems(flightPicks, binding.root)
            .forEach { binding.flightItemsContainer.addView(it) }

        binding.dismissImage.setOnClickListener { _ -> dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the dialog is shown, the sheet is forced to expanded so it opens fully. behavior is
        // assigned only at that point.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.valnevik.R.id.design_bottom_sheet) as View

            behavior = BottomSheetBehavior.from(bottomSheetInternal).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        _binding = FragmentFlightPickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback stops the destroyed view from holding on to whatever the caller
        // captured.
        onFlightChoose = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    companion object {
        private const val FLIGHT_PICK_LIST = "flight_pick_list"

        /**
         * Stores the list under the same key that flightPicks reads.
         */
        fun newInstance(flightPickList: List<FlightPick>): FlightPickerBottomSheetDialogFragment {
            val fragment = FlightPickerBottomSheetDialogFragment()
            fragment.arguments = bundleOf(FLIGHT_PICK_LIST to flightPickList)
            return fragment
        }
    }
}
