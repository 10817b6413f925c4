/*
 * Shows a fixed bottom sheet inflated from layout_place_info, whose close icon dismisses it.
 */
package valnevik.com.railways.ui.fragment

import android.app.Dialog
import android.view.View
import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlacesInfoDialogFragment : BottomSheetDialogFragment() {

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.layout_place_info, null)
        dialog.setContentView(contentView)
        // The layout must contain close_iv; otherwise findViewById returns null and the call
        // throws.
        contentView.findViewById<View>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
