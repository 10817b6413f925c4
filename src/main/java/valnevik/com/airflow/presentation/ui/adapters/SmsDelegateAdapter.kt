/*
 * Renders one block of SMS revenue products, each shown as a row with a title, an accent-colored
 * price and a checkbox. A full bind rebuilds the rows from model.revenueItems and then applies
 * model.isSelectedItems. A bind that carries a SmsSelectionUpdated payload only re-applies the
 * checkbox states to the existing rows. Tapping a checkbox reports an analytics event and passes
 * the product with its new state to onProductSelected, while the checked states on screen are set
 * from isSelectedItems.
 */
package valnevik.com.airflow.presentation.ui.adapters

import airflow.details.revenue.domain.model.RevenueProduct
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.ProductsPayload
import valnevik.com.airflow.presentation.ui.model.SmsAdapterModel
import valnevik.com.databinding.ItemSmsBinding
import valnevik.com.databinding.LayoutSmsBlockBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString
import com.galnemex.extensionkit.inflateBinding

class SmsDelegateAdapter(
    private val onProductSelected: (item: RevenueProduct, checked: Boolean) -> Unit
) : DelegateAdapter<SmsAdapterModel, SmsDelegateAdapter.RevenueViewHolder>(SmsAdapterModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding =
            ItemSmsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RevenueViewHolder(itemBinding)
    }

    override fun bindViewHolder(
        model: SmsAdapterModel,
        viewHolder: RevenueViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // An empty payload list means a full bind. Otherwise only SmsSelectionUpdated payloads
        // have an effect, and any other payload type is ignored.
        if (payloads.isEmpty()) {
            viewHolder.bind(model)
        } else {
            for (payload in payloads) {
                if (payload is ProductsPayload.SmsSelectionUpdated) {
                    viewHolder.updateSelection(payload.isSelectedItems)
                }
            }
        }
    }

    inner class RevenueViewHolder(internal val binding: ItemSmsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(model: SmsAdapterModel) {
            with(binding) {
                // Holders are recycled, so old rows are removed before new ones are added; without
                // this a reused holder would pile up rows from earlier models.
                if (smsItemLayout.childCount != 0) {
                    smsItemLayout.removeAllViews()
                }
                model.revenueItems.forEach { product ->
                    smsItemLayout.addView(createSmsItemView(binding.root, product))
                }
                // Rows were added in revenueItems order, which is what lets updateSelection match
                // each child index to the same index in isSelectedItems.
                updateSelection(model.isSelectedItems)
            }
        }

        private fun createSmsItemView(
            parent: ViewGroup,
            product: RevenueProduct
        ): View {
            val itemBinding: LayoutSmsBlockBinding =
                parent.inflateBinding(R.layout.layout_sms_block)
            with(itemBinding) {
                // With a title "Alerts" (6 chars) and a price string "150", the text is "Alerts
                // 150", and the span below covers indices 7 to 10, that is, only the price after
                // the space.
                val title = "${product.title} ${product.price.amount.getPriceString()}"
                // Price part of the title is shown in the accent color
                val spanTitle = SpannableStringBuilder(title).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.colorAccent)
                        ),
                        product.title.length + 1,
                        title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                smsTitleTextView.text = spanTitle
                checkBox.setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(
                        it.context,
                        "avia_booking_sms_chechked",
                        bundleOf("avia_booking_sms_chechked" to product.title)
                    )
                    // A CheckBox toggles before its click listener runs, so isChecked here is
                    // already the new state.
                    onProductSelected(product, checkBox.isChecked)
                }
                return root
            }
        }

        /**
         * Matches rows to flags by position. isSelectedItems must have at least as many entries as
         * there are rows, or reading a missing index throws.
         */
        fun updateSelection(isSelectedItems: List<Boolean>) {
            for (index in 0 until binding.smsItemLayout.childCount) {
                binding.smsItemLayout.getChildAt(index).findViewById<CheckBox>(R.id.checkBox).apply {
                    isChecked = isSelectedItems[index]
                }
            }
        }
    }
}
