/*
 * Abstract binding for the loan switch layout. It exposes the layout's one
 * CardSegmentedControlWidget and provides static factories that inflate the layout and return its
 * binding. The two non-deprecated inflate methods delegate to the deprecated ones with the default
 * binding component. The deprecated ones pass the layout id to ViewDataBinding.inflateInternal.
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
 * Data-binding base for layout_item_loan_switch. The generated Impl supplies the views.
 */
public abstract class LayoutItemLoanSwitchBinding extends ViewDataBinding {
  @NonNull
  public final com.galnemex.views.CardSegmentedControlWidget loanControlView;

  protected LayoutItemLoanSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galnemex.views.CardSegmentedControlWidget loanControlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loanControlView = loanControlView;
  }

  @NonNull
  public static LayoutItemLoanSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLoanSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemLoanSwitchBinding>inflateInternal(inflater, R.layout.layout_item_loan_switch, null, false, component);
  }

  @NonNull
  public static LayoutItemLoanSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view. When attachToRoot is also
    // true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLoanSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemLoanSwitchBinding>inflateInternal(inflater, R.layout.layout_item_loan_switch, root, attachToRoot, component);
  }
}
