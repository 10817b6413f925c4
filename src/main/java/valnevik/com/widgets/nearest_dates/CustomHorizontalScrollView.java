/*
 * Reports each horizontal scroll of this container to an OnRowScrollListener as a delta. Scrolls
 * started through scrollTo are not reported, so a container moved from code does not send that
 * movement back to the listener.
 */
package valnevik.com.widgets.nearest_dates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {
    public boolean blockScrollingGrid;

    public OnRowScrollListener onRowScrollListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRowScrollListener(OnRowScrollListener onRowScrollListener) {
        this.onRowScrollListener = onRowScrollListener;
    }


    @Override
    public void scrollTo(int x, int y) {
        // The flag is raised only during the super call, which reports the change to
        // onScrollChanged synchronously.
        blockScrollingGrid = true;
        super.scrollTo(x, y);
        blockScrollingGrid = false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (onRowScrollListener != null) {
            if (!blockScrollingGrid) {
                // Sends old minus new position. A scroll from 0 to 30 reports -30, which has the
                // same sign as the grid's offsets, which are never positive.
                onRowScrollListener.scrollGridTo(oldl - l, 0);
            }
        }
    }
}
