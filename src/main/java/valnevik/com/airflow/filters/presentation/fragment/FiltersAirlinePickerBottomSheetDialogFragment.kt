/*
 * Bottom sheet where the user picks airlines with one checkbox per airline plus an "all airlines"
 * checkbox. newInstance puts an AirlineFilterDto into the arguments, and onViewCreated reads it
 * into airlineList and the mutable selectedAirlineList before setupViews builds the rows. Every
 * checkbox listener edits selectedAirlineList and keeps the "all" box and the apply button in step
 * with it. Apply sends the selection to onAirlinesSelected and closes the sheet.
 */
package valnevik.com.airflow.filters.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.core.view.children
import valnevik.com.airflow.filters.presentation.model.AirlineFilterDto
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentFiltersAirlinePickerBinding
import valnevik.com.databinding.LayoutFilterAirlineBinding
import valnevik.com.util.AnalyticsHelper
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Диалоговое окно Выбора авиалиний (bottom sheet)
 */
class FiltersAirlinePickerBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentFiltersAirlinePickerBinding? = null
    val binding get() = _binding!!

    /**
     * Инструмент манипуляции состоянием Bottom Sheet.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Set by the host; it receives the selection and whether every airline is chosen, and if it is
     * null, apply only dismisses.
     */
    var onAirlinesSelected: ((List<String>, Boolean) -> Unit)? = null

    private var airlineList: List<String> = emptyList()
    /**
     * Holds the ticked airline names; every listener mutates this one list in place.
     */
    private var selectedAirlineList: MutableList<String> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // behavior is assigned only inside this listener, and the code expects the dialog to
        // contain design_bottom_sheet so the sheet opens fully expanded.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog

            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            behavior =
                BottomSheetBehavior.from(bottomSheetInternal!!)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        _binding = FragmentFiltersAirlinePickerBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().apply {

            getParcelable<AirlineFilterDto>(AIRLINE_FILTER_DTO)?.apply {
                airlineList = airlines
                // An empty saved selection means all airlines are selected: airlines [A, B, C]
                // with none selected yields [A, B, C].
                selectedAirlineList = selectedAirlines.ifEmpty { airlines }.toMutableList()
            }

        }

        setupViews()
    }

    fun setupViews() {
        //setup dismiss image
        binding.dismissImage.setOnClickListener {
            dismiss()
        }

        // With 3 airlines and 3 selected, the box starts checked.
        binding.filterAllAirlinesCheckBox.isChecked =
            (airlineList.size == selectedAirlineList.size) || selectedAirlineList.isEmpty()

        binding.filterAllAirlinesCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    selectedAirlineList.clear()
                    selectedAirlineList.addAll(airlineList)
                } else {
                    selectedAirlineList.clear()
                }

                // Checking fills the list, so every row gets ticked and apply is enabled;
                // unchecking empties it, so every row is unticked and apply is disabled.
                configureAllAirlines(!selectedAirlineList.isEmpty())
            }
        }

        //setup airlines checkboxes
        binding.airlinesLayout.apply {
            // Clears old rows so calling setupViews again does not duplicate them.
            if (childCount != 0) removeAllViews()

            createAirlinesLayout(binding.root).forEach { addView(it) }
        }

        binding.applyButton.setOnClickListener {
            AnalyticsHelper.reportAnalyticsEvent(requireContext(), "avia_search_filter_airlines_apply")
            // Passes the live mutable list, not a copy; the flag is true only when the sizes
            // match, e.g. 3 of 3.
            onAirlinesSelected?.invoke(
                selectedAirlineList,
                selectedAirlineList.size == airlineList.size
            )
            dismiss()
        }
    }

    fun createAirlinesLayout(parentView: ViewGroup): List<View> {
        return airlineList.map { airlineName ->
            val layout = LayoutFilterAirlineBinding
                .inflate(LayoutInflater.from(parentView.context), parentView, false).apply {
                    airlineCheckBox.apply {
                        text = airlineName
                        // An empty selection ticks every row, matching the "all" default.
                        isChecked = selectedAirlineList.contains(airlineName) ||
                                selectedAirlineList.isEmpty()
                    }

                    airlineCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (buttonView.isPressed) { //вычисление для выполнения действия только при прямом нажатии пользователя
                            if (isChecked) {
                                selectedAirlineList.add(airlineName)
                            } else {
                                selectedAirlineList.remove(airlineName)
                            }

                            configureApplyButton(!selectedAirlineList.isEmpty())
                            // For example, with 3 airlines, unticking one leaves 2, so the "all"
                            // box is unchecked; this change is not pressed, so its own listener
                            // leaves the list alone.
                            binding.filterAllAirlinesCheckBox.isChecked =
                                airlineList.size == selectedAirlineList.size
                        }
                    }
                }

            layout.root
        }
    }

    /**
     * Only direct CheckBox children of airlinesLayout are changed, and those programmatic changes
     * skip the row listeners' pressed-only branch.
     */
    fun configureAllAirlines(isChecked: Boolean) {
        binding.airlinesLayout.children.forEach {
            if (it is CheckBox) {
                it.isChecked = isChecked
            }
        }

        configureApplyButton(isChecked)
    }

    /**
     * Disabled apply shows the no-flights label; enabled apply shows the apply label.
     */
    fun configureApplyButton(isActive: Boolean) {
        if (isActive) {
            binding.applyButton.apply {
                isEnabled = isActive
                text = getString(R.string.apply_filter)
            }
        } else {
            binding.applyButton.apply {
                isEnabled = isActive
                text = getString(R.string.no_filtered_flights)
            }
        }
    }

    companion object {

        private const val AIRLINE_FILTER_DTO = "airline_filter_dto"

        /**
         * The DTO is stored under the key that onViewCreated reads through requireArguments, which
         * throws if the arguments were never set.
         */
        fun newInstance(airlineFilterDto: AirlineFilterDto) =
            FiltersAirlinePickerBottomSheetDialogFragment()
                .apply {
                    arguments = bundleOf(AIRLINE_FILTER_DTO to airlineFilterDto)
                }
    }
}
