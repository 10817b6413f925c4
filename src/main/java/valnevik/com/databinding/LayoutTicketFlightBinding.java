/*
 * Holds typed references to the views of layout_ticket_flight: a LinearLayout root, city and
 * duration labels, flight and state images, a route label and a segments container. inflate
 * creates the views and passes them to bind. bind checks six required children by id in a fixed
 * order and throws, naming the first one it does not find.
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

public final class LayoutTicketFlightBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alternativeCity;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final TextView route;

  @NonNull
  public final LinearLayout segmentsLayout;

  @NonNull
  public final ImageView stateImage;

  /**
   * Besides the root, the constructor also receives topLayout; bind passes the root view for both
   * parameters.
   */
  public LayoutTicketFlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alternativeCity, @NonNull TextView flightDuration,
      @NonNull ImageView flightImage, @NonNull LinearLayout topLayout, @NonNull TextView route,
      @NonNull LinearLayout segmentsLayout, @NonNull ImageView stateImage) {
    this.rootView = rootView;
    this.alternativeCity = alternativeCity;
    this.flightDuration = flightDuration;
    this.flightImage = flightImage;
    this.route = route;
    this.segmentsLayout = segmentsLayout;
    this.stateImage = stateImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. A manual addView keeps the returned root as the
    // inflated view, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ticket_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketFlightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order alternative_city, flight_duration, flight_image, route,
    // segments_layout, state_image. If route and state_image are both missing, the error names
    // route.
    missingId: {
      id = R.id.alternative_city;
      TextView alternativeCity = rootView.findViewById(id);
      if (alternativeCity == null) {
        break missingId;
      }

      id = R.id.flight_duration;
      TextView flightDuration = rootView.findViewById(id);
      if (flightDuration == null) {
        break missingId;
      }

      id = R.id.flight_image;
      ImageView flightImage = rootView.findViewById(id);
      if (flightImage == null) {
        break missingId;
      }

      // topLayout is the root itself, cast to LinearLayout instead of being looked up by id. A
      // root of another type throws here, before any later child is checked.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.route;
      TextView route = rootView.findViewById(id);
      if (route == null) {
        break missingId;
      }

      id = R.id.segments_layout;
      LinearLayout segmentsLayout = rootView.findViewById(id);
      if (segmentsLayout == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the rootView field, so rootView and topLayout
      // refer to the same view.
      return new LayoutTicketFlightBinding((LinearLayout) rootView, alternativeCity, flightDuration,
          flightImage, topLayout, route, segmentsLayout, stateImage);
    }
    // id still holds the child that failed, and getResourceName turns it into the full resource
    // name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
