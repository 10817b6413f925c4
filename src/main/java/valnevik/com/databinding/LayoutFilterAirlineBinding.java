/*
 * Binds a layout whose root is the airline CheckBox itself; bind performs no id lookup, so
 * rootView and airlineCheckBox always refer to the same object.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutFilterAirlineBinding {
  @NonNull
  public final CheckBox rootView;

  @NonNull
  public final CheckBox airlineCheckBox;

  public LayoutFilterAirlineBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox airlineCheckBox) {
    this.rootView = rootView;
    this.airlineCheckBox = airlineCheckBox;
  }

  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterAirlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout parameters. When attachToParent is true, the
    // CheckBox is added to parent afterwards, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_airline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterAirlineBinding bind(@NonNull View rootView) {
    // A null root is rejected with NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CheckBox.
    CheckBox airlineCheckBox = (CheckBox) rootView;

    return new LayoutFilterAirlineBinding((CheckBox) rootView, airlineCheckBox);
  }
}
