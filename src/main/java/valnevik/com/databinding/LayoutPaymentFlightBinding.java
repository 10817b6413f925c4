/*
 * Collects the views of the layout_payment_flight layout under their LinearLayout root: a divider,
 * a description text, an image and a route text. Callers either inflate the layout through inflate
 * or pass an existing root to bind. Both paths end in bind, which looks up each id in turn and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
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

public final class LayoutPaymentFlightBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView flightDescription;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final TextView route;

  public LayoutPaymentFlightBinding(@NonNull LinearLayout rootView, @NonNull View dividerView, @NonNull TextView flightDescription, @NonNull ImageView flightImage, @NonNull TextView route) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.flightDescription = flightDescription;
    this.flightImage = flightImage;
    this.route = route;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; attaching happens below so that
    // the result is the layout root.
    View root = inflater.inflate(R.layout.layout_payment_flight, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentFlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_view;
      // dividerView is typed as a plain View, so any kind of view under divider_view passes this
      // lookup.
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.flight_description;
      TextView flightDescription = rootView.findViewById(id);
      if (flightDescription == null) {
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

      // Every view was found; the root is cast here, so a root of another type throws
      // ClassCastException.
      return new LayoutPaymentFlightBinding((LinearLayout) rootView, dividerView, flightDescription, flightImage, route);
    }
    // For example, if flight_image is absent, the block is left with id set to R.id.flight_image
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
