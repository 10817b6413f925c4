package valnevik.com.widgets.delegateadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * A delegate whose rows are inflated through data binding from [layoutId] and bound in [onBind].
 */
abstract class KBindingDelegateAdapter<T> :
    IDelegateAdapter<KBindingDelegateAdapter.KBindingViewHolder, T> {

    abstract val layoutId: Int

    abstract fun onBind(item: T, viewHolder: KBindingViewHolder)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = KBindingViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    )

    override fun onBindViewHolder(holder: KBindingViewHolder, items: List<T>, position: Int) =
        onBind(items[position], holder)

    class KBindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root), LayoutContainer {
        override val containerView: View get() = binding.root
    }
}
