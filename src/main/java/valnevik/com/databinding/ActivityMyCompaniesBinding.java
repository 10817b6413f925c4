/*
 * Exposes the my companies screen's swipe-refresh layout, company list, add button and progress
 * bar as final fields. The constructor stores each given view and passes the root, binding
 * component and local field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_my_companies.xml.
 */
public abstract class ActivityMyCompaniesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView companiesList;

  @NonNull
  public final android.widget.Button btnAddCompany;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * No parameter type here is a subtype of another, so a subclass that passes the views out of
   * order fails to compile.
   */
  public ActivityMyCompaniesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutSwipeRefresh, androidx.recyclerview.widget.RecyclerView companiesList, android.widget.Button btnAddCompany, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.companiesList = companiesList;
    this.btnAddCompany = btnAddCompany;
    this.progressBar = progressBar;
  }
}
