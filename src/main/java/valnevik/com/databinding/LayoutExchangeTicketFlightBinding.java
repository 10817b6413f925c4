/*
 * Holds the views of one flight within an exchanged ticket: duration text, image, route text and a
 * segments container under a LinearLayout root. inflate produces the tree from
 * R.layout.layout_exchange_ticket_flight and delegates to bind, which resolves each child by id or
 * throws.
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

public final class LayoutExchangeTicketFlightBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final TextView route;

  @NonNull
  public final LinearLayout segmentsLayout;

  public LayoutExchangeTicketFlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightDuration, @NonNull ImageView flightImage, @NonNull TextView route,
      @NonNull LinearLayout segmentsLayout) {
    this.rootView = rootView;
    this.flightDuration = flightDuration;
    this.flightImage = flightImage;
    this.route = route;
    this.segmentsLayout = segmentsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExchangeTicketFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the if below so that bind always receives this layout's root; with
    // attachToParent true and a null parent, addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_exchange_ticket_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeTicketFlightBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants. The first null breaks out of the block
    // and leaves id equal to the failed lookup, for example R.id.route when only that view is
    // missing.
    missingId: {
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

      // Succeeds only if the root itself is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutExchangeTicketFlightBinding((LinearLayout) rootView, flightDuration,
          flightImage, route, segmentsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
