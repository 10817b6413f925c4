/*
 * Binds one flight row: departure and arrival place and time, trip duration and a LinearLayout
 * that holds logos. bind searches the given root for each of the six children in turn and builds
 * the binding only when all are found. inflate creates the row from layout_flight_item and then
 * goes through the same bind, so both ways of getting an instance apply the same checks; getRoot
 * returns the LinearLayout the row was built from.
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

/**
 * Holds the views of layout_flight_item under a LinearLayout root.
 */
public final class LayoutFlightItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureLocation;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView arrivalLocation;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final LinearLayout logosContainer;

  private LayoutFlightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView departureLocation, @NonNull TextView departureTime, @NonNull TextView arrivalLocation, @NonNull TextView arrivalTime, @NonNull TextView flightDuration, @NonNull LinearLayout logosContainer) {
    this.rootView = rootView;
    this.departureLocation = departureLocation;
    this.departureTime = departureTime;
    this.arrivalLocation = arrivalLocation;
    this.arrivalTime = arrivalTime;
    this.flightDuration = flightDuration;
    this.logosContainer = logosContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row pick up the parent's layout parameters without
    // being attached here; with attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's id; reaching the
    // return means all six were found.
    missingId: {
      id = R.id.departure_location;
      TextView departureLocation = rootView.findViewById(id);
      if (departureLocation == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = rootView.findViewById(id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.arrival_location;
      TextView arrivalLocation = rootView.findViewById(id);
      if (arrivalLocation == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = rootView.findViewById(id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.flight_duration;
      TextView flightDuration = rootView.findViewById(id);
      if (flightDuration == null) {
        break missingId;
      }

      id = R.id.logos_container;
      LinearLayout logosContainer = rootView.findViewById(id);
      if (logosContainer == null) {
        break missingId;
      }

      // Casts the root, so bind only accepts a LinearLayout root view.
      return new LayoutFlightItemBinding((LinearLayout) rootView, departureLocation, departureTime, arrivalLocation, arrivalTime, flightDuration, logosContainer);
    }
    // Resolves the id to its resource name for the message; bind throws rather than return a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
