/*
 * Binds an item_ticket_flights layout to a holder exposing its linear root, a flights container
 * and a header text. bind checks flights_layout first, then header_title, returning a holder only
 * when both exist and otherwise throwing a NullPointerException whose message carries the missing
 * view's resource name.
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

public final class ItemTicketFlightsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flightsLayout;

  @NonNull
  public final TextView headerTitle;

  public ItemTicketFlightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightsLayout, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.flightsLayout = flightsLayout;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ticket_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketFlightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so these views need not be direct
      // children of the root.
      id = R.id.flights_layout;
      LinearLayout flightsLayout = rootView.findViewById(id);
      if (flightsLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast assumes the top view of item_ticket_flights is a LinearLayout; any other root
      // type fails with ClassCastException.
      return new ItemTicketFlightsBinding((LinearLayout) rootView, flightsLayout, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
