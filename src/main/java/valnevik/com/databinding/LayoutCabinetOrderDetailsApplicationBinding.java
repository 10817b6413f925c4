/*
 * View binding for the cabinet order application layout: inflate creates the layout and hands it
 * to bind, which looks up each required child by id and wraps them together with the root. Lookups
 * run in a fixed order and stop at the first missing view, and no data binding or rebinding is
 * involved.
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

public final class LayoutCabinetOrderDetailsApplicationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView applicationImage;

  @NonNull
  public final TextView passengers;

  @NonNull
  public final TextView routes;

  @NonNull
  public final TextView title;

  public LayoutCabinetOrderDetailsApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applicationImage, @NonNull TextView passengers, @NonNull TextView routes,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.applicationImage = applicationImage;
    this.passengers = passengers;
    this.routes = routes;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetOrderDetailsApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees the same root either way; attaching, if
    // asked, is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cabinet_order_details_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetOrderDetailsApplicationBinding bind(@NonNull View rootView) {
    // Fails on the first required view that is missing, naming its id.
    int id;
    // Each lookup assigns id before searching, so on a break id still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.application_image;
      ImageView applicationImage = rootView.findViewById(id);
      if (applicationImage == null) {
        break missingId;
      }

      id = R.id.passengers;
      TextView passengers = rootView.findViewById(id);
      if (passengers == null) {
        break missingId;
      }

      id = R.id.routes;
      TextView routes = rootView.findViewById(id);
      if (routes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new LayoutCabinetOrderDetailsApplicationBinding((LinearLayout) rootView,
          applicationImage, passengers, routes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
