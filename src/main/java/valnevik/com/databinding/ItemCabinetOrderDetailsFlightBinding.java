/*
 * Holds the five child views of the item_cabinet_order_details_flight layout under a LinearLayout
 * root: two text views, an image, a nested LinearLayout and an AppCompatButton. inflate creates
 * the tree and bind resolves each child with findViewById, which searches the root and its
 * descendants. The resulting holder is immutable, so binding a different tree means calling bind
 * again on that tree's root.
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
import androidx.appcompat.widget.AppCompatButton;

import com.valnevik.R;

public final class ItemCabinetOrderDetailsFlightBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView flightDuration;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final TextView flightRoute;

  @NonNull
  public final LinearLayout segmentsLayout;

  @NonNull
  public final AppCompatButton ticketRulesButton;

  public ItemCabinetOrderDetailsFlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightDuration, @NonNull ImageView flightImage,
      @NonNull TextView flightRoute, @NonNull LinearLayout segmentsLayout,
      @NonNull AppCompatButton ticketRulesButton) {
    this.rootView = rootView;
    this.flightDuration = flightDuration;
    this.flightImage = flightImage;
    this.flightRoute = flightRoute;
    this.segmentsLayout = segmentsLayout;
    this.ticketRulesButton = ticketRulesButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent. Attaching
    // is done by hand below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsFlightBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is checked in turn. The first null lookup jumps past the constructor
    // call with id still set to that child's identifier.
    missingId: {
      id = R.id.flight_duration;
      TextView flightDuration = (TextView) rootView.findViewById(id);
      if (flightDuration == null) {
        break missingId;
      }

      id = R.id.flight_image;
      ImageView flightImage = (ImageView) rootView.findViewById(id);
      if (flightImage == null) {
        break missingId;
      }

      id = R.id.flight_route;
      TextView flightRoute = (TextView) rootView.findViewById(id);
      if (flightRoute == null) {
        break missingId;
      }

      id = R.id.segments_layout;
      LinearLayout segmentsLayout = (LinearLayout) rootView.findViewById(id);
      if (segmentsLayout == null) {
        break missingId;
      }

      id = R.id.ticket_rules_button;
      // The cast checks the declared type, so a view with this id that is not an AppCompatButton
      // raises ClassCastException rather than the missing-view error.
      AppCompatButton ticketRulesButton = (AppCompatButton) rootView.findViewById(id);
      if (ticketRulesButton == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views, so every @NonNull field
      // is filled.
      return new ItemCabinetOrderDetailsFlightBinding((LinearLayout) rootView, flightDuration,
          flightImage, flightRoute, segmentsLayout, ticketRulesButton);
    }
    // If only ticket_rules_button is absent, the name ends in id/ticket_rules_button.
    // getResourceName can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
