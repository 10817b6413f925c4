/*
 * Shows the booking form's action button as a RecyclerView row and passes its press to the owner.
 * Binding ignores the model: each bind reads a remote config flag to choose the label, then sets a
 * click listener that logs an analytics event before calling onButtonPressed.
 */
package valnevik.com.airflow.presentation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.airflow.presentation.ui.model.BookButtonAdapterModel
import valnevik.com.databinding.LayoutItemBookButtonBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.RemoteConfigManager
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import com.valnevik.R

class ButtonDelegateAdapter(private val onButtonPressed: () -> Unit) :
    DelegateAdapter<BookButtonAdapterModel, ButtonDelegateAdapter.ButtonViewHolder>(
        BookButtonAdapterModel::class.java
    ) {
    override fun bindViewHolder(
        model: BookButtonAdapterModel, viewHolder: ButtonViewHolder, payloads: List<DelegateAdapterItem.Payloadable>) =
        viewHolder.bind()

    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder =
            ButtonViewHolder(LayoutItemBookButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ButtonViewHolder(val binding: LayoutItemBookButtonBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.bookButton.apply {
                // A flag value of exactly 1 selects the buy label, and any other value selects the
                // next label; the flag is read on every bind, so a changed value takes effect when
                // the row is rebound.
                if(RemoteConfigManager(). getInt("avia_android_new_contacts_design") == 1) {
                    text = context.getString(R.string.buy_button_label)
                }else{
                    text = context.getString(R.string.next)
                }
                // Each bind replaces the previous listener, so one press logs one event and calls
                // onButtonPressed once.
                setOnClickListener {
                    AnalyticsHelper.reportAnalyticsEvent(it.context, "avia_booking_product_next_pressed")
                    onButtonPressed()}
            }
        }
    }
}
