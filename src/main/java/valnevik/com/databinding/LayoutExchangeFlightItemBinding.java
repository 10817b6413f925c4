/*
 * Gives typed access to the views of the flight row layout: inflate builds the tree from
 * R.layout.layout_exchange_flight_item and hands it to bind, which looks up all four children by
 * id and stores them, with the LinearLayout root, in final fields.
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

public final class LayoutExchangeFlightItemBinding {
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

  public LayoutExchangeFlightItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationTime, @NonNull ImageView flightIcon,
      @NonNull TextView flightRoute, @NonNull TextView originTime) {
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
  public static LayoutExchangeFlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching, so inflate returns the
    // row's own root; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_exchange_flight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeFlightItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found,
    // so the exception below names it; for example, a missing flight_route view yields a message
    // ending in its resource name.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutExchangeFlightItemBinding((LinearLayout) rootView, destinationTime,
          flightIcon, flightRoute, originTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
