/*
 * Builds a holder for the fragment_revenue_product_details layout that exposes its action button,
 * dismiss image and the three product text views. The inflate overloads inflate the layout
 * detached, optionally add it to the given parent, and delegate to bind. bind also accepts a root
 * that was inflated elsewhere. It checks six required pieces in order: the action button, the
 * CoordinatorLayout root cast, the dismiss image, the drag image, then description, price and
 * title. The first missing child ends binding with an exception that carries its resource name.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentRevenueProductDetailsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  /**
   * In bind, rootView and rootLayout are the same object, and only rootView is stored. The drag
   * image is accepted here but not kept in a field.
   */
  public FragmentRevenueProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull TextView productDescription, @NonNull TextView productPrice,
      @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dismissImage = dismissImage;
    this.productDescription = productDescription;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevenueProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevenueProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent. The root is
    // added manually afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revenue_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevenueProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves the failing ID
    // available for the message below.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast right after the first lookup. A non-CoordinatorLayout root therefore
      // fails with ClassCastException, even if later children such as product_title are also
      // absent.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      // The drag image is required for binding to succeed, though no field retains it.
      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = rootView.findViewById(id);
      if (productTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rootLayout.
      return new FragmentRevenueProductDetailsBinding((CoordinatorLayout) rootView, actionButton,
          rootLayout, dismissImage, draggerImage, productDescription, productPrice, productTitle);
    }
    // getResourceName turns an ID into its package:type/entry name. For example, a missing title
    // would produce a message that ends with the product_title entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
