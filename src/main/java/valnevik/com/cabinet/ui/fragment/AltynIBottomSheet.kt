/*
 * Shows a bottom sheet with a list of steps taken from a string array and a button that hands
 * control back to the host through a callback. onCreateView registers a show listener that opens
 * the sheet fully expanded, then inflates the layout. onViewCreated fills the list and wires the
 * back and open buttons.
 */
package valnevik.com.cabinet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.common.ui.fragment.RoundedBottomSheetDialogFragment
import valnevik.com.databinding.LayoutAltynIBottomSheetBinding
import valnevik.com.util.inflateBinding
import valnevik.com.widgets.common.StepperAdapter
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AltynIBottomSheet : RoundedBottomSheetDialogFragment() {
    private lateinit var binding: LayoutAltynIBottomSheetBinding
    /**
     * The host must assign this before the user taps the open button, because invoking it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var openAltynI: () -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is registered before the dialog appears so it runs on show. The sheet opens fully
        // expanded, and skipCollapsed makes a downward drag hide it rather than stop at the peek
        // height.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)!!
            parentLayout.let { view ->
                val behaviour = BottomSheetBehavior.from(view)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        binding = inflateBinding(this, R.layout.layout_altyn_i_bottom_sheet)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.stepView.apply {
            layoutManager = LinearLayoutManager(context)
            // Each array entry becomes one row of the stepper list, in array order.
            context.resources.getStringArray(R.array.altyn_i_steps)
                    .toList()
                    .also { adapter = StepperAdapter(it) }
        }

        binding.backButton.setOnClickListener {
            dismiss()
        }

        binding.openAltynIButton.setOnClickListener {
            openAltynI.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
