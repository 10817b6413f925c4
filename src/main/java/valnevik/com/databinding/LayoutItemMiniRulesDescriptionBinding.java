/*
 * Declares the description property for one rules-description item and the inflate entry points
 * for its layout. The setter is abstract: the subclass stores the value into mDescription and
 * schedules a rebind, and getDescription reads that field back. Each inflate overload ends in
 * inflateInternal with the same layout resource, so all of them return this binding type.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Data-binding base for layout_item_mini_rules_description. The generated Impl supplies the views and the setters.
 */
public abstract class LayoutItemMiniRulesDescriptionBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setDescription, or null before any call; getDescription returns
   * it unchanged.
   */
  @Bindable
  protected java.lang.String mDescription;

  protected LayoutItemMiniRulesDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDescription(@Nullable java.lang.String description);

  @Nullable
  public java.lang.String getDescription() {
    return mDescription;
  }

  @NonNull
  public static LayoutItemMiniRulesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMiniRulesDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMiniRulesDescriptionBinding>inflateInternal(inflater, R.layout.layout_item_mini_rules_description, null, false, component);
  }

  @NonNull
  public static LayoutItemMiniRulesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMiniRulesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMiniRulesDescriptionBinding>inflateInternal(inflater, R.layout.layout_item_mini_rules_description, root, attachToRoot, component);
  }
}
