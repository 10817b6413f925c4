/*
 * Shows flight segments as a horizontally scrolling row of data-bound tabs and tracks which one is
 * selected. Every change to the list or the selection rebuilds all tabs through init(), marking
 * only the tab at mSelectedSegmentIndex. A tab click maps the clicked view's tag to a segment by
 * flight number, then updates the index, scrolls, rebuilds and notifies the listener.
 * setSelectedSegmentIndex does the same steps without notifying.
 */
package valnevik.com.widgets.seatmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import valnevik.com.avia.model.booking.seats.SegmentData;
import valnevik.com.databinding.LayoutItemSegmentTabBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentsTabView extends LinearLayout implements View.OnClickListener {

    public LinearLayout mSegmentsLayout;

    public HorizontalScrollView mHorizontalScrollView;

    /**
     * Defaults to 0 and is not checked against the list size, so an index past the end leaves no
     * tab marked.
     */
    public int mSelectedSegmentIndex;

    public List<SegmentData> mSegmentDataList;

    public OnSegmentSelectedListener mOnSegmentSelectedListener;

    public SegmentsTabView(Context context) {
        super(context);
        onCreate(context);
    }

    public SegmentsTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public SegmentsTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public final void onCreate(Context context) {
        inflate(context, R.layout.layout_segments_tab, this);
        mSegmentsLayout = findViewById(R.id.segments_layout);
        mHorizontalScrollView = findViewById(R.id.scroll_view);
        mSegmentDataList = new ArrayList<>();
        // The list is still empty here, so this call only clears the layout.
        init();
    }

    public final void init() {
        mSegmentsLayout.removeAllViews();

        for (int i = 0; i < mSegmentDataList.size(); i++) {
            // Inflated with no parent and not attached; the root view is added to mSegmentsLayout
            // by hand below.
            LayoutItemSegmentTabBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.layout_item_segment_tab, null, false);
            binding.setSegmentData(mSegmentDataList.get(i));
            // Only the selected tab gets setIsSelected(true), and every tab is freshly inflated on
            // each rebuild.
            if (i == mSelectedSegmentIndex) {
                binding.setIsSelected(true);
            }
            binding.getRoot().setOnClickListener(this);
            mSegmentsLayout.addView(binding.getRoot());
        }
    }

    public void setSegmentDataList(List<SegmentData> segmentDataList) {
        mSegmentDataList.clear();
        // Copies the entries into the owned list, so later changes to the caller's list reach the
        // tabs only when this is called again.
        mSegmentDataList.addAll(segmentDataList);
        init();
    }

    @Override
    public void onClick(View view) {
        // Expects each tab root to carry its segment's flight number as a String tag; a tag of
        // another type throws ClassCastException.
        String segmentId = (String) view.getTag();
        onTabSelected(segmentId);
    }

    public final void onTabSelected(String segmentId) {
        for (int i = 0; i < mSegmentDataList.size(); i++) {
            // If no flight number matches, the previous index stays; if several match, the last
            // one wins.
            if (mSegmentDataList.get(i).getFlightNumber().equals(segmentId)) {
                mSelectedSegmentIndex = i;
            }
        }
        // index + 1 >= 3 means indices 0 and 1 scroll fully left and index 2 or higher scrolls
        // fully right.
        mHorizontalScrollView.fullScroll(mSelectedSegmentIndex + 1 >= 3 ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
        init();
        if (mOnSegmentSelectedListener != null) {
            mOnSegmentSelectedListener.onSegmentSelected(mSelectedSegmentIndex);
        } else {
            // Thrown after the tabs have already been rebuilt with the new selection.
            throw new IllegalStateException("SegmentSelectedListener cannot be null");
        }
    }

    public void setOnSegmentSelectedListener(OnSegmentSelectedListener onSegmentSelectedListener) {
        this.mOnSegmentSelectedListener = onSegmentSelectedListener;
    }

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int segmentIndex);
    }

    public void setSelectedSegmentIndex(int selectedSegmentIndex) {
        this.mSelectedSegmentIndex = selectedSegmentIndex;
        // Same scroll rule as onTabSelected, but the listener is not called.
        mHorizontalScrollView.fullScroll(selectedSegmentIndex + 1 >= 3 ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
        init();
    }
}
