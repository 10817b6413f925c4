/*
 * Keeps the old orders screen's views in public final fields assigned by the subclass constructor.
 * These are the coordinator root, a swipe-refresh wrapper, the orders list and two progress bars,
 * one named for pagination. The toolbar argument is accepted but not stored.
 */
package valnevik.com.databinding;

import android.view.View;

public abstract class ActivityOldOrdersBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh;
    public final androidx.recyclerview.widget.RecyclerView ordersView;
    public final android.widget.ProgressBar paginationProgressBar;
    public final android.widget.ProgressBar progress;
    /**
     * Views arrive by position, and both progress bars share a type. Swapping their argument order
     * would still compile but would wire the wrong bar to each field.
     */
    public ActivityOldOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh
        , androidx.recyclerview.widget.RecyclerView ordersView
        , android.widget.ProgressBar paginationProgressBar
        , android.widget.ProgressBar progress
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.ordersView = ordersView;
        this.paginationProgressBar = paginationProgressBar;
        this.progress = progress;
    }
}
