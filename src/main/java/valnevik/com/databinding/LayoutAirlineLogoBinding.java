/*
 * View-binding holder for the airline logo layout, pairing its FrameLayout root with one required
 * ImageView. inflate creates the root without attaching it, adds it to the parent only when asked,
 * then goes through bind. bind either finds the image by id or throws a NullPointerException
 * carrying that id's resource name.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

/**
 * Holds the views of layout_airline_logo under a FrameLayout root.
 */
public final class LayoutAirlineLogoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView airlineLogo;

  private LayoutAirlineLogoBinding(@NonNull FrameLayout rootView, @NonNull ImageView airlineLogo) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirlineLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirlineLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_airline_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirlineLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so that the error path after the block can report it.
      id = R.id.airline_logo;
      ImageView airlineLogo = rootView.findViewById(id);
      if (airlineLogo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new LayoutAirlineLogoBinding((FrameLayout) rootView, airlineLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
