/*
 * Wraps an item_ticket_products layout in a holder with its linear root and the products_layout
 * container, built by bind only after it checks that the container exists.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemTicketProductsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout productsLayout;

  public ItemTicketProductsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productsLayout) {
    this.rootView = rootView;
    this.productsLayout = productsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; with attachToParent true it must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_ticket_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.products_layout;
      LinearLayout productsLayout = rootView.findViewById(id);
      if (productsLayout == null) {
        break missingId;
      }

      return new ItemTicketProductsBinding((LinearLayout) rootView, productsLayout);
    }
    // getResourceName turns the failed id into its full resource name for the message; an id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
