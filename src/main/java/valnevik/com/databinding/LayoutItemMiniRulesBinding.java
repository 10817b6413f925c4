/*
 * Abstract binding for one mini-rule row. It exposes the row's description LinearLayout, two
 * bindable values (a title string and a last-index flag), and static inflate factories. The
 * subclass setters store each value, notify listeners and request a rebind. The getters return the
 * stored value, which is null until set. The non-deprecated inflate methods pass the default
 * binding component to the deprecated ones, which inflate layout_item_mini_rules through
 * ViewDataBinding.inflateInternal.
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
 * Data-binding base for layout_item_mini_rules. The generated Impl supplies the views and the setters.
 */
public abstract class LayoutItemMiniRulesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout miniRuleDescriptionLayout;

  @Bindable
  protected java.lang.String mMiniRuleTitle;

  /**
   * Null is allowed here; the subclass unboxes null as false.
   */
  @Bindable
  protected java.lang.Boolean mIsLastIndex;

  protected LayoutItemMiniRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout miniRuleDescriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miniRuleDescriptionLayout = miniRuleDescriptionLayout;
  }

  public abstract void setMiniRuleTitle(@Nullable java.lang.String miniRuleTitle);

  @Nullable
  public java.lang.String getMiniRuleTitle() {
    return mMiniRuleTitle;
  }

  public abstract void setIsLastIndex(@Nullable java.lang.Boolean isLastIndex);

  @Nullable
  public java.lang.Boolean getIsLastIndex() {
    return mIsLastIndex;
  }

  @NonNull
  public static LayoutItemMiniRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is not attached to any parent, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMiniRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMiniRulesBinding>inflateInternal(inflater, R.layout.layout_item_mini_rules, null, false, component);
  }

  @NonNull
  public static LayoutItemMiniRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params. When attachToRoot is also true, the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMiniRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMiniRulesBinding>inflateInternal(inflater, R.layout.layout_item_mini_rules, root, attachToRoot, component);
  }
}
