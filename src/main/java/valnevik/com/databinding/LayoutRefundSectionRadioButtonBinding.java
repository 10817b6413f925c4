/*
 * Binding for a layout whose root is itself a RadioButton, so rootView and radioButton refer to
 * the same view. bind looks up nothing by id; it only checks for null and casts.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutRefundSectionRadioButtonBinding {
  @NonNull
  public final RadioButton rootView;

  @NonNull
  public final RadioButton radioButton;

  public LayoutRefundSectionRadioButtonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundSectionRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_refund_section_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundSectionRadioButtonBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the radio button; a root of any other type throws ClassCastException
    // here.
    RadioButton radioButton = (RadioButton) rootView;

    return new LayoutRefundSectionRadioButtonBinding((RadioButton) rootView, radioButton);
  }
}
