/*
 * Binds the surcharge modal layout to typed view references. The inflate methods build the view
 * tree from the layout resource and pass its top view to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one that is absent, reporting that id in a
 * NullPointerException. Otherwise it wraps the top view and the found children in a new instance,
 * and getRoot hands back the top view for use as the fragment's content.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentSurchargeModalDataBinding {
  /**
   * Top view of the inflated layout; the other fields are descendants of it, found by id inside
   * bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final LinearLayout pricingLayout;

  @NonNull
  public final TextView totalPrice;

  public FragmentSurchargeModalDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button confirmButton, @NonNull LinearLayout container,
      @NonNull CoordinatorLayout root, @NonNull ImageView dismissImage,
      @NonNull ImageView draggerImage, @NonNull TextView headerTitle,
      @NonNull LinearLayout pricingLayout, @NonNull TextView totalPrice,
      @NonNull TextView totalSum) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dismissImage = dismissImage;
    this.pricingLayout = pricingLayout;
    this.totalPrice = totalPrice;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurchargeModalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurchargeModalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than parent, while
    // parent still supplies layout params; attaching is then done by hand. With attachToParent
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_surcharge_modal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurchargeModalDataBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pricing_layout;
      LinearLayout pricingLayout = rootView.findViewById(id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_sum;
      TextView totalSum = rootView.findViewById(id);
      if (totalSum == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a CoordinatorLayout; that view is passed
      // both as rootView and as root.
      return new FragmentSurchargeModalDataBinding((CoordinatorLayout) rootView, confirmButton,
          container, (CoordinatorLayout) rootView, dismissImage, draggerImage, headerTitle,
          pricingLayout, totalPrice, totalSum);
    }
    // Example: if dismiss_image is absent, the confirm_button and container lookups pass, the
    // third breaks, and the message ends with that view's full resource name, in the form
    // package:id/dismiss_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
