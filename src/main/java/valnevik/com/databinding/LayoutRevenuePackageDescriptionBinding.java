/*
 * Binding for a layout whose root is a single TextView, so rootView and packageDescription refer
 * to the same view. inflate builds it, and bind only checks for null and casts the root.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutRevenuePackageDescriptionBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView packageDescription;

  public LayoutRevenuePackageDescriptionBinding(@NonNull TextView rootView,
      @NonNull TextView packageDescription) {
    this.rootView = rootView;
    this.packageDescription = packageDescription;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRevenuePackageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_revenue_package_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRevenuePackageDescriptionBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException with the message "rootView" before the cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as the description text; a root that is not a TextView throws
    // ClassCastException.
    TextView packageDescription = (TextView) rootView;

    return new LayoutRevenuePackageDescriptionBinding((TextView) rootView, packageDescription);
  }
}
