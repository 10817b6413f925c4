/*
 * Holds typed references to a LinearLayout root and the price and title text views of
 * layout_ticket_additional_product. inflate creates the views and passes them to bind. bind finds
 * both children by id and throws, naming the first missing id, if either is absent.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutTicketAdditionalProductBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  public LayoutTicketAdditionalProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productPrice, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketAdditionalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root matching layout params without
    // attaching it. The manual addView keeps the return value as the inflated root, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ticket_additional_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketAdditionalProductBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order, price then title. Each break leaves id holding the child that
    // was not found.
    missingId: {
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

      // rootView must be a LinearLayout, or this cast throws.
      return new LayoutTicketAdditionalProductBinding((LinearLayout) rootView, productPrice,
          productTitle);
    }
    // For example, if product_price is found but product_title is not, id is R.id.product_title
    // and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
