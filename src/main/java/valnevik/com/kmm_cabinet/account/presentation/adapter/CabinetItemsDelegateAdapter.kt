/*
 * Shows the account cabinet menu as one RecyclerView row and turns taps on its sections into
 * CabinetItemType values for the callback given at construction. The delegate handles
 * CabinetItemAdapterModel items. createViewHolder inflates the row binding, and bindViewHolder
 * hands the model to the inner ViewHolder, which sets up the listeners.
 */
package valnevik.com.kmm_cabinet.account.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.ItemCabinetItemsBinding
import valnevik.com.kmm_cabinet.account.domain.model.CabinetItemType
import valnevik.com.kmm_cabinet.account.presentation.adaptermodel.CabinetItemAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

class CabinetItemsDelegateAdapter(
    private val onCabinetItemClicked: (CabinetItemType) -> Unit,
) : DelegateAdapter<CabinetItemAdapterModel, CabinetItemsDelegateAdapter.ViewHolder>(CabinetItemAdapterModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(
        binding = ItemCabinetItemsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    /**
     * Payloads are ignored, so every bind sets up the whole row again.
     */
    override fun bindViewHolder(
        model: CabinetItemAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) = viewHolder.bind(model)

    /**
     * Inner, so that its listeners can call the adapter's onCabinetItemClicked.
     */
    inner class ViewHolder(
        val binding: ItemCabinetItemsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        // The model is unused: each of the five views maps to a fixed CabinetItemType. Rebinding
        // replaces the listeners rather than adding more, because a View keeps only one click
        // listener.
        fun bind(model: CabinetItemAdapterModel) {
            with(binding) {
                ordersContainer.setOnClickListener {
                    onCabinetItemClicked(CabinetItemType.ORDERS)
                }
                passengerContainer.setOnClickListener {
                    onCabinetItemClicked(CabinetItemType.PASSENGERS)
                }
                cardsContainer.setOnClickListener {
                    onCabinetItemClicked(CabinetItemType.CARDS)
                }
                settingsContainer.setOnClickListener {
                    onCabinetItemClicked(CabinetItemType.SETTINGS)
                }
                feedbackButton.setOnClickListener {
                    onCabinetItemClicked(CabinetItemType.FEEDBACK)
                }
            }
        }
    }
}
