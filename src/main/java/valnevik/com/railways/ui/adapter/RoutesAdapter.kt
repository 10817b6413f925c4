/*
 * Lists the intermediate stations of one route, one row per station. setStations replaces the
 * whole list, and each row is filled through a generated data-binding class, not through
 * findViewById.
 */
package valnevik.com.railways.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import valnevik.com.databinding.LayoutItemRouteBinding
import valnevik.com.railways.model.search.IntermediateStation
import valnevik.com.railways.model.search.IntermediateStationObject

import com.valnevik.R

class RoutesAdapter : RecyclerView.Adapter<RoutesAdapter.RouteViewHolder>() {

    val mStationObjects: MutableList<IntermediateStationObject> = mutableListOf()

    /**
     * Clears the old stations and copies in the new ones, then redraws every row; passing an empty
     * list empties the screen.
     */
    fun setStations(intermediateStationObjects: List<IntermediateStationObject>) {
        mStationObjects.clear()
        mStationObjects.addAll(intermediateStationObjects)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RouteViewHolder = RouteViewHolder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_item_route, parent, false
        )
    )

    override fun getItemCount(): Int = mStationObjects.size

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        // Each row binds only the inner station object of its wrapper.
        holder.bindStation(mStationObjects[position].intermediateStation)
    }

    inner class RouteViewHolder(val mBinding: LayoutItemRouteBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindStation(intermediateStation: IntermediateStation) {
            mBinding.station = intermediateStation
            // Applies the binding now instead of on the next frame, so the recycled row is
            // measured with this station's data, not the previous one.
            mBinding.executePendingBindings()
        }
    }
}
