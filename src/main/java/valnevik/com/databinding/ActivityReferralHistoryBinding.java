/*
 * Holds the referral history screen's views as final fields: the coordinator root, the toolbar and
 * its shadow, a swipe-to-refresh container around the list, the empty label and the progress bar.
 * A subclass finds them in the inflated tree and hands them to the constructor, which stores each
 * one once. The superclass receives the binding component, root view and local field count.
 */
package valnevik.com.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the referral history: the refreshable list, its empty label and the progress bar.
 */
public abstract class ActivityReferralHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView referralHistoryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarShadow;

  /**
   * The parameter order fixes which array slot a subclass must pass for each view. Changing the
   * order means changing every caller to match.
   */
  public ActivityReferralHistoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, CoordinatorLayout coordinator, TextView emptyLabel, ProgressBar progressBar, RecyclerView referralHistoryView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.emptyLabel = emptyLabel;
    this.progressBar = progressBar;
    this.referralHistoryView = referralHistoryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }
}
