/*
 * Reports each vertical scroll of this container to an OnRowScrollListener as a delta. Scrolls
 * started through scrollTo are not reported, so a container moved from code does not send that
 * movement back to the listener.
 */
package valnevik.com.widgets.nearest_dates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public boolean blockScrollingGrid;

    public OnRowScrollListener onRowScrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRowScrollListener(OnRowScrollListener onRowScrollListener) {
        this.onRowScrollListener = onRowScrollListener;
    }


    @Override
    public void scrollTo(int x, int y) {
        // The flag covers only the super call, during which the scroll change reaches
        // onScrollChanged synchronously.
        blockScrollingGrid = true;
        super.scrollTo(x, y);
        blockScrollingGrid = false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (onRowScrollListener != null) {
            if (!blockScrollingGrid) {
                // Sends only a vertical delta, old minus new. Scrolling from 0 down to 40 reports
                // -40, matching the grid's offsets, which are never positive.
                onRowScrollListener.scrollGridTo(0, oldt - t);
            }
        }
    }
}
