/*
 * Shows a bottom sheet dialog that opens already expanded at a fixed pixel height. The dialog is
 * built with the fragment's theme. Once it is shown, its show listener resizes the sheet container
 * to dialogHeight and forces the expanded state. The window animation is set after the activity is
 * created.
 */
package valnevik.com.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog fragment that opens fully expanded at a fixed share of the screen height.
 *
 * @param themeRes the theme used to style the dialog
 * */
open class RoundedBottomSheetDialogFragment(
    @StyleRes
    private val themeRes: Int = R.style.BottomSheetDialogTheme,
) : BottomSheetDialogFragment() {
    override fun getTheme() = themeRes

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Looks up the sheet container that the Material dialog lays out under this id; the cast
        // throws if the view is missing.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = dialogHeight
        bottomSheet.layoutParams = layoutParams
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Because it opens expanded with skipCollapsed set, a downward drag hides the sheet
        // instead of stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    /**
     * The height of the dialog: 60% of the screen height.
     */
    open val dialogHeight: Int by lazy {
        // Computed once on first read and then cached, and it needs an attached activity; for a
        // 2000 px tall display this gives 1200.
        val screenHeightInPixel = requireActivity().resources.displayMetrics.heightPixels.times(.60)
        screenHeightInPixel.toInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.dialog?.window?.attributes?.apply {
            this.windowAnimations = R.style.BottomSheetDialogAnimation
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal goes through dismissAllowingStateLoss, which does not throw when the
        // fragment's state has already been saved.
        dismissAllowingStateLoss()
    }
}
