/*
 * Binds the fragment_calculation_modal_data layout, whose root is a CoordinatorLayout. The layout
 * holds a header title, dismiss and drag images, cancel and confirm controls, total price and sum
 * text, and pricing and voucher containers. inflate builds the tree and passes it to bind. bind
 * looks up twelve children by id, uses the root itself as the dialog argument, and builds the
 * binding only if every lookup succeeds. Callers then read the stored fields to fill in prices and
 * to attach click handling to the controls.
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

public final class FragmentCalculationModalDataBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout pricingLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalSum;

  @NonNull
  public final LinearLayout voucherContainer;

  @NonNull
  public final ImageView voucherInfoImage;

  @NonNull
  public final LinearLayout voucherPricingLayout;

  public FragmentCalculationModalDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView cancelButton, @NonNull Button confirmButton,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout dialog,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull TextView headerTitle, @NonNull LinearLayout pricingLayout,
      @NonNull TextView totalPrice, @NonNull TextView totalSum,
      @NonNull LinearLayout voucherContainer, @NonNull ImageView voucherInfoImage,
      @NonNull LinearLayout voucherPricingLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dismissImage = dismissImage;
    this.headerTitle = headerTitle;
    this.pricingLayout = pricingLayout;
    this.totalPrice = totalPrice;
    this.totalSum = totalSum;
    this.voucherContainer = voucherContainer;
    this.voucherInfoImage = voucherInfoImage;
    this.voucherPricingLayout = voucherPricingLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculationModalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculationModalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment happens through addView only when asked, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_calculation_modal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculationModalDataBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order written. The first null breaks out with id set to that
    // child's identifier, so children after a missing one are never looked up.
    missingId: {
      // cancelButton is typed as TextView, so the layout may use any TextView subclass for it,
      // while confirmButton below must be a Button.
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The dialog argument is the root itself cast to CoordinatorLayout, not a found child. It
      // has no lookup, so it can never trigger the missing-view error, but a root of another type
      // throws ClassCastException here.
      CoordinatorLayout dialog = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = (ImageView) rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = (ImageView) rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.pricing_layout;
      LinearLayout pricingLayout = (LinearLayout) rootView.findViewById(id);
      if (pricingLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_sum;
      TextView totalSum = (TextView) rootView.findViewById(id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      LinearLayout voucherContainer = (LinearLayout) rootView.findViewById(id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucher_info_image;
      ImageView voucherInfoImage = (ImageView) rootView.findViewById(id);
      if (voucherInfoImage == null) {
        break missingId;
      }

      id = R.id.voucher_pricing_layout;
      LinearLayout voucherPricingLayout = (LinearLayout) rootView.findViewById(id);
      if (voucherPricingLayout == null) {
        break missingId;
      }

      // Every argument has passed its null check or is the cast root, which keeps the @NonNull
      // promise on each stored field.
      return new FragmentCalculationModalDataBinding((CoordinatorLayout) rootView, cancelButton,
          confirmButton, container, dialog, dismissImage, draggerImage, headerTitle, pricingLayout,
          totalPrice, totalSum, voucherContainer, voucherInfoImage, voucherPricingLayout);
    }
    // getResourceName returns the full package:type/entry name, so the NullPointerException
    // identifies a layout mismatch by view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
