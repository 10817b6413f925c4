/*
 * Wraps the FrameLayout root of layout_item_payment_type, which has no child views bound, and
 * hands it out through getRoot. Both inflate overloads end in bind, which checks for null and
 * casts the view, so an inflated root that is not a FrameLayout fails there with a
 * ClassCastException.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutItemPaymentTypeBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutItemPaymentTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the FrameLayout; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_item_payment_type, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPaymentTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutItemPaymentTypeBinding((FrameLayout) rootView);
  }
}
