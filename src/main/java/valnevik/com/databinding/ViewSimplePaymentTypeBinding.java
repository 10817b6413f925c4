/*
 * Binds the simple payment type card. bind checks four children in order (expanded layout, icon,
 * label, promo text) and builds the binding, while inflate and getRoot wrap that for callers. The
 * card root is exposed twice, as rootView and as simpleContainer, so code may use either name for
 * the same view.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for the view_simple_payment_type.xml layout file.
 */
public final class ViewSimplePaymentTypeBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final ImageView paymentTypeIcon;

  @NonNull
  public final TextView paymentTypeLabel;

  @NonNull
  public final TextView promoText;

  /**
   * Always the same object as rootView; bind takes it from the root itself instead of searching by
   * ID.
   */
  @NonNull
  public final MaterialCardView simpleContainer;

  public ViewSimplePaymentTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout expandedLayout, @NonNull ImageView paymentTypeIcon,
      @NonNull TextView paymentTypeLabel, @NonNull TextView promoText,
      @NonNull MaterialCardView simpleContainer) {
    this.rootView = rootView;
    this.expandedLayout = expandedLayout;
    this.paymentTypeIcon = paymentTypeIcon;
    this.paymentTypeLabel = paymentTypeLabel;
    this.promoText = promoText;
    this.simpleContainer = simpleContainer;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimplePaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when attachToParent is true, which needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.view_simple_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimplePaymentTypeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.expandedLayout;
      LinearLayout expandedLayout = rootView.findViewById(id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_icon;
      ImageView paymentTypeIcon = rootView.findViewById(id);
      if (paymentTypeIcon == null) {
        break missingId;
      }

      id = R.id.payment_type_label;
      TextView paymentTypeLabel = rootView.findViewById(id);
      if (paymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = rootView.findViewById(id);
      if (promoText == null) {
        break missingId;
      }

      // No lookup or null check here because the container is the root, so it cannot be missing.
      // The cast fails only if the root is not a MaterialCardView.
      MaterialCardView simpleContainer = (MaterialCardView) rootView;

      return new ViewSimplePaymentTypeBinding((MaterialCardView) rootView, expandedLayout,
          paymentTypeIcon, paymentTypeLabel, promoText, simpleContainer);
    }
    // Reached only through a break, with id still holding the last ID tried. For example, a
    // missing promo_text leaves id at R.id.promo_text, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
