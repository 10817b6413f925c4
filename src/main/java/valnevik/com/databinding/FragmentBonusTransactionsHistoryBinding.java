/*
 * Abstract data-binding holder for a transactions list that has swipe-to-refresh and a progress
 * bar, with each view exposed as a field.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentBonusTransactionsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView transactionsList;

  /**
   * Every view argument is stored; the first three go to ViewDataBinding.
   */
  public FragmentBonusTransactionsHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout layoutSwipeRefresh, ProgressBar progressBar,
      RecyclerView transactionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.progressBar = progressBar;
    this.transactionsList = transactionsList;
  }
}
