/*
 * Binding for a revenue package row under a LinearLayout root: action image, description layout,
 * discount, old price, price and title texts, and a radio button. inflate builds the layout and
 * calls bind. bind looks up all seven children by id in field order. It returns a binding only if
 * every lookup succeeds, and otherwise throws with the first missing view's name.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutRevenuePackageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView packageActionView;

  @NonNull
  public final LinearLayout packageDescriptionLayout;

  @NonNull
  public final TextView packageDiscount;

  @NonNull
  public final TextView packageOldPrice;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final RadioButton packageRadioButton;

  @NonNull
  public final TextView packageTitle;

  /**
   * Only stores the given views, in parameter order, without checks; bind is what makes sure none
   * is null.
   */
  public LayoutRevenuePackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView packageActionView, @NonNull LinearLayout packageDescriptionLayout,
      @NonNull TextView packageDiscount, @NonNull TextView packageOldPrice,
      @NonNull TextView packagePrice, @NonNull RadioButton packageRadioButton,
      @NonNull TextView packageTitle) {
    this.rootView = rootView;
    this.packageActionView = packageActionView;
    this.packageDescriptionLayout = packageDescriptionLayout;
    this.packageDiscount = packageDiscount;
    this.packageOldPrice = packageOldPrice;
    this.packagePrice = packagePrice;
    this.packageRadioButton = packageRadioButton;
    this.packageTitle = packageTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRevenuePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.layout_revenue_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRevenuePackageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run from package_action_view to package_title. The first null result sets id and
    // leaves the block, so later views are not looked up.
    missingId: {
      ImageView packageActionView = rootView.findViewById(R.id.package_action_view);
      if (packageActionView == null) {
        id = R.id.package_action_view;
        break missingId;
      }

      LinearLayout packageDescriptionLayout = rootView.findViewById(R.id.package_description_layout);
      if (packageDescriptionLayout == null) {
        id = R.id.package_description_layout;
        break missingId;
      }

      TextView packageDiscount = rootView.findViewById(R.id.package_discount);
      if (packageDiscount == null) {
        id = R.id.package_discount;
        break missingId;
      }

      TextView packageOldPrice = rootView.findViewById(R.id.package_old_price);
      if (packageOldPrice == null) {
        id = R.id.package_old_price;
        break missingId;
      }

      TextView packagePrice = rootView.findViewById(R.id.package_price);
      if (packagePrice == null) {
        id = R.id.package_price;
        break missingId;
      }

      // The radio button is found by id inside the row, unlike the radio-button binding, whose
      // root is the button itself.
      RadioButton packageRadioButton = rootView.findViewById(R.id.package_radio_button);
      if (packageRadioButton == null) {
        id = R.id.package_radio_button;
        break missingId;
      }

      TextView packageTitle = rootView.findViewById(R.id.package_title);
      if (packageTitle == null) {
        id = R.id.package_title;
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRevenuePackageBinding((LinearLayout) rootView, packageActionView,
          packageDescriptionLayout, packageDiscount, packageOldPrice, packagePrice,
          packageRadioButton, packageTitle);
    }
    // The exception message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
