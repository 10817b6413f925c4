/*
 * Holds typed references to the offer details layout: its LinearLayout root, the flight info
 * RecyclerView and the booking button. inflate creates the tree and optionally adds it to a
 * parent, then bind looks up both children by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevik.R;

public final class FragmentOfferDetailsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView flightInfoView;

  @NonNull
  public final Button goToBookingButton;

  public FragmentOfferDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flightInfoView, @NonNull Button goToBookingButton) {
    this.rootView = rootView;
    this.flightInfoView = flightInfoView;
    this.goToBookingButton = goToBookingButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attaching done below; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flight_info_view;
      RecyclerView flightInfoView = rootView.findViewById(id);
      if (flightInfoView == null) {
        break missingId;
      }

      id = R.id.go_to_booking_button;
      Button goToBookingButton = rootView.findViewById(id);
      if (goToBookingButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind receives a view of
      // another type.
      return new FragmentOfferDetailsBinding((LinearLayout) rootView, flightInfoView,
          goToBookingButton);
    }
    // id still holds whichever lookup failed, checked in the order flight_info_view, then
    // go_to_booking_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
