/*
 * Finds the adapter position of the first attached RecyclerView child that lies at least partly
 * inside the padded viewport. Measurement is vertical or horizontal depending on which way the
 * layout manager scrolls.
 */
package valnevik.com.util;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPositionHelper {

    public static int getItemCount(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            return 0;
        }
        return layoutManager.getItemCount();
    }

    public static int findFirstVisibleItemPosition(RecyclerView mRecyclerView) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // With completelyVisible set to false, the first child that overlaps the viewport is
        // returned. A null layout manager throws here.
        View child = findOneVisibleChild(layoutManager, 0, layoutManager.getChildCount(), false, true);
        // Returns -1 when no attached child overlaps the viewport.
        return child == null ? -1 : mRecyclerView.getChildAdapterPosition(child);
    }

    /**
     * Scans child indexes from fromIndex toward toIndex, with toIndex excluded, in either
     * direction.
     */
    public static View findOneVisibleChild(RecyclerView.LayoutManager layoutManager, int fromIndex, int toIndex,
                                            boolean completelyVisible, boolean acceptPartiallyVisible) {
        View firstVisible = null;
        OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        int next = toIndex > fromIndex ? 1 : -1;
        for (int i = fromIndex; i != toIndex; i += next) {
            View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // This is a strict overlap test, so a child that only touches a viewport edge does not
            // count.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    }
                    // Remembers the first partly visible child as a fallback for when no child is
                    // fully inside.
                    if (acceptPartiallyVisible && firstVisible == null) {
                        firstVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        return firstVisible;
    }
}
