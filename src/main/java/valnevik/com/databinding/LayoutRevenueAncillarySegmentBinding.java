/*
 * Binding for a revenue ancillary segment row: a LinearLayout root holding an action image, a
 * direction image, a route text and a selected-item text. inflate builds the view tree and passes
 * the root to bind. bind finds the four children by id and fails with the name of the first one
 * that is missing.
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

public final class LayoutRevenueAncillarySegmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ancillaryAction;

  @NonNull
  public final ImageView directionImageView;

  @NonNull
  public final TextView flightRoute;

  @NonNull
  public final TextView selectedItem;

  public LayoutRevenueAncillarySegmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ancillaryAction, @NonNull ImageView directionImageView,
      @NonNull TextView flightRoute, @NonNull TextView selectedItem) {
    this.rootView = rootView;
    this.ancillaryAction = ancillaryAction;
    this.directionImageView = directionImageView;
    this.flightRoute = flightRoute;
    this.selectedItem = selectedItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRevenueAncillarySegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only if attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_revenue_ancillary_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRevenueAncillarySegmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, from ancillary_action through selected_item. For example, if only
    // flight_route is absent, the two image lookups succeed and flight_route is reported.
    missingId: {
      ImageView ancillaryAction = rootView.findViewById(R.id.ancillary_action);
      if (ancillaryAction == null) {
        id = R.id.ancillary_action;
        break missingId;
      }

      ImageView directionImageView = rootView.findViewById(R.id.direction_image_view);
      if (directionImageView == null) {
        id = R.id.direction_image_view;
        break missingId;
      }

      TextView flightRoute = rootView.findViewById(R.id.flight_route);
      if (flightRoute == null) {
        id = R.id.flight_route;
        break missingId;
      }

      TextView selectedItem = rootView.findViewById(R.id.selected_item);
      if (selectedItem == null) {
        id = R.id.selected_item;
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must also be a LinearLayout for the
      // cast.
      return new LayoutRevenueAncillarySegmentBinding((LinearLayout) rootView, ancillaryAction,
          directionImageView, flightRoute, selectedItem);
    }
    // Resolves the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
