/*
 * Binds the item_cabinet_order_details_header layout: a LinearLayout root with a document
 * AppCompatButton and three TextViews for the order number, passengers and status. inflate creates
 * the tree from the resource and delegates to bind. bind looks the four children up by id in a
 * fixed order and either returns a holder with final references or throws on the first child it
 * cannot find.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.valnevik.R;

public final class ItemCabinetOrderDetailsHeaderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton documentButton;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPassengers;

  @NonNull
  public final TextView orderStatus;

  public ItemCabinetOrderDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton documentButton, @NonNull TextView orderNumber,
      @NonNull TextView orderPassengers, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.documentButton = documentButton;
    this.orderNumber = orderNumber;
    this.orderPassengers = orderPassengers;
    this.orderStatus = orderStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned and parent only supplies layout
    // params. Attaching then happens explicitly, and it fails with NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup exit to the shared error path. Example: if
    // order_passengers is missing, the document_button and order_number lookups succeed, id is set
    // to order_passengers, and the break skips the remaining lookups and the return.
    missingId: {
      id = R.id.document_button;
      AppCompatButton documentButton = (AppCompatButton) rootView.findViewById(id);
      if (documentButton == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = (TextView) rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_passengers;
      TextView orderPassengers = (TextView) rootView.findViewById(id);
      if (orderPassengers == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemCabinetOrderDetailsHeaderBinding((LinearLayout) rootView, documentButton,
          orderNumber, orderPassengers, orderStatus);
    }
    // id is the last identifier tried, which is the missing one, so the message names exactly one
    // view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
