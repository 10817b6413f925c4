/*
 * View binding for a stop location row, holding the duration and stop city TextViews with its
 * root. inflate creates the layout detached and passes it to bind, which looks up both children
 * and wraps them, or throws naming the first one missing.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutCabinetOrderDetailsStopLocationBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView stopCity;

  public LayoutCabinetOrderDetailsStopLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duration, @NonNull TextView stopCity) {
    this.rootView = rootView;
    this.duration = duration;
    this.stopCity = stopCity;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetOrderDetailsStopLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cabinet_order_details_stop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetOrderDetailsStopLocationBinding bind(@NonNull View rootView) {
    // Fails on the first required view that is missing, naming its id.
    int id;
    // duration is looked up first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.stop_city;
      TextView stopCity = rootView.findViewById(id);
      if (stopCity == null) {
        break missingId;
      }

      // Only reached after both lookups return non-null views; a root that is not a LinearLayout
      // fails at this cast.
      return new LayoutCabinetOrderDetailsStopLocationBinding((LinearLayout) rootView, duration,
          stopCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
