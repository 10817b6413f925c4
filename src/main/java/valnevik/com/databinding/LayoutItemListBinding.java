/*
 * Abstract base for a list-row binding that holds one SimpleListItem. Subclasses implement
 * setListItem to store it and schedule the text update. getListItem returns whatever was last set,
 * which may be null.
 */
package valnevik.com.databinding;

import valnevik.com.common.model.SimpleListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A list row; shows the item title.
 */
public abstract class LayoutItemListBinding extends ViewDataBinding {


  public SimpleListItem mListItem;

  public LayoutItemListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  public abstract void setListItem(@Nullable SimpleListItem listItem);

  @Nullable
  public SimpleListItem getListItem() {
    return mListItem;
  }
}
