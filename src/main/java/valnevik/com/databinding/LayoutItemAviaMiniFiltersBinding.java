/*
 * Base binding that keeps one RecyclerView, miniFiltersRecycler, received from the subclass
 * constructor after the super call to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The quick-filters row above the results: a horizontal list of filter chips.
 */
public abstract class LayoutItemAviaMiniFiltersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView miniFiltersRecycler;

  public LayoutItemAviaMiniFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView miniFiltersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miniFiltersRecycler = miniFiltersRecycler;
  }
}
