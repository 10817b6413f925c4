/*
 * A RecyclerView adapter whose view type is the index of the first delegate that accepts the item.
 * That delegate both creates and binds the rows. swapData replaces the list and uses DiffUtil to
 * send only the changes.
 */
package valnevik.com.widgets.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands each item to the first delegate that takes it; [swapData] dispatches only the rows whose
 * [IAdapterComparableItem.id] or content changed.
 */
@Suppress("UNCHECKED_CAST")
class DiffUtilCompositeAdapter(
    private vararg val delegates: IDelegateAdapter<out RecyclerView.ViewHolder, out IAdapterComparableItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data: List<IAdapterComparableItem> = emptyList()

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // The order of the delegates decides which one wins when more than one accepts an item.
        val type = delegates.indexOfFirst { it.isForViewType(data, position) }
        // An item that no delegate accepts throws IllegalStateException.
        check(type >= 0) { "No delegate for position $position" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent, viewType)

    /**
     * The view type is worked out again here, so the holder is bound by the same delegate that
     * created it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (delegates[getItemViewType(position)] as IDelegateAdapter<RecyclerView.ViewHolder, IAdapterComparableItem>)
            .onBindViewHolder(holder, data, position)

    fun swapData(newData: List<IAdapterComparableItem>) {
        val oldData = data
        // The new list is stored before the updates are sent, so the binds they trigger read the
        // new data.
        data = newData
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldData.size
            override fun getNewListSize() = newData.size
            // Items match only if they have the same class and the same id. Equal ids of different
            // classes count as a removal plus an insertion.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                oldData[oldPosition]::class == newData[newPosition]::class &&
                        oldData[oldPosition].id() == newData[newPosition].id()

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                oldData[oldPosition].content() == newData[newPosition].content()
        }).dispatchUpdatesTo(this)
    }
}
