/*
 * Looks up the four child views of the layout_order_flight_item layout and keeps them, with their
 * LinearLayout root, in final fields. Either inflate the layout through inflate, which hands the
 * new root to bind, or call bind on a view inflated elsewhere. bind checks each id in a fixed
 * order and throws as soon as one is absent.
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

public final class LayoutOrderFlightItemBinding {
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

  public LayoutOrderFlightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView destinationTime, @NonNull ImageView flightIcon, @NonNull TextView flightRoute, @NonNull TextView originTime) {
    this.rootView = rootView;
    this.destinationTime = destinationTime;
    this.flightIcon = flightIcon;
    this.flightRoute = flightRoute;
    this.originTime = originTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderFlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done below, so the result is the layout root
    // itself rather than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_order_flight_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderFlightItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps in id the view being looked up; a null result breaks out so the
    // code after the block can name that id.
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

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutOrderFlightItemBinding((LinearLayout) rootView, destinationTime, flightIcon, flightRoute, originTime);
    }
    // Reached only after a failed lookup: for example, if flight_route is absent, id still holds
    // R.id.flight_route and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
