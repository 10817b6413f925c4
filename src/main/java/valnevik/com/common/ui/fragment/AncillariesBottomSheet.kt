/*
 * Shows a bottom sheet that lists ancillaries passed in the fragment arguments and reports back
 * the ids of the ones the user chose. getInstance stores a title and the list in the arguments.
 * setupDialog inflates the layout into the dialog, clears the container background, expands the
 * sheet when it is shown, reads the list back and then calls setupViews to bind the adapter, title
 * and button. The caller sets onContinue; the continue button passes it the chosen ids and then
 * dismisses the sheet.
 */
package valnevik.com.common.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.booking.products.Ancillary
import valnevik.com.avia.ui.adapter.booking.AncillaryListAdapter
import valnevik.com.databinding.LayoutMultiSelectBottomSheetBinding
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AncillariesBottomSheet: BottomSheetDialogFragment() {
    companion object {
        fun getInstance(title: String, ancillaries: List<Ancillary>): AncillariesBottomSheet {
            return AncillariesBottomSheet().apply {
                arguments = Bundle().also {
                    it.putString("title", title)
                    // The list is copied into an ArrayList because putParcelableArrayList takes
                    // only that type, which also requires Ancillary to be Parcelable.
                    it.putParcelableArrayList("ancillaries", ArrayList(ancillaries))
                }
            }
        }
    }

    /**
     * If this is still null when the button is tapped, the selection is dropped but the sheet is
     * dismissed anyway.
     */
    var onContinue: ((List<String>) -> Unit)? = null

    private lateinit var binding: LayoutMultiSelectBottomSheetBinding
    private lateinit var adapter: AncillaryListAdapter
    private lateinit var ancillaries: ArrayList<Ancillary>

    @SuppressLint("PrivateResource")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        if (arguments == null) {
            throw IllegalArgumentException("Arguments cannot be null")
        }

        // The root is null and unattached because the view is handed to the dialog through
        // setContentView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_multi_select_bottom_sheet, null, false)

        dialog.setContentView(binding.root)
        val window = dialog.window!!
        // Clearing the Material container background leaves only the inflated layout's own
        // background visible.
        window.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.setBackgroundResource(android.R.color.transparent)

        // Open the sheet fully expanded and skip the collapsed state
        dialog.setOnShowListener {
            (it as BottomSheetDialog).apply {
                // The listener runs on show because the sheet view and its behavior only exist
                // once the dialog has been laid out.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)!!

                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }

                BottomSheetBehavior.from(bottomSheet).apply {
                    skipCollapsed = true
                }
            }
        }

        // This throws if the list is missing under this key, so instances should come from
        // getInstance.
        ancillaries = requireArguments().getParcelableArrayList("ancillaries")!!
        setupViews()
    }

    fun setupViews() {
        adapter = AncillaryListAdapter(ancillaries)

        binding.ancillaryList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AncillariesBottomSheet.adapter
        }

        binding.titleView.text = requireArguments()["title"] as String

        binding.continueButton.setOnClickListener {
            // The chosen flags are read from the adapter's list. For example, with items A
            // (chosen) and B (not chosen), the callback receives a list holding only A's id.
            onContinue?.invoke(adapter.ancillaries.filter { it.chosen }.map { it.id })
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
