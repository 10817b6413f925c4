/*
 * Base type for the sectioned list bottom sheet binding. It stores the three views found in the
 * layout and declares no variables, so nothing is bound into them from data.
 */
package valnevik.com.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A bottom sheet with a sectioned list, its title and close button.
 */
public abstract class LayoutSectionedListBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located by the subclass; this constructor only keeps them.
   */
  public LayoutSectionedListBottomSheetBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ImageView closeView, RecyclerView itemsList, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.itemsList = itemsList;
    this.title = title;
  }
}
