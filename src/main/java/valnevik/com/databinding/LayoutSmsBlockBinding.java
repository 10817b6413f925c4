/*
 * Holds the check box and SMS title views of an inflated layout_sms_block and offers the static
 * ways to inflate it. Every overload ends in inflateInternal with that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnevik.R;

/**
 * Data-binding base for layout_sms_block. The generated Impl supplies the views.
 */
public abstract class LayoutSmsBlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView smsTitleTextView;

  protected LayoutSmsBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.TextView smsTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.smsTitleTextView = smsTitleTextView;
  }

  @NonNull
  public static LayoutSmsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot set to false, so the caller must add the root to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSmsBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmsBlockBinding>inflateInternal(inflater, R.layout.layout_sms_block, null, false, component);
  }

  @NonNull
  public static LayoutSmsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the root is added to the given parent during inflation. If it is
    // false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSmsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSmsBlockBinding>inflateInternal(inflater, R.layout.layout_sms_block, root, attachToRoot, component);
  }
}
