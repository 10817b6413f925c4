/*
 * Exposes an item_ticket_passengers layout as a holder with its linear root and one required
 * container, passengers_layout. inflate creates the tree, optionally adds it to parent and defers
 * to bind, which throws with the resource name if the container is absent.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ItemTicketPassengersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout passengersLayout;

  public ItemTicketPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengersLayout) {
    this.rootView = rootView;
    this.passengersLayout = passengersLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so a true flag with a null
    // parent fails at that call, before bind runs.
    View root = inflater.inflate(R.layout.item_ticket_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketPassengersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passengers_layout;
      LinearLayout passengersLayout = rootView.findViewById(id);
      if (passengersLayout == null) {
        break missingId;
      }

      return new ItemTicketPassengersBinding((LinearLayout) rootView, passengersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
