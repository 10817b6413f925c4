/*
 * Binds a layout whose root is itself the fare rule TextView, so bind needs no lookup and both
 * fields reference the same view object.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutFareRuleTextBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView fareRule;

  public LayoutFareRuleTextBinding(@NonNull TextView rootView, @NonNull TextView fareRule) {
    this.rootView = rootView;
    this.fareRule = fareRule;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFareRuleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_fare_rule_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFareRuleTextBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView", despite the annotation;
    // a root that is not a TextView throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView fareRule = (TextView) rootView;

    return new LayoutFareRuleTextBinding((TextView) rootView, fareRule);
  }
}
