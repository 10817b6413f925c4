/*
 * Shows a bottom sheet with one checkbox row per DayTime passed in the arguments, and reports the
 * keys of the checked rows when the continue button is tapped. newInstance puts both lists into
 * the arguments, onViewCreated runs initUI, and initUI seeds the selection from the preselected
 * keys before building the rows. Checkbox listeners keep selectedDayTimes and the continue
 * button's enabled state in step. The caller sets onDayTimesSelected after creating the fragment,
 * and it is cleared when the view is destroyed.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.os.bundleOf

import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.FragmentTimeChooserBinding
import valnevik.com.databinding.LayoutDayTimeBinding
import valnevik.com.kmm_cabinet.exchange.presentation.model.DayTime

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TimeChooserBottomSheetDialogFragment :
    RoundedBottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments; a missing list gives no rows rather than a failure.
     */
    private val dayTimes by lazy {
        requireArguments().getParcelableArrayList<DayTime>(DAY_TIME_LIST) ?: emptyList()
    }

    private val preselectedDayTimes by lazy {
        requireArguments().getStringArrayList(SELECTED_DAY_TIME_LIST) ?: emptyList()
    }

    /**
     * Keys of the currently checked rows; onDayTimesSelected receives this list itself.
     */
    private val selectedDayTimes = mutableListOf<String>()

    private lateinit var behavior: BottomSheetBehavior<View>

    var onDayTimesSelected: ((List<String>) -> Unit)? = null

    private var _binding: FragmentTimeChooserBinding? = null
    private val binding get() = _binding!!

    private fun createDayTimeView(parent: ViewGroup): List<LinearLayout> {
        return dayTimes.map { time ->
            val binding = LayoutDayTimeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
            binding.apply {
                checkBox.text = time.title
                // The checked state is set before the listener is attached, so preselected rows do
                // not run the listener while the rows are built.
                checkBox.isChecked = selectedDayTimes.contains(time.key)
                dayTime.text = "${time.start} — ${time.end}"
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // The contains check keeps each key in the list at most once.
                        if (!selectedDayTimes.contains(time.key))
                            selectedDayTimes.add(time.key)
                        this@TimeChooserBottomSheetDialogFragment.binding.continueButton.isEnabled =
                            true
                    } else {
                        if (selectedDayTimes.contains(time.key))
                            selectedDayTimes.remove(time.key)
                        // Scans the checkbox views rather than the key list; for example, with
                        // preselected ["a"], unchecking "a" while no other box is checked disables
                        // continue.
                        if (isCheckBoxesUnselected())
                            this@TimeChooserBottomSheetDialogFragment.binding.continueButton.isEnabled =
                                false
                    }
                }
            }.root
        }
    }

    private fun initUI() {
        // This must run before createDayTimeView, which reads selectedDayTimes to decide each
        // box's initial checked state.
        selectedDayTimes.addAll(preselectedDayTimes)
        binding.continueButton.isEnabled = preselectedDayTimes.isNotEmpty()
        if (binding.timeChooserLayout.childCount != 0)
            binding.timeChooserLayout.removeAllViews()
        // binding.root is passed only so the rows get layout parameters; attachToParent is false,
        // so addView attaches them.
        createDayTimeView(binding.root).forEach { binding.timeChooserLayout.addView(it) }
        binding.dismissImage.setOnClickListener { this@TimeChooserBottomSheetDialogFragment.dismiss() }
        binding.continueButton.setOnClickListener {
            onDayTimesSelected?.invoke(selectedDayTimes)
            this@TimeChooserBottomSheetDialogFragment.dismiss()
        }
    }

    private fun isCheckBoxesUnselected(): Boolean {
        for (index in 0 until binding.timeChooserLayout.childCount) {
            // Assumes every child is a row root added by createDayTimeView.
            val layout = binding.timeChooserLayout.getChildAt(index) as LinearLayout
            val checkBox = layout.findViewById<CheckBox>(R.id.check_box)
            if (checkBox.isChecked) return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Once the dialog is shown, the sheet opens fully expanded; behavior is only assigned at
        // that point.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val sheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(sheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        _binding = FragmentTimeChooserBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the callback and binding here means binding throws if it is used after the view
        // is gone.
        onDayTimesSelected = null
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    companion object {
        private const val DAY_TIME_LIST = "day_time_list"
        private const val SELECTED_DAY_TIME_LIST = "selected_day_time_list"

        fun newInstance(
            dayTimeList: List<DayTime>,
            selectedDayTimeList: List<String>,
        ) = TimeChooserBottomSheetDialogFragment().apply {
            // Only newInstance supplies the arguments read by the lazy fields.
            arguments = bundleOf(
                DAY_TIME_LIST to dayTimeList,
                SELECTED_DAY_TIME_LIST to selectedDayTimeList,
            )
        }
    }

}
