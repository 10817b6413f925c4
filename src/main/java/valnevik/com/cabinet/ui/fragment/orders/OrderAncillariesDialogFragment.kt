/*
 * Shows an order's ancillaries in a bottom sheet. getInstance packs the ancillary data and the
 * title into arguments, and setupDialog inflates the layout, unpacks them, and fills the list
 * adapter and the title. The binding and both data fields are lateinit and are assigned only
 * inside setupDialog, so that method must run before any of them is read.
 */
package valnevik.com.cabinet.ui.fragment.orders

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import valnevik.com.cabinet.model.orders.OrderAncillary
import valnevik.com.cabinet.model.orders.OrderAncillaryData
import valnevik.com.cabinet.ui.adapter.orders.OrderAncillariesAdapter
import valnevik.com.databinding.LayoutOrderAncillariesDialogFragmentBinding
import valnevik.com.util.inflateBinding

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OrderAncillariesDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: LayoutOrderAncillariesDialogFragmentBinding
    private lateinit var orderAncillaries: OrderAncillaryData
    private lateinit var title: String

    private fun getContentView(): View {
        binding = inflateBinding(this, R.layout.layout_order_ancillaries_dialog_fragment)
        return binding.root
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Content is set first because getContentView assigns binding, and the lines below need
        // it.
        dialog.setContentView(getContentView())
        (dialog.window!!.findViewById(R.id.design_bottom_sheet) as FrameLayout)
                .setBackgroundResource(android.R.color.transparent)
        arguments?.let {
            if (!it.containsKey(orderAncillariesArgument))
                throw IllegalArgumentException("Arguments must contain ancillary data")
            orderAncillaries = it.getParcelable(orderAncillariesArgument)!!
            // Only the ancillary key is checked above, so a missing title makes this !! throw.
            title = it.getString(titleArgument)!!
        }
        // Each key/value entry becomes one OrderAncillary row, in the entries' iteration order.
        binding.ancillariesView.adapter = OrderAncillariesAdapter(orderAncillaries.ancillaries.map {
            OrderAncillary(it.key, it.value)
        })
        binding.title.text = title
        binding.closeIv.setOnClickListener { dismiss() }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val orderAncillariesArgument = "order_ancillaries"
        private const val titleArgument = "title"
        fun getInstance(ancillaries: OrderAncillaryData, title: String) =
                OrderAncillariesDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(orderAncillariesArgument, ancillaries)
                        putString(titleArgument, title)
                    }
                }
    }
}
