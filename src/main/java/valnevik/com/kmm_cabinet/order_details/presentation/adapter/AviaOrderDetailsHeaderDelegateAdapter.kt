/*
 * Renders the header row of an avia order details list: the order number, the passenger count, a
 * colored status line and an optional document button. The adapter is tied to
 * AviaOrderDetailsHeaderAdapterModel through its constructor argument and inflates one binding per
 * ViewHolder. On every bind it hands the whole model to ViewHolder.bind, which fills the text
 * views and passes status styling to setupOrderStatus. Status text and color come from the label
 * when one is present, and from the status enum otherwise. Document-button taps in every header go
 * to the single onDocumentClicked callback given to the adapter.
 */
package valnevik.com.kmm_cabinet.order_details.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.databinding.ItemCabinetOrderDetailsHeaderBinding
import valnevik.com.kmm_cabinet.order_details.presentation.adaptermodel.AviaOrderDetailsHeaderAdapterModel
import valnevik.com.kmm_cabinet.order_details.presentation.model.OrderDetailsScreenType
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import androidx.recyclerview.widget.RecyclerView
import orders.domain.model.LabelType
import orders.domain.model.OrderListItem
import orders.domain.model.OrderStatusType

/**
 * onDocumentClicked takes no arguments, so the callback gets nothing that tells it which header or
 * order was tapped.
 */
class AviaOrderDetailsHeaderDelegateAdapter(val onDocumentClicked: () -> Unit) :
    DelegateAdapter<AviaOrderDetailsHeaderAdapterModel, AviaOrderDetailsHeaderDelegateAdapter.ViewHolder>(
        AviaOrderDetailsHeaderAdapterModel::class.java
    ) {

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself; parent only supplies the layout params.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCabinetOrderDetailsHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: AviaOrderDetailsHeaderAdapterModel, viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every update, partial or not, rebinds all header views from the
        // full model.
        viewHolder.bind(model)
    }

    inner class ViewHolder(val binding: ItemCabinetOrderDetailsHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The context is read once, when the holder is created, and is reused for every string and
         * color lookup in bind and setupOrderStatus.
         */
        val context: Context = binding.root.context

        fun bind(model: AviaOrderDetailsHeaderAdapterModel): Unit = with(binding) {
            // Product screens show the provider reference and every other screen type shows the
            // order number; both format strings receive the same model.orderNumber.
            orderNumber.text = if (model.screenType is OrderDetailsScreenType.Product) {
                context.getString(R.string.provider_reference_fmt, model.orderNumber)
            } else {
                context.getString(R.string.order_number_fmt, model.orderNumber)
            }

            // passengerCount is passed twice, once to pick the plural form and once as the format
            // argument; for example, 3 selects the form for three and substitutes 3.
            orderPassengers.text =
                context.resources.getQuantityString(R.plurals.passengers_count, model.passengerCount, model.passengerCount)

            setupOrderStatus(model.wenrix, model.status, model.label)

            documentButton.apply {
                isVisible = model.showDocumentButton
                // The listener is set again on each bind, so a recycled holder does not keep an
                // older one; only isVisible decides whether a tap is possible.
                setOnClickListener { onDocumentClicked.invoke() }
            }
        }

        /**
         * A non-null label overrides the status completely, both color and text; wenrix and type
         * are read only when label is null.
         */
        fun setupOrderStatus(wenrix: Boolean, type: OrderStatusType, label: OrderListItem.Label?) = with(binding) {
            if (label != null) {
                // Any label type without its own case gets blue_two, and the label's title is
                // shown as given whatever its type.
                when (label.type) {
                    LabelType.UPCOMING -> orderStatus.setTextColor(context.getCompatColor(R.color.calendar_min_price_color))
                    LabelType.PROCESSING -> orderStatus.setTextColor(context.getCompatColor(R.color.color_processing))
                    LabelType.BOOKED -> orderStatus.setTextColor(context.getCompatColor(R.color.complementary_orange))
                    LabelType.CANCELLED, LabelType.PARTIALLY_CANCELLED -> orderStatus.setTextColor(context.getCompatColor(R.color.red))
                    LabelType.COMPLETED -> orderStatus.setTextColor(context.getCompatColor(R.color.color_gray_light))
                    else -> orderStatus.setTextColor(context.getCompatColor(R.color.blue_two))
                }

                orderStatus.text = label.title
            } else {
                // Pending Wenrix orders are shown as already processed
                if (wenrix && type == OrderStatusType.PROCESS_PENDING) {
                    // This color and string are the PROCESS_OK pair used below, so a change to
                    // that pair has to be repeated here.
                    orderStatus.setTextColor(context.getCompatColor(R.color.calendar_min_price_color))

                    orderStatus.text = context.getString(R.string.order_status_process_ok)
                } else {
                    // Color and text are chosen in two separate when blocks, so a new status needs
                    // a case in both; for example, PROCESS_MANUALLY has its own string but no
                    // color case, so it falls to color_gray_light.
                    when (type) {
                        OrderStatusType.PROCESS_IN_PROGRESS,
                        OrderStatusType.CANCEL_IN_PROGRESS,
                        OrderStatusType.REFUND_IN_PROGRESS,
                        OrderStatusType.EXCHANGE_IN_PROGRESS -> orderStatus.setTextColor(context.getCompatColor(R.color.complementary_orange))

                        OrderStatusType.PROCESS_ERROR,
                        OrderStatusType.CANCEL_ERROR,
                        OrderStatusType.REFUND_ERROR,
                        OrderStatusType.EXCHANGE_ERROR -> orderStatus.setTextColor(context.getCompatColor(R.color.red))

                        OrderStatusType.NEW -> orderStatus.setTextColor(context.getCompatColor(R.color.orange))

                        // PROCESS_PENDING reaches this branch only for non-Wenrix orders and gets
                        // blue_two with the pending string.
                        OrderStatusType.PROCESS_PENDING,
                        OrderStatusType.EXCHANGE_PARTLY,
                        OrderStatusType.REFUND_PARTLY,
                        OrderStatusType.EXCHANGE_OK,
                        OrderStatusType.REFUND_OK -> orderStatus.setTextColor(context.getCompatColor(R.color.blue_two))

                        OrderStatusType.PROCESS_OK -> orderStatus.setTextColor(context.getCompatColor(R.color.calendar_min_price_color))

                        OrderStatusType.CANCEL_OK -> orderStatus.setTextColor(context.getCompatColor(R.color.color_gray_light))

                        OrderStatusType.UNKNOWN -> orderStatus.setTextColor(context.getCompatColor(R.color.color_gray_light))

                        else -> orderStatus.setTextColor(context.getCompatColor(R.color.color_gray_light))
                    }

                    // A status with no string case here, UNKNOWN included, shows
                    // order_status_unknown.
                    orderStatus.text = context.getString(
                        when (type) {
                            OrderStatusType.PROCESS_IN_PROGRESS -> R.string.order_status_process_in_progress
                            OrderStatusType.PROCESS_MANUALLY -> R.string.order_status_process_manually
                            OrderStatusType.PROCESS_ERROR -> R.string.order_status_process_error
                            OrderStatusType.PROCESS_PENDING -> R.string.order_status_process_pending
                            OrderStatusType.PROCESS_OK -> R.string.order_status_process_ok
                            OrderStatusType.NEW -> R.string.order_status_new
                            OrderStatusType.CANCEL_IN_PROGRESS -> R.string.order_status_cancel_in_progress
                            OrderStatusType.CANCEL_OK -> R.string.order_status_cancel_ok
                            OrderStatusType.CANCEL_ERROR -> R.string.order_status_cancel_error
                            OrderStatusType.REFUND_IN_PROGRESS -> R.string.order_status_refund_in_progress
                            OrderStatusType.REFUND_OK -> R.string.order_status_refund_ok
                            OrderStatusType.REFUND_PARTLY -> R.string.order_status_refund_partly
                            OrderStatusType.REFUND_ERROR -> R.string.order_status_refund_error
                            OrderStatusType.EXCHANGE_IN_PROGRESS -> R.string.order_status_exchange_in_progress
                            OrderStatusType.EXCHANGE_OK -> R.string.order_status_exchange_ok
                            OrderStatusType.EXCHANGE_PARTLY -> R.string.order_status_exchange_partly
                            OrderStatusType.EXCHANGE_ERROR -> R.string.order_status_exchange_error
                            else -> R.string.order_status_unknown
                        }
                    )
                }
            }
        }
    }
}
