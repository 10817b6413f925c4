/*
 * Draws a vertical timeline of refund statuses inside one list row. On bind the holder empties the
 * row's container, builds one inflated item view per status in list order, and appends them. Each
 * item takes its title, icon, date, divider colour and title colour from its own status, the
 * active status and the next status in the list. Approved and cancelled items may also show a
 * modal action whose click goes to the callback passed in the constructor.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.extensions.getCompatColor
import valnevik.com.airflow.extensions.toDate
import valnevik.com.databinding.ItemCabinetRefundStatusBinding
import valnevik.com.databinding.LayoutRefundStatusItemBinding
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundStatusAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.toString
import orders.domain.model.ApplicationStatus
import refund.domain.model.RefundStatus
import refund.domain.model.StatusIcon

class AviaOrderRefundStatusDelegateAdapter(
    private val onExtraButtonClicked: (status: RefundStatus.Status, hasAction: Boolean) -> Unit
) : DelegateAdapter<AviaOrderRefundStatusAdapterModel, AviaOrderRefundStatusDelegateAdapter.ViewHolder>(
    AviaOrderRefundStatusAdapterModel::class.java
) {
    override fun bindViewHolder(
        model: AviaOrderRefundStatusAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemCabinetRefundStatusBinding =
            ItemCabinetRefundStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    inner class ViewHolder(
        private val binding: ItemCabinetRefundStatusBinding
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AviaOrderRefundStatusAdapterModel) {
            with(binding) {
                // Items are rebuilt from scratch on every bind, so the children left by a previous
                // model on a recycled holder must be removed first. Otherwise the timelines would
                // stack up.
                if(root.childCount != 0) {
                    root.removeAllViews()
                }
                val statusesLayoutList = createStatusesLayout(
                    model.statuses,
                    model.currentStatus,
                    binding.root
                )
                statusesLayoutList.forEach { view ->
                    binding.root.addView(view)
                }
            }
        }

        /**
         * ACTIVE, CLOSED and ERROR each map to their own drawable. Any other icon value falls back
         * to the inactive drawable.
         */
        fun configureStatusIcon(status: StatusIcon): Int {
            return when(status) {
                StatusIcon.ACTIVE -> R.drawable.ic_application_status_active
                StatusIcon.CLOSED -> R.drawable.ic_application_status_closed
                StatusIcon.ERROR -> R.drawable.ic_application_status_error
                else -> R.drawable.ic_application_status_inactive
            }
        }

        /**
         * Inflates with attachToRoot false, so the views get the container's layout params without
         * being added. bind adds them afterwards, in the same order as statuses.
         */
        fun createStatusesLayout(
            statuses: List<RefundStatus.Status>,
            activeStatus: ApplicationStatus,
            container: ViewGroup
        ): List<View> {

            return buildList(statuses.size) {
                statuses.forEachIndexed { index, currentStatus ->
                    val binding = LayoutRefundStatusItemBinding.inflate(
                        LayoutInflater.from(container.context), container, false
                    )
                    with(binding) {
                        statusTitle.text = currentStatus.title
                        statusImage.setImageResource(configureStatusIcon(currentStatus.icon))
                        // The divider links an item to the one below it, so the last item hides
                        // it. For example, with three statuses only indices 0 and 1 show a
                        // divider.
                        dividerView.isGone = index == statuses.lastIndex

                        // Only statuses with a created timestamp show a date. It is parsed from a
                        // pattern with a zone offset and reformatted as day, month name, year and
                        // time. Every item is freshly inflated, so hiding statusDate in the
                        // fallback branch never has to be undone.
                        currentStatus.created?.let { statusDate ->
                            binding.statusDate.text = statusDate.toDate("yyyy-MM-dd'T'HH:mm:ssZ").toString(
                                "d MMMM yyyy, HH:mm"
                            )
                            // For the item whose status equals the active status, the divider
                            // below stays in the neutral border colour. If that item is also the
                            // last one, its title is greyed as well.
                            if(activeStatus == currentStatus.status) {
                                dividerView.setBackgroundResource(R.color.border_color)
                                if(index == statuses.lastIndex) {
                                    statusTitle.setTextColor(root.context.getCompatColor(
                                        R.color.color_gray_light)
                                    )
                                }
                            } else {
                                // For other dated items, the divider colour depends on the next
                                // item: dark blue when the next icon is not ACTIVE, light blue
                                // when it is. The last item has no next item and keeps the
                                // layout's divider colour, which is hidden anyway.
                                val nextState = if(index != statuses.lastIndex) statuses[index + 1] else null
                                if(nextState != null) {
                                    if(nextState.icon != StatusIcon.ACTIVE) {
                                        dividerView.setBackgroundResource(R.color.blue_main)
                                    } else {
                                        dividerView.setBackgroundResource(R.color.light_blue_main)
                                    }
                                }
                                // Every dated item that is not the active status gets the grey
                                // title colour.
                                statusTitle.setTextColor(root.context.getCompatColor(
                                    R.color.color_gray_light)
                                )
                            }
                        } ?: run {
                            // Items without a date get the neutral divider and lose the date line.
                            dividerView.setBackgroundResource(R.color.border_color)
                            statusDate.isGone = true
                        }
                        // A closed last item is greyed whether or not it has a date, which covers
                        // undated final steps that the branch above skips.
                        if(index == statuses.lastIndex && currentStatus.icon == StatusIcon.CLOSED) {
                            statusTitle.setTextColor(root.context.getCompatColor(
                                R.color.color_gray_light)
                            )
                        }
                        // Only APPROVED and CANCELLED items can carry the modal action. Items with
                        // other statuses leave actionText in its layout default state.
                        when (currentStatus.status) {
                            ApplicationStatus.APPROVED -> {
                                configureModalDataAction(binding, currentStatus)
                            }
                            ApplicationStatus.CANCELLED -> {
                                configureModalDataAction(binding, currentStatus)
                            }
                            else -> {}
                        }
                    }
                    add(binding.root)
                }
            }
        }

        /**
         * Does nothing when modalButton is null. The action is also shown when modalData or
         * isVoucher is missing. The click always passes hasAction as false.
         */
        fun configureModalDataAction(binding: LayoutRefundStatusItemBinding, currentStatus: RefundStatus.Status) {
            currentStatus.modalButton?.let { modalButton ->
                with(binding) {
                    actionText.apply {
                        // A voucher action is shown only for a cancelled status
                        isVisible = currentStatus.modalData?.isVoucher?.let { isVoucher ->
                            if (isVoucher) {
                                currentStatus.status == ApplicationStatus.CANCELLED
                            } else { true }
                        } ?: true
                        // The label is modalButton itself, so one non-null value both allows the
                        // action and supplies its text.
                        text = modalButton
                        setOnClickListener {
                            onExtraButtonClicked.invoke(currentStatus, false)
                        }
                    }
                }
            }
        }
    }
}
