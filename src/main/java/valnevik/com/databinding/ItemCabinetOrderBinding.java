/*
 * Holds the views of an item_cabinet_order row: texts for the order number, status and passengers,
 * a copy image, and a container for the order's flights. inflate builds the row detached, adds it
 * to parent only on request, and then passes it to bind. bind looks up the five child IDs in order
 * and throws a NullPointerException naming the first one not found. Every field of a returned
 * holder therefore refers to a found view.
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

public final class ItemCabinetOrderBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final LinearLayout orderFlightsContainer;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPassengers;

  @NonNull
  public final TextView orderStatus;

  public ItemCabinetOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView copyImage,
      @NonNull LinearLayout orderFlightsContainer, @NonNull TextView orderNumber,
      @NonNull TextView orderPassengers, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.copyImage = copyImage;
    this.orderFlightsContainer = orderFlightsContainer;
    this.orderNumber = orderNumber;
    this.orderPassengers = orderPassengers;
    this.orderStatus = orderStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself, which bind then searches.
    View root = inflater.inflate(R.layout.item_cabinet_order, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the lookup that returned null. For example, a row without
    // order_status passes four lookups and reports order_status.
    missingId: {
      id = R.id.copy_image;
      // A view with this ID that is not an ImageView throws a ClassCastException instead of the
      // missing-view error.
      ImageView copyImage = (ImageView) rootView.findViewById(id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.order_flights_container;
      LinearLayout orderFlightsContainer = (LinearLayout) rootView.findViewById(id);
      if (orderFlightsContainer == null) {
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

      // Reached only when all five children were found. The root must be a LinearLayout for this
      // cast.
      return new ItemCabinetOrderBinding((LinearLayout) rootView, copyImage, orderFlightsContainer,
          orderNumber, orderPassengers, orderStatus);
    }
    // The resource name, rather than the integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
