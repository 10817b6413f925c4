/*
 * Wraps layout_booking_passenger without data binding. inflate builds the tree and passes it to
 * bind. bind looks up five views by id and returns a binding only when all of them exist, and
 * otherwise it throws. The LinearLayout root stays private and is reached through getRoot.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

/**
 * Holds the views of layout_booking_passenger under a LinearLayout root.
 */
public final class LayoutBookingPassengerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passengerContainer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView documentNumber;

  @NonNull
  public final ImageView editPassenger;

  private LayoutBookingPassengerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout passengerContainer, @NonNull RadioButton radioButton, @NonNull TextView fullName, @NonNull TextView documentNumber, @NonNull ImageView editPassenger) {
    this.rootView = rootView;
    this.passengerContainer = passengerContainer;
    this.radioButton = radioButton;
    this.fullName = fullName;
    this.documentNumber = documentNumber;
    this.editPassenger = editPassenger;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attaching is done by hand below, so it
    // happens only on request.
    View root = inflater.inflate(R.layout.layout_booking_passenger, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingPassengerBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order. At each break, id still holds the view that was not
    // found, and the code after the block uses it.
    missingId: {
      id = R.id.passenger_container;
      LinearLayout passengerContainer = rootView.findViewById(id);
      if (passengerContainer == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.document_number;
      TextView documentNumber = rootView.findViewById(id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.edit_passenger;
      ImageView editPassenger = rootView.findViewById(id);
      if (editPassenger == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; a different type throws ClassCastException, but
      // only after all five ids have been found.
      return new LayoutBookingPassengerBinding((LinearLayout) rootView, passengerContainer, radioButton, fullName, documentNumber, editPassenger);
    }
    // If full_name is absent, id is still R.id.full_name, and the message ends with that id's name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
