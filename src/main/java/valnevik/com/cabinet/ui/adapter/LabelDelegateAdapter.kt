/*
 * Renders a label row whose open or closed look comes from one flag shared by every row this
 * adapter binds. A tap flips the flag, redraws that row and reports the new value to the callback.
 */
package valnevik.com.cabinet.ui.adapter

import com.valnevik.R
import valnevik.com.cabinet.model.LabelItem
import valnevik.com.databinding.LayoutItemLabelBinding
import valnevik.com.widgets.delegateadapter.KBindingDelegateAdapter

class LabelDelegateAdapter(
    private val onLabelClick: (isOpen: Boolean) -> Unit
) : KBindingDelegateAdapter<LabelItem>() {

    /**
     * Holds 0 for closed or 1 for open, and onBind reads it, so the open look survives view
     * recycling.
     */
    private var state = 0

    override val layoutId = R.layout.layout_item_label

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LabelItem
    }

    fun switchStates() {
        state = if (state == 1) 0 else 1
    }

    override fun onBind(item: LabelItem, viewHolder: KBindingViewHolder) {
        val bindingImpl = viewHolder.binding as LayoutItemLabelBinding
        bindingImpl.isShown = state == 1
        bindingImpl.label.setOnClickListener {
            switchStates()
            bindingImpl.isShown = state == 1
            onLabelClick(state == 1)
        }
    }
}
