/*
 * Base binding for the airline-logo item, holding a single ImageView, with static factories that
 * inflate the layout through ViewDataBinding.inflateInternal. The two overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones that take
 * it explicitly. Whether the inflated root is attached is decided by the caller's attachToRoot
 * flag.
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
 * Data-binding base for layout_item_airline_logo. The generated Impl supplies the views.
 */
public abstract class LayoutItemAirlineLogoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView logoView;

  protected LayoutItemAirlineLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView logoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
  }

  @NonNull
  public static LayoutItemAirlineLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAirlineLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attaching, so the inflated root stays detached and its
    // XML layout parameters are not applied against any parent.
    return ViewDataBinding.<LayoutItemAirlineLogoBinding>inflateInternal(inflater, R.layout.layout_item_airline_logo, null, false, component);
  }

  @NonNull
  public static LayoutItemAirlineLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the detached form but with a parent; when attachToRoot is true the root is added to
    // it during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAirlineLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAirlineLogoBinding>inflateInternal(inflater, R.layout.layout_item_airline_logo, root, attachToRoot, component);
  }
}
