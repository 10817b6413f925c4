/*
 * Holds the three views of a list placeholder as final fields, set once by the constructor. A
 * frame container holds the message text view, and a separate linear container serves the
 * no-internet state.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_empty_placeholher.xml: the empty-list and no-internet placeholders.
 */
public abstract class LayoutItemEmptyPlaceholherBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout emptyContainer;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final android.widget.LinearLayout noInternetContainer;

  /**
   * The base class gets only component, root and local field count; the three views are stored as
   * passed.
   */
  public LayoutItemEmptyPlaceholherBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout emptyContainer, android.widget.TextView emptyText, android.widget.LinearLayout noInternetContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.noInternetContainer = noInternetContainer;
  }
}
