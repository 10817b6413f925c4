/*
 * Abstract binding for a layout holding a single Button, with static inflate helpers that build
 * the concrete binding through the data binding runtime. The shorter overload fills in the default
 * component and delegates to the longer one.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

public abstract class LayoutItemBookButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button bookButton;

  public LayoutItemBookButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bookButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookButton = bookButton;
  }

  /**
   * This uses the default DataBindingComponent from DataBindingUtil. attachToRoot decides whether
   * the inflated view is added to root.
   */
  @NonNull
  public static LayoutItemBookButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes layout_item_book_button to inflateInternal, which inflates that layout and returns the
   * binding registered for it.
   */
  @NonNull
  @Deprecated
  public static LayoutItemBookButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBookButtonBinding>inflateInternal(inflater, R.layout.layout_item_book_button, root, attachToRoot, component);
  }

}
