/*
 * Abstract binding that holds a RecyclerView, a Button and a TextView, all final and supplied once
 * by a subclass that maps them from the inflated layout.
 */
package valnevik.com.databinding;

import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A multiple-choice bottom sheet: title, list and the continue button.
 */
public abstract class LayoutMultiSelectBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ancillaryList;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow alphabetical field order, which differs from the slot numbers the subclass
   * assigns, so callers must keep this sequence.
   */
  public LayoutMultiSelectBottomSheetBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, RecyclerView ancillaryList, Button continueButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ancillaryList = ancillaryList;
    this.continueButton = continueButton;
    this.titleView = titleView;
  }
}
