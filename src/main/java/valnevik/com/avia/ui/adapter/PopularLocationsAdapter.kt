/*
 * Shows popular locations as a list of city names and reports a tapped location back through the
 * constructor callback. The adapter keeps its own list, which setPopularLocations replaces
 * wholesale before redrawing every row, and each row reads that list again at click time.
 */
package valnevik.com.avia.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.databinding.LayoutItemPopularCityBinding
import valnevik.com.util.inflateBinding
import com.valnevik.R
import com.valnevik.database.models.Location

class PopularLocationsAdapter(
    private val onLocationSelected: (location: Location) -> Unit
) : RecyclerView.Adapter<PopularLocationsAdapter.PopularLocationViewHolder>() {

    /**
     * Filled only through setPopularLocations; each row position indexes straight into this list.
     */
    val popularLocations by lazy { ArrayList<Location>() }

    override fun getItemCount() = popularLocations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularLocationViewHolder {
        return PopularLocationViewHolder(parent.inflateBinding(R.layout.layout_item_popular_city))
    }

    override fun onBindViewHolder(holder: PopularLocationViewHolder, position: Int) {
        holder.bindLocation(popularLocations[position])
    }

    fun setPopularLocations(locations: List<Location>) {
        this.popularLocations.clear()
        this.popularLocations.addAll(locations)
        notifyDataSetChanged()
    }

    inner class PopularLocationViewHolder(
        private val binding: LayoutItemPopularCityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindLocation(location: Location) {
            binding.root.setOnClickListener {
                // Looks the item up by the current adapter position rather than the bound
                // location, and skips NO_POSITION, which is reported while a row is being removed.
                if (adapterPosition != RecyclerView.NO_POSITION) onLocationSelected(popularLocations[adapterPosition])
            }

            // alternateName wins when it is non-null, otherwise name is shown.
            binding.cityName.text = location.alternateName ?: location.name
        }
    }
}
