/*
 * View binding for a booking flight row in the cabinet order details: inflate builds the layout,
 * and bind gathers its five required children into final fields beside the root. getRoot gives the
 * LinearLayout to add to a parent, and the child fields are non-null whenever bind returns
 * normally.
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

public final class LayoutCabinetOrderDetailsBookingFlightBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView destinationTime;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final TextView flightRoute;

  @NonNull
  public final TextView originTime;

  @NonNull
  public final TextView passengers;

  public LayoutCabinetOrderDetailsBookingFlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationTime, @NonNull ImageView flightIcon,
      @NonNull TextView flightRoute, @NonNull TextView originTime, @NonNull TextView passengers) {
    this.rootView = rootView;
    this.destinationTime = destinationTime;
    this.flightIcon = flightIcon;
    this.flightRoute = flightRoute;
    this.originTime = originTime;
    this.passengers = passengers;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetOrderDetailsBookingFlightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned root is the
    // layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_cabinet_order_details_booking_flight, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetOrderDetailsBookingFlightBinding bind(@NonNull View rootView) {
    // Fails on the first required view that is missing, naming its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path, with
    // id naming the failed view. For example, if flight_icon is missing, id holds R.id.flight_icon
    // and the destination time view already found is discarded.
    missingId: {
      id = R.id.destination_time;
      TextView destinationTime = rootView.findViewById(id);
      if (destinationTime == null) {
        break missingId;
      }

      id = R.id.flight_icon;
      ImageView flightIcon = rootView.findViewById(id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.flight_route;
      TextView flightRoute = rootView.findViewById(id);
      if (flightRoute == null) {
        break missingId;
      }

      id = R.id.origin_time;
      TextView originTime = rootView.findViewById(id);
      if (originTime == null) {
        break missingId;
      }

      id = R.id.passengers;
      TextView passengers = rootView.findViewById(id);
      if (passengers == null) {
        break missingId;
      }

      return new LayoutCabinetOrderDetailsBookingFlightBinding((LinearLayout) rootView,
          destinationTime, flightIcon, flightRoute, originTime, passengers);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
