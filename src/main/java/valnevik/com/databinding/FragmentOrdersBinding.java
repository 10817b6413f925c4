/*
 * Declares the three views of the orders layout used with data binding, a swipe-refresh root, the
 * orders RecyclerView and a ProgressBar. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and then stores the views; no variable setters are
 * declared.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView ordersView;

  @NonNull
  public final ProgressBar progress;

  public FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutSwipeRefresh, RecyclerView ordersView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.ordersView = ordersView;
    this.progress = progress;
  }
}
