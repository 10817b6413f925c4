/*
 * View-binding holder for the action bar layout. inflate loads the layout and hands its root to
 * bind, which looks up seven required child views by id and wraps them with the LinearLayout root
 * in an immutable instance. A lookup failure throws a NullPointerException naming the first id not
 * found, so callers get either a complete binding or none.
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

/**
 * Holds the views of layout_airflow_action_bar under a LinearLayout root.
 */
public final class LayoutAirflowActionBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView directionView;

  @NonNull
  public final TextView departureCity;

  @NonNull
  public final TextView arrivalCity;

  @NonNull
  public final TextView dates;

  @NonNull
  public final TextView passengerCount;

  @NonNull
  public final TextView cabinClass;

  private LayoutAirflowActionBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack, @NonNull ImageView directionView, @NonNull TextView departureCity, @NonNull TextView arrivalCity, @NonNull TextView dates, @NonNull TextView passengerCount, @NonNull TextView cabinClass) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.directionView = directionView;
    this.departureCity = departureCity;
    this.arrivalCity = arrivalCity;
    this.dates = dates;
    this.passengerCount = passengerCount;
    this.cabinClass = cabinClass;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirflowActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirflowActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for layout params only. Attaching is
    // done separately below, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_airflow_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirflowActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first and breaks out of this block on a miss, so after the
    // block id names the absent view and later views are not searched. For example, with dates
    // missing, the lookups stop right after arrival_city succeeds and the message names dates.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.direction_view;
      ImageView directionView = rootView.findViewById(id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.departure_city;
      TextView departureCity = rootView.findViewById(id);
      if (departureCity == null) {
        break missingId;
      }

      id = R.id.arrival_city;
      TextView arrivalCity = rootView.findViewById(id);
      if (arrivalCity == null) {
        break missingId;
      }

      id = R.id.dates;
      TextView dates = rootView.findViewById(id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.passenger_count;
      TextView passengerCount = rootView.findViewById(id);
      if (passengerCount == null) {
        break missingId;
      }

      id = R.id.cabin_class;
      TextView cabinClass = rootView.findViewById(id);
      if (cabinClass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAirflowActionBarBinding((LinearLayout) rootView, icBack, directionView, departureCity, arrivalCity, dates, passengerCount, cabinClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
