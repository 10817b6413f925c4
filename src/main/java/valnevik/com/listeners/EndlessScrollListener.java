/*
 * Scroll listener that asks its Listener to load more items when the list nears its end. On each
 * scroll it compares the total item count, the visible children and the first visible position.
 * Nothing happens until setListener supplies a Listener.
 */
package valnevik.com.listeners;

import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.util.RecyclerViewPositionHelper;

public class EndlessScrollListener<T extends EndlessScrollListener.Listener> extends RecyclerView.OnScrollListener {

    public int visibleThreshold;

    public T mListener;

    public EndlessScrollListener() {
        this(5);
    }

    public EndlessScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (mListener == null) return;
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = RecyclerViewPositionHelper.getItemCount(recyclerView.getLayoutManager());
        int pastVisiblesItems = RecyclerViewPositionHelper.findFirstVisibleItemPosition(recyclerView);

        // With threshold 5, 50 items, 10 visible and first visible 35 give 40 <= 40, so loading
        // fires; it fires again on each later scroll while this still holds.
        if ((totalItemCount - visibleItemCount) <= (pastVisiblesItems + visibleThreshold)) {
            mListener.onNeedToLoadMore();
        }
    }

    public EndlessScrollListener setListener(T listener) {
        this.mListener = listener;
        return this;
    }

    public interface Listener {
        void onNeedToLoadMore();
    }
}
