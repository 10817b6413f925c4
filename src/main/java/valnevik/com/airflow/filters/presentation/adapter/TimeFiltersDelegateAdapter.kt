/*
 * Renders the flight time filter row. The view holder reads a list of hour-range strings from the
 * model and decides which of the departure and arrival blocks to show and what text to put in
 * them. A list of two entries fills one block, and four entries fill both. An empty list, or one
 * where every entry is "0:24", shows a single "anytime" line. Tapping the row reports an analytics
 * event and then calls the onTimeClicked callback given to the adapter.
 */
package valnevik.com.airflow.filters.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.filters.presentation.adaptermodel.TimeFiltersAdapterModel
import valnevik.com.databinding.ItemTimeFiltersBinding
import valnevik.com.util.AnalyticsHelper
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import java.text.DecimalFormat

class TimeFiltersDelegateAdapter(
    val onTimeClicked: () -> Unit
) : DelegateAdapter<TimeFiltersAdapterModel, TimeFiltersDelegateAdapter.ViewHolder>(
    TimeFiltersAdapterModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            ItemTimeFiltersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: TimeFiltersAdapterModel,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    inner class ViewHolder(val binding: ItemTimeFiltersBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Entries are "start:end" hour strings. A list whose size is not 0, 2 or 4, and whose
         * entries are not all "0:24", matches no branch, so visibility and text stay as the
         * recycled view last had them.
         */
        fun bind(model: TimeFiltersAdapterModel) = with(binding){
            val timeList = model.timeList
            // "0:24" stands for an unrestricted (whole day) time range
            val anytime = timeList.all { it == "0:24" }
            when {
                timeList.isEmpty() || anytime -> {
                    departureImage.visibility = View.GONE
                    departureLayout.visibility = View.VISIBLE
                    arrivalLayout.visibility = View.GONE
                    departureTimeList.text =
                        binding.root.context.getString(R.string.anytime)
                }
                // Indices 0–1 fill the departure block and 2–3 the arrival block. Each block hides
                // itself when both of its entries are "0:24".
                timeList.size == 4 -> {
                    arrivalLayout.visibility = View.VISIBLE
                    departureImage.visibility = View.VISIBLE
                    configureDepartureTime(timeList, "0:24")
                    configureArrivalTime(timeList, "0:24")
                }
                timeList.size == 2 -> {
                    departureImage.visibility = View.VISIBLE
                    arrivalLayout.visibility = View.GONE
                    configureDepartureTime(timeList, "0:24")
                }
            }

            // The listener is set again on every bind and replaces the one from any earlier model.
            root.setOnClickListener {
                AnalyticsHelper.reportAnalyticsEvent(root.context, "avia_search_filter_time_picker_window_pressed")
                onTimeClicked()
            }
        }

        fun configureDepartureTime(timeList: List<String>, anytime: String) = with(binding) {
            departureLayout.visibility = View.VISIBLE
            when{
                // When exactly one entry of the pair is "0:24", a single-value format shows the
                // other entry. When neither is, both are joined with time_picker_fmt.
                timeList[0] != anytime && timeList[1] == anytime -> departureTimeList.text =
                    root.context.getString(R.string.arrival_any_time_fmt, formatTime(timeList[0]))
                timeList[1] != anytime && timeList[0] == anytime -> departureTimeList.text =
                    root.context.getString(R.string.departure_any_time_fmt, formatTime(timeList[1]))
                // This branch can only run in the four-entry case, because bind already handles a
                // two-entry list whose entries are all "0:24".
                timeList[0] == anytime && timeList[1] == anytime -> departureLayout.visibility = View.GONE
                else -> departureTimeList.text =
                    root.context.getString(R.string.time_picker_fmt, formatTime(timeList[0]), formatTime(timeList[1]))
            }
        }

        fun configureArrivalTime(timeList: List<String>, anytime: String) = with(binding) {
            arrivalLayout.visibility = View.VISIBLE
            when{
                // Same rules as configureDepartureTime, applied to entries 2 and 3.
                timeList[2] != anytime && timeList[3] == anytime -> arrivalTimeList.text =
                    root.context.getString(R.string.arrival_any_time_fmt, formatTime(timeList[2]))
                timeList[3] != anytime && timeList[2] == anytime -> arrivalTimeList.text =
                    root.context.getString(R.string.departure_any_time_fmt, formatTime(timeList[3]))
                timeList[2] == anytime && timeList[3] == anytime -> arrivalLayout.visibility = View.GONE
                else -> arrivalTimeList.text =
                    root.context.getString(R.string.time_picker_fmt, formatTime(timeList[2]), formatTime(timeList[3]))
            }
        }
        /**
         * Splits on ':' and treats both parts as whole hours. For example, "6:12" becomes "06:00"
         * and "12:00", which are passed to filter_time_fmt. A part that is not an integer makes
         * toInt throw NumberFormatException.
         */
        fun formatTime(stringTime: String): String {
            val startHour = stringTime.split(":").first().toInt()
            val endHour = stringTime.split(":").last().toInt()
            val decimalFormat = DecimalFormat("00")
            return binding.root.context.getString(R.string.filter_time_fmt, decimalFormat.format(startHour) + ":00", decimalFormat.format(endHour) + ":00")
        }
    }

}
