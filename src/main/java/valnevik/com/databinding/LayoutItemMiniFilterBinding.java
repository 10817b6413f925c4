/*
 * Abstract binding for a quick-filter chip. It exposes the chip's three views and holds one
 * CheckBoxFilterItem. Subclasses decide what setItem does with the item. getItem returns whatever
 * was stored, or null before any call.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One quick-filter chip: its card, label and the mark that unsets it.
 */
public abstract class LayoutItemMiniFilterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView parentView;

  @NonNull
  public final android.widget.TextView labelView;

  @NonNull
  public final android.widget.ImageView unsetView;

  protected valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem mItem;

  public LayoutItemMiniFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView parentView, android.widget.TextView labelView, android.widget.ImageView unsetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentView = parentView;
    this.labelView = labelView;
    this.unsetView = unsetView;
  }

  public abstract void setItem(valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem item);

  public valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem getItem() {
    return mItem;
  }
}
