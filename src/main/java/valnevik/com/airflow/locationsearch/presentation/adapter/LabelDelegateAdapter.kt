/*
 * Shows a plain text header row. The delegate handles LabelAdapterModel items and inflates the
 * label row binding. On each bind it resolves the model's string resource against the row's
 * context.
 */
package valnevik.com.airflow.locationsearch.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.locationsearch.presentation.adaptermodel.LabelAdapterModel
import valnevik.com.databinding.ItemLocationLabelBinding
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class LabelDelegateAdapter : DelegateAdapter<LabelAdapterModel, LabelDelegateAdapter.ViewHolder>(
    LabelAdapterModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemLocationLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or not, reloads the label text in full.
     */
    override fun bindViewHolder(
        model: LabelAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(
        val binding: ItemLocationLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: LabelAdapterModel) {
            // The resource is looked up at bind time through the view's context, so the text
            // follows that context's current resources.
            binding.label.text = binding.root.context.getString(model.labelTextRes)
        }
    }
}
