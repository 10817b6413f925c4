/*
 * Shows railway search results as a list of journey cards, each with departure and arrival times,
 * route and train titles, duration and one price button per seat category. Journeys are handed in
 * through setData, and each card is filled by the view holder's bindItem and initJourneyItem.
 * Those methods also store click data on each price button as view tags. Clicks on the route icon
 * or a price button go to ResultViewHolder.onClick. It reads those tags back and forwards them to
 * the one registered OnItemClickedListener.
 */
package valnevik.com.railways.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.railways.model.request.SubscribeParams
import valnevik.com.railways.model.search.CategoryModel
import valnevik.com.railways.model.search.Journey
import valnevik.com.railways.model.search.JourneyData
import valnevik.com.railways.model.search.JourneyObject
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.StringUtil

import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

class RailwaysSearchResultsAdapter : RecyclerView.Adapter<RailwaysSearchResultsAdapter.ResultViewHolder>() {

    val stringUtil = StringUtil()
    /**
     * Holds the journeys shown; index i is the card at adapter position i, so clicks read their
     * journey from here by position.
     */
    val mJourneys: MutableList<JourneyObject> = mutableListOf()
    /**
     * Stays null until a listener is set; clicks that arrive before then are dropped by the ?.let
     * checks in onClick.
     */
    var mOnItemClickedListener: OnItemClickedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        return ResultViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_railways_search_results, parent, false)
        )
    }

    override fun getItemCount() = mJourneys.size

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        holder.bindItem(mJourneys[position])
    }

    /**
     * Replaces the whole list and redraws every row; the data argument is not read.
     */
    fun setData(data: JourneyData?, journeys: List<JourneyObject>) {
        mJourneys.clear()
        mJourneys.addAll(journeys)
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(onItemClickedListener: OnItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener
    }

    inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val mShowRouteView: ImageView = itemView.findViewById(R.id.show_route_iv)

        fun bindItem(journeyObject: JourneyObject) {
            val journey = journeyObject.journey

            // Throws if the journey object carries no journey.
            initJourneyItem(journey!!, itemView)

            mShowRouteView.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A holder that has been removed or not yet laid out reports NO_POSITION (-1);
            // indexing mJourneys with it would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            when (v.id) {
                R.id.show_route_iv -> {
                    mOnItemClickedListener?.let {
                        val journey = mJourneys[adapterPosition].journey!!
                        val journeyId = journey.journeyId
                        it.onShowRouteClicked(journeyId)
                    }
                }
                R.id.category_price -> {
                    mOnItemClickedListener?.let {
                        val journey = mJourneys[adapterPosition].journey!!
                        // The tag, the free-seat flag and the subscribe parameters were attached
                        // to this button in initJourneyItem.
                        val category = v.tag as String
                        val freeSeatsCount = v.getTag(R.string.free_seats_count) as Int
                        // Only sold-out buttons carry subscribe parameters, so for other
                        // categories this reads null and the listener gets null.
                        val subscribeParams = v.getTag(R.string.subscribe_params) as SubscribeParams?
                        it.onPriceClicked(journey, category, freeSeatsCount, subscribeParams)
                    }
                }
            }
        }

        fun initJourneyItem(journey: Journey, view: View) {
            val route_title: TextView = view.findViewById(R.id.routeTitle)
            val train_name: TextView = view.findViewById(R.id.train_name_view)
            val journey_duration: TextView = view.findViewById(R.id.journey_duration)
            val departure_date: TextView = view.findViewById(R.id.departure_date)
            val departure_time: TextView = view.findViewById(R.id.departure_time)
            val departure_gmt: TextView = view.findViewById(R.id.departure_gmt)
            val arrival_date: TextView = view.findViewById(R.id.arrival_date)
            val arrival_time: TextView = view.findViewById(R.id.arrival_time)
            val arrival_gmt: TextView = view.findViewById(R.id.arrival_gmt)

            val journeyInfo = journey.journeyInfo
            val journeySegmentObjects = journey.journeySegments
            // first() throws on an empty segment list, so every journey must have at least one
            // segment.
            val firstJourneySegment = journeySegmentObjects.first().journeySegment

            departure_date.text = stringUtil.getFormattedDateToShow(StringUtil.getTicketDate(journeyInfo.departureDate))
            val strDepartTime = journeyInfo.departureTime
            // Times may carry a "+offset" suffix; only the part before it is shown
            if (strDepartTime.contains("+")) {
                // For example, a time string of "10:15+2" is cut at index 5 and "10:15" is shown.
                val index = strDepartTime.indexOf("+")
                val time = strDepartTime.substring(0, index)
                departure_time.text = time
            } else {
                departure_time.text = strDepartTime
            }
            departure_gmt.text = journeyInfo.getGmtDepartText()

            arrival_date.text = stringUtil.getFormattedDateToShow(StringUtil.getTicketDate(journeyInfo.arrivalDate))
            val strArrivTime = journeyInfo.arrivalTime
            if (strArrivTime.contains("+")) {
                val index = strArrivTime.indexOf("+")
                val time = strArrivTime.substring(0, index)
                arrival_time.text = time
            } else {
                arrival_time.text = strArrivTime
            }
            arrival_gmt.text = journeyInfo.getGmtArrivText()

            val routeTitle = itemView.context.getString(
                R.string.route_title,
                journeyInfo.vehicleDepartureName,
                journeyInfo.vehicleArrivalName
            )
            val trainName = itemView.context.getString(
                R.string.train_name, firstJourneySegment.trainNumber
            )
            // A builder is used so the special name can be appended to the plain train name.
            val trainNameSb = StringBuilder(trainName)
            journeyInfo.specialName?.let {
                configureAbSpecialName(trainNameSb, it)
            }
            route_title.text = routeTitle
            train_name.text = trainNameSb
            journey_duration.text = itemView.context.getString(
                R.string.duration,
                StringUtil.formatDuration(journeyInfo.duration, itemView.context)
            )

            val ll_price_grid: LinearLayout = view.findViewById(R.id.prices_grid)
            // Holders are recycled, so price rows left from an earlier journey must be removed
            // before new rows are added.
            ll_price_grid.removeAllViews()
            val categories = journeyInfo.categories
            for (model: CategoryModel in categories) {
                // Inflated with no parent, so layout params on the row's root in XML are not
                // applied; the LinearLayout gives it defaults on addView.
                val priceItemView = LayoutInflater.from(view.context).inflate(R.layout.layout_item_journey_price, null)
                val price_container = priceItemView.findViewById<LinearLayout>(R.id.price_container)
                val category_name: TextView = priceItemView.findViewById(R.id.category_name)
                val category = model.category
                category_name.text = category.name
                val freeSeatsCount = category.getFreeSeats()
                val free_place_count: TextView = priceItemView.findViewById(R.id.free_place_count)
                free_place_count.text = freeSeatsCount
                val category_price: Button = priceItemView.findViewById(R.id.category_price)
                // The seat count is a string, so only the exact text "0" counts as sold out and
                // gets the bell button.
                if (freeSeatsCount == "0") {
                    category_price.background =
                        ContextCompat.getDrawable(view.context, R.drawable.button_primary_rounded)
                    // compoundDrawablePadding is in pixels, so this gap does not scale with screen
                    // density.
                    category_price.compoundDrawablePadding = 16
                    category_price.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(view.context, R.drawable.ic_bell),
                        null,
                        null,
                        null
                    )
                    category_price.text = category.getTotalPrice().getPriceString()
                    category_price.tag = category.name
                    // The tag holds a 0/1 flag for "has free seats", not the actual count, though
                    // onClick passes it on as freeSeatsCount.
                    category_price.setTag(R.string.free_seats_count, 0)
                    // The subscription payload carries the journey id, the category and the titles
                    // already built for this card; the two other fields are left null.
                    val subscribeParams = SubscribeParams(
                        journey.getJourneyId(),
                        category.getName(),
                        null,
                        null,
                        routeTitle,
                        trainNameSb.toString()
                    )
                    category_price.setTag(
                        R.string.subscribe_params,
                        subscribeParams
                    )
                } else {
                    category_price.background =
                        ContextCompat.getDrawable(view.context, R.drawable.button_accent_rounded)
                    category_price.text = category.getTotalPrice().getPriceString()
                    category_price.tag = category.name
                    // A value of 1 marks a category that still has seats; no subscribe parameters
                    // are tagged here.
                    category_price.setTag(R.string.free_seats_count, 1)
                }
                // Every price button shares the holder's listener, and onClick tells these buttons
                // apart from the route icon by the id R.id.category_price.
                category_price.setOnClickListener(this@ResultViewHolder)
                ll_price_grid.addView(priceItemView)
            }
        }

        // Appends the special train name only when the remote config flag is on
        fun configureAbSpecialName(sb: StringBuilder, name: String) {
            // The append runs inside the callback passed to RemoteConfigManager, using the boolean
            // it receives for the given key.
            RemoteConfigManager {
                if (it) {
                    sb.append(" ").append(name)
                }
            }.check("rw_android_special_name_show")
        }
    }

    /**
     * Receives the results from onClick: the route id for the map icon, or the journey, category
     * name, free-seat flag and optional subscribe parameters for a price button.
     */
    interface OnItemClickedListener {
        fun onPriceClicked(
            journey: Journey,
            category: String,
            freeSeatsCount: Int, subscribeParams: SubscribeParams?
        )

        fun onShowRouteClicked(journeyId: String)
    }

}
