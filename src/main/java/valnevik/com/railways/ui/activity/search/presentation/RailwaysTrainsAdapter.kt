/*
 * Shows train search results in a RecyclerView, one row per journey, each with a row of price
 * buttons built at bind time, one per seat category. setData replaces the list and redraws every
 * row. onCreateViewHolder inflates a data-bound row, and the holder fills it in bindItem. Clicks
 * on the route icon or a price button go to the holder's onClick, which looks up the journey at
 * the holder's current position and passes it to the one registered listener. Each price button
 * stores its category name, a free-seat flag and, for sold-out categories, subscription parameters
 * as view tags, which onClick reads back.
 */
package valnevik.com.railways.ui.activity.search.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemRailwaysSearchResultsBinding
import valnevik.com.railways.model.request.SubscribeParams
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.model.search.JourneyInfo
import valnevik.com.railways.model.search.JourneyObject
import valnevik.com.railways.model.search.JourneySegmentObject
import valnevik.com.railways.model.search.RailwayJourneySegment
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.StringUtil

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

class RailwaysTrainsAdapter : RecyclerView.Adapter<RailwaysTrainsAdapter.ResultViewHolder>() {

    /**
     * The adapter owns this list. setData copies the caller's entries into it, so later changes to
     * the caller's list are not seen until setData is called again.
     */
    private val mJourneys = mutableListOf<JourneyObject>()
    private val stringUtil = StringUtil()
    /**
     * Only one listener is kept, and setting a new one replaces it. Until one is set, clicks are
     * dropped by the safe calls in onClick.
     */
    private var mOnItemClickedListener: OnItemClickedListener? = null

    override fun getItemCount(): Int = mJourneys.size

    /**
     * A null list clears the adapter, leaving zero rows. No diff is computed, so every row is
     * redrawn.
     */
    fun setData(data: List<JourneyObject>?) = with(mJourneys) {
        clear()
        if (data != null) {
            addAll(data)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(onItemClickedListener: OnItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bindItem(mJourneys[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding: LayoutItemRailwaysSearchResultsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_railways_search_results,
            parent, false
        )
        return ResultViewHolder(binding)
    }

    inner class ResultViewHolder(val binding: LayoutItemRailwaysSearchResultsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Looked up once per holder and reused each time the holder is recycled.
         */
        private val mShowRouteView: ImageView = itemView.findViewById(R.id.show_route_iv)

        fun bindItem(journeyObject: JourneyObject) {
            // Each bound item must have a non-null journey; otherwise the non-null assertion
            // throws NullPointerException.
            val journey: Journey = journeyObject.journey!!
            initJourneyItem(journey, itemView)
            mShowRouteView.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        // Appends the special train name only when the remote config flag is on
        fun configureAbSpecialName(builder: StringBuilder, specialName: String) {
            // The flag result arrives through a callback. The text is taken from the builder right
            // after this returns, so the special name shows only if the callback has already
            // appended it by then.
            RemoteConfigManager {
                if (it) {
                    builder.append(' ').append(specialName)
                }
            }.check("rw_android_special_name_show")
        }

        fun initJourneyItem(journey: Journey, view: View) {
            val journeyInfo: JourneyInfo = journey.journeyInfo
            val journeySegmentObject: List<JourneySegmentObject> = journey.journeySegments
            // Throws NoSuchElementException when the journey has no segments. Only the first
            // segment's train number is used.
            val journeySegmentInfo: RailwayJourneySegment = journeySegmentObject.first().journeySegment
            binding.departureDate.text = stringUtil.getFormattedDateToShow(
                StringUtil.getTicketDate(journeyInfo.departureDate)
            )
            // Keeps only the text before the first "+", so "14:30+03:00" shows as "14:30".
            if (journeyInfo.departureTime.contains("+")) {
                binding.departureTime.text = journeyInfo.departureTime
                    .substring(0, journeyInfo.departureTime.indexOf("+"))
            } else {
                binding.departureTime.text = journeyInfo.departureTime
            }
            binding.departureGmt.text = journeyInfo.gmtDepartText
            binding.arrivalDate.text = stringUtil.getFormattedDateToShow(
                StringUtil.getTicketDate(journeyInfo.arrivalDate)
            )
            // Arrival time gets the same cut at the first "+".
            if (journeyInfo.arrivalTime.contains("+")) {
                binding.arrivalTime.text = journeyInfo.arrivalTime
                    .substring(0, journeyInfo.arrivalTime.indexOf("+"))
            } else {
                binding.arrivalTime.text = journeyInfo.arrivalTime
            }
            binding.arrivalGmt.text = journeyInfo.gmtArrivText
            val routeTitle = itemView.context.getString(
                R.string.route_title,
                journeyInfo.vehicleDepartureName,
                journeyInfo.vehicleArrivalName
            )
            val trainName = itemView.context.getString(
                R.string.train_name, journeySegmentInfo
                    .trainNumber
            )
            // A builder is used so the special name can be appended. Its final text is shown as
            // the train name and also goes into SubscribeParams for sold-out categories.
            val trainNameBuilder = StringBuilder(trainName)
            journeyInfo.specialName?.let {
                configureAbSpecialName(trainNameBuilder, it)
            }
            binding.routeTitle.text = routeTitle
            binding.trainNameView.text = trainNameBuilder
            binding.journeyDuration.text = itemView.context.getString(
                R.string.duration,
                StringUtil.formatDuration(journeyInfo.duration, itemView.context)
            )
            val pricesGrid: LinearLayout = view.findViewById(R.id.prices_grid)
            // Recycled holders keep the buttons of the journey bound before. Without clearing,
            // those buttons would pile up next to the new ones.
            pricesGrid.removeAllViews()
            // Each category gets a freshly inflated view with no parent, so tags never carry over
            // from an earlier bind.
            journey.journeyInfo.categories.forEach { category ->
                val priceView = LayoutInflater.from(view.context)
                    .inflate(R.layout.layout_item_journey_price, null)
                val priceContainer: LinearLayout = priceView.findViewById(R.id.price_container)
                priceView.findViewById<TextView>(R.id.category_name).text =
                    category.category.name
                val freeSeats = category.category.freeSeats
                priceView.findViewById<TextView>(R.id.free_place_count).text = freeSeats
                val priceButton = priceView.findViewById<Button>(R.id.category_price)
                // The seat count is compared as text, so only exactly "0" counts as sold out; any
                // other value, such as "00" or "", is treated as available. Sold-out buttons get a
                // bell icon and subscription parameters.
                if (freeSeats == "0") {
                    priceButton.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.button_primary_rounded
                    )
                    // This value is in raw pixels, not dp.
                    priceButton.compoundDrawablePadding = 16
                    priceButton.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ic_bell
                        ), null, null, null
                    )
                    priceButton.text = category.category.totalPrice.getPriceString()
                    priceButton.tag = category.category.name
                    // The tag is a 0/1 flag rather than the real seat count. onClick casts it to
                    // Int.
                    priceButton.setTag(R.string.free_seats_count, 0)
                    priceButton.setTag(
                        R.string.subscribe_params, SubscribeParams(
                            journey.journeyId, category.category.name,
                            null, null, routeTitle, trainNameBuilder.toString()
                        )
                    )
                } else {
                    // No subscribe_params tag is set here, so onClick passes null for available
                    // categories.
                    priceButton.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.button_accent_rounded
                    )
                    priceButton.text = category.category.totalPrice.getPriceString()
                    priceButton.tag = category.category.name
                    priceButton.setTag(R.string.free_seats_count, 1)
                }
                // Every price button has the same id, category_price. onClick uses the id to
                // choose the branch and the tags to tell categories apart.
                priceButton.setOnClickListener(this)
                pricesGrid.addView(priceView)
            }
        }

        override fun onClick(view: View) {
            // A holder with no current position, for example one being removed, would make the
            // index -1, so the click is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when (view.id) {
                R.id.show_route_iv -> {
                    mOnItemClickedListener?.onShowRouteClicked(
                        mJourneys[adapterPosition].journey!!
                    )
                }
                R.id.category_price -> {
                    // The name and flag tags are set in both branches, so these casts hold. The
                    // nullable cast gives null for available categories.
                    mOnItemClickedListener?.onPriceClicked(
                        mJourneys[adapterPosition].journey!!,
                        view.tag as String, view.getTag(R.string.free_seats_count) as Int,
                        view.getTag(R.string.subscribe_params) as SubscribeParams?
                    )
                }
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. freeSeats is 0 for sold-out categories and 1
     * otherwise.
     */
    interface OnItemClickedListener {
        fun onPriceClicked(
            journey: Journey,
            categoryName: String,
            freeSeats: Int,
            subscribeParams: SubscribeParams?
        )

        fun onShowRouteClicked(journey: Journey)
    }
}
