/*
 * Base binding for a layout that exposes no views and no variables. It only forwards its arguments
 * to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_rating.xml.
 */
public abstract class LayoutItemRatingBinding extends ViewDataBinding {
  public LayoutItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
