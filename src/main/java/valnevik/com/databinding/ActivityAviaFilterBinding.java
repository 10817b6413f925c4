/*
 * Abstract data-binding base that only keeps seven view references for the flight filter screen. A
 * subclass resolves the views and passes them in, and the component, root and local field count go
 * to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_avia_filter.xml: the flight filter screen, its toolbar, list of filter sections and the reset and apply buttons.
 */
public abstract class ActivityAviaFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button applyButton;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView filterParamsView;

  @NonNull
  public final android.widget.TextView logoView;

  @NonNull
  public final android.widget.Button resetButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout toolbarShadow;

  /**
   * Parameters follow alphabetical field order, from applyButton to toolbarShadow, so any subclass
   * must pass its views in exactly this sequence. Swapping two views of the same type, such as the
   * two Buttons, would compile but bind the wrong widget.
   */
  public ActivityAviaFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button applyButton, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, androidx.recyclerview.widget.RecyclerView filterParamsView, android.widget.TextView logoView, android.widget.Button resetButton, androidx.appcompat.widget.Toolbar toolbar, android.widget.FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.coordinator = coordinator;
    this.filterParamsView = filterParamsView;
    this.logoView = logoView;
    this.resetButton = resetButton;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }
}
