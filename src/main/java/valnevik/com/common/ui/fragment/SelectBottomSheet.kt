/*
 * Shows a bottom sheet with a title and a tappable list built from fragment arguments, and reports
 * the tapped item's tag through a callback. getInstance packs the title, the items and a flag into
 * the arguments. setupDialog reads them back, inflates the layout, may append one extra entry, and
 * wires list clicks to the listener. setSelectListener must be called before any item is tapped,
 * because the listener is lateinit and tapping throws while it is unset.
 */
package valnevik.com.common.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import valnevik.com.common.model.SimpleListItem
import valnevik.com.databinding.LayoutSelectBottomSheetBinding

import com.valnevik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun getInstance(title: String, items: List<SimpleListItem>, isSelected: Boolean): SelectBottomSheet {
            return SelectBottomSheet().apply {
                val bundle = Bundle().apply {
                    putString("title", title)
                    putParcelableArrayList("items", ArrayList(items))
                    putBoolean("selected", isSelected)
                }

                arguments = bundle
            }
        }
    }

    private lateinit var binding: LayoutSelectBottomSheetBinding

    private lateinit var listener: ((String) -> Unit)

    fun setSelectListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // Arguments are set only by getInstance, so a sheet created any other way fails here.
        if (arguments == null) throw IllegalArgumentException("Arguments cannot be null")

        context ?: return

        binding = DataBindingUtil.inflate<LayoutSelectBottomSheetBinding>(LayoutInflater.from(context), R.layout.layout_select_bottom_sheet, null, false)
                .also {
                    dialog.setContentView(it.root)
                }

        // Clears the Material bottom sheet container's background so only the inflated layout's
        // own background shows.
        dialog.window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.setBackgroundResource(android.R.color.transparent)

        binding.titleView.text = arguments!!.get("title") as String

        // Copied into a new list so that adding the extra entry leaves the list stored in the
        // arguments unchanged.
        val items = ArrayList(arguments!!.getParcelableArrayList<SimpleListItem>("items")!!)

        // Optionally offer an extra "not needed" choice tagged "0"
        if (arguments!!.get("selected") as Boolean) items.add(SimpleListItem(context!!.getString(R.string.not_needed_label), 0.toString()))

        // ArrayAdapter with simple_list_item_1 shows each item as its toString() text.
        val adapter = ArrayAdapter<SimpleListItem>(context!!, android.R.layout.simple_list_item_1, items)

        binding.itemsList.adapter = adapter
        binding.itemsList.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the same list given to the adapter, so tapping the appended
                // entry passes "0".
                listener(items[position].tag)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
