/*
 * Renders the passengers section of the avia order details list as a title followed by one
 * inflated row per passenger. bindViewHolder ignores payloads and passes the whole model to
 * ViewHolder.bind. That method sets the title, clears rows left from an earlier bind and then
 * appends fresh rows built by createPassengersLayout.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemCabinetOrderDetailsPassengersBinding
import valnevik.com.databinding.LayoutCabinetOrderDetailsPassengerBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsPassengersAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import orders.domain.model.Product

class AviaOrderDetailsPassengersDelegateAdapter :
    DelegateAdapter<AviaOrderDetailsPassengersAdapterModel, AviaOrderDetailsPassengersDelegateAdapter.ViewHolder>(
        AviaOrderDetailsPassengersAdapterModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCabinetOrderDetailsPassengersBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: AviaOrderDetailsPassengersAdapterModel, viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(val binding: ItemCabinetOrderDetailsPassengersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AviaOrderDetailsPassengersAdapterModel) = with(binding) {
            title.text = when {
                // The singular title is used only for exactly one passenger; zero or several
                // passengers get the plural title.
                model.passengers.size == 1 -> root.context.getString(R.string.order_ticket_passenger_hint)
                else -> root.context.getString(R.string.passengers)
            }

            // Holders are recycled, so without this step the rows of an earlier model would stay
            // and the new rows would be appended after them.
            if (passengersLayout.childCount > 0) {
                passengersLayout.removeAllViews()
            }

            createPassengersLayout(model.passengers, root).forEach {
                passengersLayout.addView(it)
            }
        }

        /**
         * Each row is inflated unattached, with parent used only for layout params; the caller
         * adds the rows in list order, so the rows follow the order of passengers.
         */
        fun createPassengersLayout(passengers: List<Product.Passenger>, parent: ViewGroup): List<View> {
            return passengers.map {
                LayoutCabinetOrderDetailsPassengerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    fullName.text = it.fullName
                    // passengersIin is shown whenever it is non-null, and documentNumber only when
                    // passengersIin is null.
                    documentNumber.text = it.passengersIin ?: it.documentNumber
                }.root
            }
        }
    }
}
