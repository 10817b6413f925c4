/*
 * Lists location groups, each row showing a header title above its own nested list of locations.
 * setLocationHeaders replaces the adapter's headers and redraws every row. Binding a row builds a
 * fresh LocationsAdapter for that header, and taps from it are forwarded to the onLocationSelected
 * passed to this adapter. Each bind also wires the header container to the row's expansion layout
 * and indicator.
 */
package valnevik.com.common.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import valnevik.com.common.model.LocationHeader
import valnevik.com.databinding.LayoutItemLocationHeaderBinding
import valnevik.com.util.inflateBinding

import com.valnevik.R
import com.valnevik.database.models.Location

class LocationHeaderAdapter(val onLocationSelected: (Location) -> Unit) : RecyclerView.Adapter<LocationHeaderAdapter.LocationHeaderViewHolder>() {

    val headers by lazy { arrayListOf<LocationHeader>() }

    override fun getItemCount(): Int = headers.size

    fun setLocationHeaders(locationHeaders: List<LocationHeader>) {
        // Clearing and re-adding keeps this adapter's own copy, so later changes to the caller's
        // list appear only after another call.
        headers.clear()
        headers.addAll(locationHeaders)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LocationHeaderViewHolder, position: Int) {
        holder.bindHeader(headers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHeaderViewHolder = LocationHeaderViewHolder(
        parent.inflateBinding(R.layout.layout_item_location_header) as LayoutItemLocationHeaderBinding
    )

    inner class LocationHeaderViewHolder(val binding: LayoutItemLocationHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        // Assigned on each bindHeader; reading it before the first bind throws.
        lateinit var locationsAdapter: LocationsAdapter

        fun bindHeader(locationHeader: LocationHeader) {
            binding.run {
                locationType.text = locationHeader.title
                locationsAdapter = LocationsAdapter(locationHeader.locations) {
                    onLocationSelected.invoke(it)
                }
                locationsList.run {
                    layoutManager = LinearLayoutManager(itemView.context)
                    ((itemAnimator as SimpleItemAnimator)).supportsChangeAnimations = false
                    adapter = locationsAdapter
                    setHasFixedSize(true)
                }
                headerContainer.run {
                    expansionLayout = binding.expansionLayout
                    this.expansionHeaderIndicator = binding.headerIndicator
                }
                // Runs on every bind, so a recycled row is expanded again for its new header.
                binding.expansionLayout.expand(false)
            }
        }
    }
}
