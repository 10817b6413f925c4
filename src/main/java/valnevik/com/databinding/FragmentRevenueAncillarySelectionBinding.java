/*
 * Binds the fragment_revenue_ancillary_selection layout into a holder with direct references to
 * its action button, ancillaries container, dismiss image and flight route text. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and then call
 * bind. bind looks up five children by ID in a fixed order and casts the root to
 * CoordinatorLayout. It returns the holder only when every lookup succeeds. Otherwise it throws,
 * naming the ID that failed. The root and drag image are checked and passed to the constructor,
 * but no field keeps them apart from rootView.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentRevenueAncillarySelectionBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout ancillariesLayout;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final TextView flightRoute;

  public FragmentRevenueAncillarySelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout ancillariesLayout,
      @NonNull CoordinatorLayout rootLayout, @NonNull ImageView dismissImage,
      @NonNull ImageView draggerImage, @NonNull TextView flightRoute) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ancillariesLayout = ancillariesLayout;
    this.dismissImage = dismissImage;
    this.flightRoute = flightRoute;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevenueAncillarySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevenueAncillarySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added, so the view passed to bind is the layout
    // root itself. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revenue_ancillary_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevenueAncillarySelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it always names the view whose lookup just
    // returned null.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ancillaries_layout;
      LinearLayout ancillariesLayout = rootView.findViewById(id);
      if (ancillariesLayout == null) {
        break missingId;
      }

      // This cast happens after only two lookups. A root of another type therefore throws
      // ClassCastException before dismiss_image, dragger_image and flight_route are checked,
      // rather than producing the missing-ID exception.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      // The drag image must exist for bind to succeed, although the holder keeps no field for it.
      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.flight_route;
      TextView flightRoute = rootView.findViewById(id);
      if (flightRoute == null) {
        break missingId;
      }

      return new FragmentRevenueAncillarySelectionBinding((CoordinatorLayout) rootView, actionButton,
          ancillariesLayout, rootLayout, dismissImage, draggerImage, flightRoute);
    }
    // This is reached only through a break. The resource name makes the message readable instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
