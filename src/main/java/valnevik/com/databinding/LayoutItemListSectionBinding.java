/*
 * Abstract binding that holds two views of a section layout: its title TextView and its nested
 * RecyclerView. Both are set once by the constructor and are never null. It declares no data
 * variables.
 */
package valnevik.com.databinding;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A titled section with its own list.
 */
public abstract class LayoutItemListSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView title;

  public LayoutItemListSectionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, RecyclerView itemsList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.title = title;
  }
}
