/*
 * Builds a view binding for an airport row, either by inflating the layout or by wrapping an
 * existing view, then resolves two text views by id. Both inflate overloads end in bind, the only
 * caller of the private constructor, so every instance has both views present.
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

/**
 * Holds the views of layout_location_search_airport under a LinearLayout root.
 */
public final class LayoutLocationSearchAirportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airportName;

  @NonNull
  public final TextView airportCode;

  private LayoutLocationSearchAirportBinding(@NonNull LinearLayout rootView, @NonNull TextView airportName, @NonNull TextView airportCode) {
    this.rootView = rootView;
    this.airportName = airportName;
    this.airportCode = airportCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationSearchAirportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationSearchAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_search_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationSearchAirportBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when one lookup breaks out of the labeled block, the
    // error names the view that was missing. Lookups run name first, so if both are absent only
    // airport_name is reported.
    int id;
    missingId: {
      id = R.id.airport_name;
      TextView airportName = rootView.findViewById(id);
      if (airportName == null) {
        break missingId;
      }

      id = R.id.airport_code;
      TextView airportCode = rootView.findViewById(id);
      if (airportCode == null) {
        break missingId;
      }

      return new LayoutLocationSearchAirportBinding((LinearLayout) rootView, airportName, airportCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
