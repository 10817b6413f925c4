/*
 * Bottom sheet that loads a train's route through GetRoutesPresenter and lists its intermediate
 * stations. Two getInstance factories choose the lookup: one stores a journey id, the other a
 * train number and departure date. setupDialog wires the list, adapter, progress bar and close
 * button, then asks the presenter to load by train number and date when both are non-empty, or
 * else by journey id. The presenter answers through onLoadComplete or onLoadError, and both hide
 * the progress bar. onDestroyView releases the presenter before the base teardown.
 */
package valnevik.com.railways.ui.fragment

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment
import valnevik.com.railways.model.response.search.RoutesResponse
import valnevik.com.railways.presenter.GetRoutesPresenter
import valnevik.com.railways.presenter.view.GetRoutesView
import valnevik.com.railways.ui.adapter.RoutesAdapter
import android.os.Bundle
import com.valnevik.R

class RailwaysRouteDialogFragment : BaseBottomSheetDialogFragment(), GetRoutesView {

    private var mRoutesView: RecyclerView? = null
    private var mProgressBar: ProgressBar? = null
    private var mRoutesAdapter: RoutesAdapter? = null

    /**
     * Read from the arguments once, on first access; it is null when the fragment was built by the
     * journey-id factory.
     */
    val trainNumber: String? by lazy {
        arguments!!.getString("train_num", null)
    }
    val departureDate: String? by lazy {
        arguments!!.getString("dep_date", null)
    }
    val presenter: GetRoutesPresenter by lazy {
        GetRoutesPresenter(this)
    }

    override fun getContentView(): View {
        return View.inflate(context, R.layout.layout_railways_route_bottom_sheet, null)
    }

    override fun onLoadComplete(routesResponse: RoutesResponse) {
        mProgressBar?.visibility = View.GONE
        // Only the first journey segment's route is shown. The !! calls throw if the journey or
        // the route is null, and first() throws on an empty segment list.
        mRoutesAdapter?.setStations(routesResponse.data.journey!!.journeySegments.first().journeySegment.route!!.intermediateStations)
    }

    override fun onLoadError(throwable: Throwable) {
        mProgressBar?.visibility = View.GONE
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        mRoutesView = mContentView.findViewById(R.id.routes_list_view)
        mRoutesAdapter = RoutesAdapter()
        mRoutesView?.adapter = mRoutesAdapter
        mProgressBar = mContentView.findViewById(R.id.loading_progress)
        mContentView.findViewById<View>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        // If either value is null or empty, the journey id is used instead. For example, a train
        // number of "" with any date reads journey_id, which must then be present or the !!
        // throws.
        if (trainNumber.isNullOrEmpty() || departureDate.isNullOrEmpty()) {
            presenter.loadRoutes(arguments!!.getString("journey_id")!!)
        } else {
            presenter.loadRoutesNew(trainNumber!!, departureDate!!)
        }
    }

    override fun onDestroyView() {
        // The presenter is released before the base class tears the view down.
        presenter.onDestroy()
        super.onDestroyView()
    }

    companion object {
        fun getInstance(journeyId: String): RailwaysRouteDialogFragment {
            val dialogFragment = RailwaysRouteDialogFragment()
            val arguments = Bundle()
            arguments.putString("journey_id", journeyId)
            dialogFragment.arguments = arguments
            return dialogFragment
        }

        /**
         * bundleOf stores the keys read by the lazy trainNumber and departureDate properties;
         * these keys must stay in step with those reads.
         */
        fun getInstance(trainNumber: String, departureDate: String): RailwaysRouteDialogFragment {
            return RailwaysRouteDialogFragment().apply {
                arguments = bundleOf(
                    "train_num" to trainNumber,
                    "dep_date" to departureDate
                )
            }
        }
    }
}
