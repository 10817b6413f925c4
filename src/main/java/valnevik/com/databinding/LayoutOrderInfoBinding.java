/*
 * Binds the layout_order_info layout by finding the details button, the flights container and the
 * total price under a LinearLayout root and keeping them in final fields. inflate creates the
 * layout and passes its root to bind. bind can also be called on a view inflated elsewhere, and it
 * fails with a NullPointerException naming the first required id it cannot find.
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

public final class LayoutOrderInfoBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailsButton;

  @NonNull
  public final LinearLayout flightsContainer;

  @NonNull
  public final TextView totalPrice;

  public LayoutOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView detailsButton, @NonNull LinearLayout flightsContainer, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.flightsContainer = flightsContainer;
    this.totalPrice = totalPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the returned root is always the inflated layout and
    // never the parent.
    View root = inflater.inflate(R.layout.layout_order_info, parent, false);
    // A null parent together with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in declaration order, and the first missing one stops the search.
    missingId: {
      id = R.id.details_button;
      TextView detailsButton = rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.flights_container;
      // findViewById infers its type from this local, so a view of another type under this id
      // throws ClassCastException at the assignment.
      LinearLayout flightsContainer = rootView.findViewById(id);
      if (flightsContainer == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast.
      return new LayoutOrderInfoBinding((LinearLayout) rootView, detailsButton, flightsContainer, totalPrice);
    }
    // id holds the failed lookup, which getResourceName turns into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
