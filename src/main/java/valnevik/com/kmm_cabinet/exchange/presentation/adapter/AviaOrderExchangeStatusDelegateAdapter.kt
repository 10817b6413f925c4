/*
 * Renders an exchange order's status history as a vertical stack of rows inside one RecyclerView
 * item. The delegate inflates the container, and each bind clears it and rebuilds one row per
 * status from the model. Each row gets a title, an icon, an optional formatted date and a divider.
 * The divider's visibility and colour depend on the row's position, whether it has a creation
 * date, whether it is the current status and the next status's icon.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetRefundStatusBinding
import valnevik.com.databinding.LayoutExchangeStatusItemBinding
import valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel.AviaOrderExchangeStatusAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R
import com.galnemex.extensionkit.toString

import exchange.domain.model.ExchangeStatus

import orders.domain.model.ApplicationStatus

import refund.domain.model.StatusIcon

class AviaOrderExchangeStatusDelegateAdapter
    :
    DelegateAdapter<AviaOrderExchangeStatusAdapterModel, AviaOrderExchangeStatusDelegateAdapter.ViewHolder>(
        AviaOrderExchangeStatusAdapterModel::class.java
    ) {

    // Payloads are not used: every bind rebuilds all rows from the full model.
    override fun bindViewHolder(
        model: AviaOrderExchangeStatusAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCabinetRefundStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCabinetRefundStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AviaOrderExchangeStatusAdapterModel) {
            with(binding) {
                // Recycled holders still hold rows from an earlier model, so they are removed
                // first; without this, rows would pile up on every rebind.
                if (root.childCount != 0) {
                    binding.root.removeAllViews()
                }
                val statuses: List<ExchangeStatus.Status> = model.statuses
                val currentStatus: ApplicationStatus = model.currentStatus
                for (statusView: View in createStatusesLayout(
                    statuses,
                    currentStatus,
                    binding.root
                )) {
                    binding.root.addView(statusView)
                }
            }
        }

        /**
         * Maps an icon to a drawable. NEW and any value not listed both fall back to the inactive
         * drawable.
         */
        fun configureStatusIcon(icon: StatusIcon): Int {
            return when (icon) {
                StatusIcon.ACTIVE -> R.drawable.ic_application_status_active
                StatusIcon.NEW -> R.drawable.ic_application_status_inactive
                StatusIcon.CLOSED -> R.drawable.ic_application_status_closed
                StatusIcon.ERROR -> R.drawable.ic_application_status_error
                else -> R.drawable.ic_application_status_inactive
            }
        }

        fun createStatusesLayout(
            statuses: List<ExchangeStatus.Status>,
            status: ApplicationStatus,
            parent: ViewGroup
        ): List<View> {
            val result = mutableListOf<View>()
            // The divider is shown on every row but the last; with three statuses, rows 0 and 1
            // show it and row 2 hides it.
            for ((index, statusItem) in statuses.withIndex()) {
                // The root is inflated against the container so it gets layout params, but it is
                // not attached; bind adds the rows afterwards.
                val statusBinding = LayoutExchangeStatusItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                statusBinding.statusTitle.text = statusItem.title
                statusBinding.statusImage.setImageResource(configureStatusIcon(statusItem.icon))
                statusBinding.dividerView.isVisible = index != statuses.lastIndex
                if (statusItem.created != null) {
                    // The date is parsed with a numeric zone offset and shown as day, full month
                    // name, year and 24-hour time.
                    statusBinding.statusDate.text = statusItem.created!!
                        .toDate("yyyy-MM-dd'T'HH:mm:ssZ")
                        .toString("d MMMM yyyy, HH:mm")
                    // The dated row matching the current status gets a neutral divider, and its
                    // title turns grey only if it is also the last row.
                    if (status == statusItem.status) {
                        statusBinding.dividerView.setBackgroundResource(R.color.border_color)
                        if (index == statuses.lastIndex) {
                            statusBinding.statusTitle.setTextColor(
                                parent.context.getCompatColor(R.color.color_gray_light)
                            )
                        }
                    } else {
                        // The lastIndex check keeps statuses[index + 1] in range. For example, if
                        // row 0 is dated but not current and row 1's icon is ACTIVE, the divider
                        // is light blue; otherwise it is blue. Titles of these rows are always
                        // grey.
                        if (index != statuses.lastIndex) {
                            if (statuses[index.plus(other = 1)].icon == StatusIcon.ACTIVE) {
                                statusBinding.dividerView.setBackgroundResource(R.color.light_blue_main)
                            } else {
                                statusBinding.dividerView.setBackgroundResource(R.color.blue_main)
                            }
                        }
                        statusBinding.statusTitle.setTextColor(
                            parent.context.getCompatColor(R.color.color_gray_light)
                        )
                    }
                } else {
                    // A status with no creation date gets a neutral divider and no date text.
                    statusBinding.dividerView.setBackgroundResource(R.color.border_color)
                    statusBinding.statusDate.isVisible = false
                }
                // This runs after the date branches, so a CLOSED last row is grey whether or not
                // it has a date.
                if (index == statuses.lastIndex && statusItem.icon == StatusIcon.CLOSED) {
                    statusBinding.statusTitle.setTextColor(
                        parent.context.getCompatColor(R.color.color_gray_light)
                    )
                }
                result.add(statusBinding.root)
            }
            return result
        }
    }
}
