/*
 * Holds typed references to the views of the item_booking_passenger layout, whose root is a
 * CardView. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up each child by ID in field order and stops at
 * the first ID it cannot find, throwing a NullPointerException that names that resource. As a
 * result, a holder is only built when every looked-up child was found.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.valnevik.R;

public final class ItemBookingPassengerBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout addPassenger;

  @NonNull
  public final TextView choosePassengerText;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView passengerTypeText;

  @NonNull
  public final LinearLayout passengersLayout;

  @NonNull
  public final TextView remainingPassengersCount;

  @NonNull
  public final LinearLayout savedPassengersContainer;

  public ItemBookingPassengerBinding(@NonNull CardView rootView, @NonNull LinearLayout addPassenger,
      @NonNull TextView choosePassengerText, @NonNull CardView container,
      @NonNull TextView passengerTypeText, @NonNull LinearLayout passengersLayout,
      @NonNull TextView remainingPassengersCount, @NonNull LinearLayout savedPassengersContainer) {
    this.rootView = rootView;
    this.addPassenger = addPassenger;
    this.choosePassengerText = choosePassengerText;
    this.container = container;
    this.passengerTypeText = passengerTypeText;
    this.passengersLayout = passengersLayout;
    this.remainingPassengersCount = remainingPassengersCount;
    this.savedPassengersContainer = savedPassengersContainer;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // inflate then returns the new root rather than parent, and that root is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_booking_passenger, parent, false);
    // When attachToParent is true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingPassengerBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so the code after the labeled block can report
    // which view was missing.
    int id;
    // Each failed lookup breaks out of this block, so only a complete set of views reaches the
    // return inside it.
    missingId: {
      id = R.id.add_passenger;
      LinearLayout addPassenger = (LinearLayout) rootView.findViewById(id);
      if (addPassenger == null) {
        break missingId;
      }

      id = R.id.choose_passenger_text;
      TextView choosePassengerText = (TextView) rootView.findViewById(id);
      if (choosePassengerText == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root is the container. A root that is
      // not a CardView fails this cast with a ClassCastException.
      CardView container = (CardView) rootView;

      id = R.id.passenger_type_text;
      TextView passengerTypeText = (TextView) rootView.findViewById(id);
      if (passengerTypeText == null) {
        break missingId;
      }

      id = R.id.passengers_layout;
      LinearLayout passengersLayout = (LinearLayout) rootView.findViewById(id);
      if (passengersLayout == null) {
        break missingId;
      }

      id = R.id.remaining_passengers_count;
      TextView remainingPassengersCount = (TextView) rootView.findViewById(id);
      if (remainingPassengersCount == null) {
        break missingId;
      }

      id = R.id.saved_passengers_container;
      LinearLayout savedPassengersContainer = (LinearLayout) rootView.findViewById(id);
      if (savedPassengersContainer == null) {
        break missingId;
      }

      // Reaching this point means all five child lookups succeeded, so every child argument is
      // non-null.
      return new ItemBookingPassengerBinding((CardView) rootView, addPassenger,
          choosePassengerText, container, passengerTypeText, passengersLayout,
          remainingPassengersCount, savedPassengersContainer);
    }
    // This is reached only through a break. getResourceName turns the integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
