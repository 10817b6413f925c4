/*
 * Shows a fixed list of locations and reports the tapped one through onLocationSelected. Each bind
 * hands the location to the row's data binding and attaches a click listener.
 */
package valnevik.com.common.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemLocationBinding
import valnevik.com.util.inflateBinding

import com.valnevik.R
import com.valnevik.database.models.Location

class LocationsAdapter(val locations: List<Location>, val onLocationSelected: (Location) -> Unit)
    : RecyclerView.Adapter<LocationsAdapter.LocationViewHolder>() {

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bindLocation(locations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder = LocationViewHolder(
        parent.inflateBinding(R.layout.layout_item_location) as LayoutItemLocationBinding
    )

    inner class LocationViewHolder(val binding: LayoutItemLocationBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindLocation(location: Location) {
            binding.location = location
            binding.root.setOnClickListener {
                // The position is read at tap time, not at bind time. NO_POSITION (e.g. the item
                // was just removed) drops the tap instead of indexing with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onLocationSelected.invoke(locations[adapterPosition])
            }
        }
    }
}
