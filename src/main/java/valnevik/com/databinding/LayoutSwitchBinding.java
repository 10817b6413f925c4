/*
 * Declares the data-binding base for a two-option switch. It holds a background view, a divider,
 * and a label and a selection marker view for each of the female and male options. It only stores
 * the views it receives, and subclasses decide which mapped slot feeds each one.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSwitchBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView femaleLabel;

  @NonNull
  public final View femaleSelected;

  @NonNull
  public final TextView maleLabel;

  @NonNull
  public final View maleSelected;

  public LayoutSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, View divider, TextView femaleLabel, View femaleSelected, TextView maleLabel,
      View maleSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.divider = divider;
    this.femaleLabel = femaleLabel;
    this.femaleSelected = femaleSelected;
    this.maleLabel = maleLabel;
    this.maleSelected = maleSelected;
  }
}
