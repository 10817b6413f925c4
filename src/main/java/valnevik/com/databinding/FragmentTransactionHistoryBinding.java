/*
 * Declares the typed view references for the transaction history screen on top of the data binding
 * base class. A subclass resolves the swipe-refresh container, the progress bar and the list, then
 * passes them to the constructor. The constructor forwards the binding component, root view and
 * observable field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * _localFieldCount is how many observable fields the base class tracks for this binding.
   */
  public FragmentTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutSwipeRefresh, ProgressBar progressBar, RecyclerView transactionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.progressBar = progressBar;
    this.transactionsList = transactionsList;
  }
}
