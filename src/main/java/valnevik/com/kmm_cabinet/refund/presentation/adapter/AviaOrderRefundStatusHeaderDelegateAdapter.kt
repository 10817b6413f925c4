/*
 * Renders the refund status header row of a delegate-based RecyclerView list. createViewHolder
 * inflates the layout, and bindViewHolder passes each AviaOrderRefundStatusHeaderAdapterModel to
 * ViewHolder.bind, which picks the entry for the current status and shows its title, an HTML
 * caption and up to three controls. Which controls appear depends on the status and on fields of
 * that entry or the model, and clicks go back to the owner through the two constructor lambdas.
 */
package valnevik.com.kmm_cabinet.refund.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.ItemCabinetRefundStatusHeaderBinding
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundStatusHeaderAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import orders.domain.model.ApplicationStatus
import refund.domain.model.RefundStatus

/**
 * onModalButtonClicked gets the matched status entry from the main action button in every branch
 * that shows it; onExtraButtonClicked gets it from the secondary controls, and every call here
 * passes hasAction as true.
 */
class AviaOrderRefundStatusHeaderDelegateAdapter(
    val onModalButtonClicked: (RefundStatus.Status) -> Unit,
    val onExtraButtonClicked: (RefundStatus.Status, hasAction: Boolean) -> Unit
) : DelegateAdapter<AviaOrderRefundStatusHeaderAdapterModel, AviaOrderRefundStatusHeaderDelegateAdapter.ViewHolder>(
    AviaOrderRefundStatusHeaderAdapterModel::class.java
) {

    inner class ViewHolder(val binding: ItemCabinetRefundStatusHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(headerAdapterModel: AviaOrderRefundStatusHeaderAdapterModel) {
            // If statuses is empty or holds no entry for currentStatus, bind returns without
            // touching any view, so a recycled holder keeps whatever the previous row set.
            val headerStatusModel =
                headerAdapterModel.statuses.firstOrNull { it.status == headerAdapterModel.currentStatus }

            if (headerStatusModel != null) {
                with(binding) {
                    headerTitle.text = headerStatusModel.title
                    // A null caption sets null text, clearing the description; otherwise the
                    // caption is parsed as HTML in legacy mode, so markup renders as styling
                    // rather than as raw tags.
                    headerDescription.text = headerStatusModel.caption?.let { description ->
                        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                    // All three controls are hidden first so that a recycled holder never keeps
                    // buttons from an earlier status; each branch then reveals only what it needs.
                    actionButton.isGone = true
                    extraButton.isGone = true
                    surchargeCalculations.isGone = true

                    when (headerStatusModel.status) {
                        ApplicationStatus.PAID_WAIT -> {
                            // Both the calculations link and the pay button depend on modalAction;
                            // without it a PAID_WAIT header shows only text.
                            if (headerStatusModel.modalAction != null) {
                                surchargeCalculations.isVisible = true
                                surchargeCalculations.text =
                                    root.context.getString(R.string.show_calculations)
                                // This reports through the same extra callback as CALCULATED's
                                // extra button, with hasAction true.
                                surchargeCalculations.setOnClickListener {
                                    onExtraButtonClicked(headerStatusModel, true)
                                }

                                actionButton.isVisible = true
                                actionButton.text =
                                    root.context.getString(R.string.pay_button_label)
                                actionButton.setOnClickListener {
                                    onModalButtonClicked(headerStatusModel)
                                }
                            }
                        }
                        ApplicationStatus.CALCULATED -> {
                            // The two CALCULATED controls are independent: with modalButton set
                            // and modalAction null, only the extra button appears, and its label
                            // is the modalButton text itself rather than a string resource.
                            if (headerStatusModel.modalButton != null) {
                                extraButton.isVisible = true
                                extraButton.text = headerStatusModel.modalButton
                                extraButton.setOnClickListener {
                                    onExtraButtonClicked(headerStatusModel, true)
                                }

                            }

                            if (headerStatusModel.modalAction != null) {
                                actionButton.isVisible = true
                                actionButton.text =
                                    root.context.getString(R.string.confirm_refund)
                                actionButton.setOnClickListener {
                                    onModalButtonClicked(headerStatusModel)
                                }
                            }
                        }
                        ApplicationStatus.CANCELLED,
                        ApplicationStatus.EXPIRED -> {
                            // This branch checks the adapter model's possibleToRequestAgain flag
                            // instead of a field of the status entry.
                            if (headerAdapterModel.possibleToRequestAgain) {
                                actionButton.isVisible = true
                                actionButton.text =
                                    root.context.getString(R.string.refund_request_again)
                                actionButton.setOnClickListener {
                                    onModalButtonClicked(headerStatusModel)
                                }
                            }
                        }
                        else -> {
                            actionButton.isGone = true
                            extraButton.isGone = true
                            surchargeCalculations.isGone = true
                        }
                    }
                }
            }
        }
    }

    override fun bindViewHolder(
        model: AviaOrderRefundStatusHeaderAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so partial updates still rebind the whole header.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so the layout params of the XML root are resolved.
        val binding = ItemCabinetRefundStatusHeaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
