/*
 * Binds the item_cabinet_order_details_booking layout into one holder: a LinearLayout root, a
 * nested LinearLayout and a provider_reference TextView. inflate builds the tree from the layout
 * resource and hands the root to bind. bind can also be called directly on a tree inflated
 * elsewhere, and it throws if either child is absent.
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

public final class ItemCabinetOrderDetailsBookingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookingFlightsLayout;

  @NonNull
  public final TextView providerReference;

  public ItemCabinetOrderDetailsBookingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookingFlightsLayout, @NonNull TextView providerReference) {
    this.rootView = rootView;
    this.bookingFlightsLayout = bookingFlightsLayout;
    this.providerReference = providerReference;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the inflated root instead of parent, and bind needs that root.
    // An attachToParent of true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsBookingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both children are missing, id
    // still holds booking_flights_layout, so only that id is reported.
    missingId: {
      id = R.id.booking_flights_layout;
      LinearLayout bookingFlightsLayout = (LinearLayout) rootView.findViewById(id);
      if (bookingFlightsLayout == null) {
        break missingId;
      }

      // Reassigning id before each lookup makes the error below name the view that actually
      // failed.
      id = R.id.provider_reference;
      TextView providerReference = (TextView) rootView.findViewById(id);
      if (providerReference == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout; any other
      // root type throws ClassCastException here.
      return new ItemCabinetOrderDetailsBookingBinding((LinearLayout) rootView,
          bookingFlightsLayout, providerReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
