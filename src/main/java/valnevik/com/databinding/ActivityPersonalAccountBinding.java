/*
 * Holds the personal account screen's swipe-to-refresh container, company list, replenish button
 * and progress bar as final fields. A subclass locates these views in the inflated tree and passes
 * them to the constructor in parameter order. The constructor stores each view once and hands the
 * binding component, root and local field count to the superclass.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_personal_account.xml.
 */
public abstract class ActivityPersonalAccountBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView companyList;

  @NonNull
  public final android.widget.Button btnReplenish;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  public ActivityPersonalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh, androidx.recyclerview.widget.RecyclerView companyList, android.widget.Button btnReplenish, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.companyList = companyList;
    this.btnReplenish = btnReplenish;
    this.progressBar = progressBar;
  }
}
