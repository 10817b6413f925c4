/*
 * Abstract data-binding base that stores the toolbar and fare list for the best-prices screen; a
 * subclass resolves both and passes them here.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The best-prices results screen: the toolbar and the list of cheap fares.
 */
public abstract class ActivityBestPricesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bestPriceList;

  /**
   * The implementation fills toolbar from slot 1 and bestPriceList from slot 2.
   */
  public ActivityBestPricesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView bestPriceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.bestPriceList = bestPriceList;
  }
}
