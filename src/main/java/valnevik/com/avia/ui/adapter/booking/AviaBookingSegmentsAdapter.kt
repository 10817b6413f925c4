/*
 * Lists flight segments for seat selection, switching each row between a button for choosing seats
 * and a block showing seats already chosen. setSegmentDataList copies the given data and redraws
 * all rows. Taps on either view report the row's adapter position to the constructor callback, so
 * the caller maps that position back to its own segment list.
 */
package valnevik.com.avia.ui.adapter.booking

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.avia.model.booking.seats.SegmentData
import valnevik.com.databinding.LayoutItemSegmentBinding
import valnevik.com.util.ViewUtils
import com.valnevik.R

class AviaBookingSegmentsAdapter(
    private val segmentClickListener: (segmentIndex: Int) -> Unit
) : RecyclerView.Adapter<AviaBookingSegmentsAdapter.SegmentViewHolder>() {

    /**
     * Holds a copy of what was last passed to setSegmentDataList; row positions index into it.
     */
    private val mSegmentDataList: ArrayList<SegmentData> =
        ArrayList()

    override fun getItemCount(): Int {
        return mSegmentDataList.size
    }

    fun setSegmentDataList(segmentDataList: List<SegmentData>) {
        mSegmentDataList.clear()
        mSegmentDataList.addAll(segmentDataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder {
        return SegmentViewHolder(
            segmentClickListener, DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_segment, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        holder.bindSegment(mSegmentDataList[position])
    }

    inner class SegmentViewHolder(
        private val segmentClickListener: (segmentInex: Int) -> Unit,
        private val mBinding: LayoutItemSegmentBinding
    ) : RecyclerView.ViewHolder(mBinding.root),
        View.OnClickListener {

        internal fun bindSegment(segmentData: SegmentData) {
            // TextUtils.isEmpty treats both null and "" as empty, so only segments with some seat
            // text show the selected-seats container.
            if (!TextUtils.isEmpty(segmentData.selectedSeats)) {
                ViewUtils.showView(mBinding.selectedSeatsContainer)
                ViewUtils.hideView(mBinding.segmentButton, true)
                mBinding.selectedSeatsContainer.setOnClickListener(this)
            } else {
                ViewUtils.hideView(mBinding.selectedSeatsContainer, true)
                ViewUtils.showView(mBinding.segmentButton)
            }
            // Hands the whole SegmentData to the layout's data binding, which fills the remaining
            // fields.
            mBinding.segmentData = segmentData
            mBinding.segmentButton.setOnClickListener(this)
            // Hides the divider on the last row only; with three segments, position 2 has none.
            mBinding.divider.visibility =
                if (adapterPosition == mSegmentDataList.size - 1) View.GONE else View.VISIBLE
        }

        override fun onClick(view: View) {
            // Reports the position, not the segment, so the receiver must index a list in the same
            // order it passed in.
            segmentClickListener(adapterPosition)
        }
    }

}
