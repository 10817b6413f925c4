package valnevik.com.widgets.delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One kind of row of [DiffUtilCompositeAdapter]: it says which items are its own and creates and
 * binds their views.
 */
interface IDelegateAdapter<VH : RecyclerView.ViewHolder, T> {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    fun onBindViewHolder(holder: VH, items: List<T>, position: Int)

    fun isForViewType(items: List<Any>, position: Int): Boolean
}
