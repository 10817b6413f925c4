/*
 * Shows a row with a segmented control of loan terms for an OfferLoanAdapterModel, as one delegate
 * within a delegate-based list adapter. A full bind sets the segment labels and the selection
 * handler, and schedules the saved selection. A bind with payloads only moves the selection. When
 * the user taps a segment, the matching month analytics event is reported first and then the
 * segment index is passed to onLoanOptionSelected.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.presentation.ui.model.OfferLoanAdapterModel
import valnevik.com.databinding.LayoutItemLoanSwitchBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R

/**
 * The callback receives the segment index, not the number of months; the caller maps it back
 * through its own segment list.
 */
class LoanSwitchDelegateAdapter(
    val onLoanOptionSelected: (Int) -> Unit
) : DelegateAdapter<OfferLoanAdapterModel, LoanSwitchDelegateAdapter.LoanSwitchViewHolder>(OfferLoanAdapterModel::class.java) {
    /**
     * Any non-empty payload list is treated as a selection change only, and the labels and handler
     * set by the last full bind are kept. An empty list means a full rebind.
     */
    override fun bindViewHolder(model: OfferLoanAdapterModel, viewHolder: LoanSwitchViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        if (payloads.isNotEmpty()) {
            viewHolder.bindSelectedSegment(model.selectedSegmentIndex)
        } else {
            viewHolder.bindLoadSwitcher(model)
        }
    }

    /**
     * Inflates without attaching, since the list attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): LoanSwitchViewHolder = LoanSwitchViewHolder(
            binding = LayoutItemLoanSwitchBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false)
    )

    inner class LoanSwitchViewHolder(val binding: LayoutItemLoanSwitchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindLoadSwitcher(model: OfferLoanAdapterModel) {
            binding.loanControlView.apply {
                // Each label is formatted from the loanSegments value at the same index, so label
                // positions match the indices given to the handler.
                setSegmentTextList(model.loanSegments.map { itemView.context.getString(R.string.loan_month_fmt, it) })
                // Example: with loanSegments [3, 6, 12], tapping index 2 reports the 12-month
                // event and then calls onLoanOptionSelected(2). An index outside the list, or a
                // value whose text is not an integer, skips the report but still calls the
                // callback.
                setOnSegmentSelected {
                    // Analytics are reported with the segment's month value before the callback receives the index.
                    model.loanSegments.getOrNull(it)?.toString()?.toIntOrNull()?.let { months -> reportLoanAnalytics(months) }
                    onLoanOptionSelected(it)
                }
                // The Handler is created on the current thread's looper. The saved selection is
                // therefore applied about 100 ms after this bind returns, not during it.
                Handler().postDelayed({ selectPosition(model.selectedSegmentIndex, false) }, 100)
            }
        }

        // Used for payload binds; it passes true to selectPosition, whereas the full bind passes
        // false.
        fun bindSelectedSegment(selectedSegment: Int) {
            binding.loanControlView.selectPosition(selectedSegment, true)
        }

        fun reportLoanAnalytics(months: Int) {
            when (months) {
                // months is the month value of the selected segment; events go out only when
                // it equals 3, 6, 9 or 12, and any other value reports nothing.
                3 -> AnalyticsHelper.reportAnalyticsEvent(binding.root.context, "avia_search_loan3m_pressed")
                6 -> AnalyticsHelper.reportAnalyticsEvent(binding.root.context, "avia_search_loan6m_pressed")
                9 -> AnalyticsHelper.reportAnalyticsEvent(binding.root.context, "avia_search_loan9m_pressed")
                12 -> AnalyticsHelper.reportAnalyticsEvent(binding.root.context, "avia_search_loan12m_pressed")
            }
        }
    }
}
