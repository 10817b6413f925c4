/*
 * Binds the item_cabinet_order_details_tickets layout, a LinearLayout root holding a
 * tickets_layout LinearLayout and a title TextView. inflate creates the tree and delegates to
 * bind. bind resolves both children by id and returns a holder with final references, or throws
 * naming the first child it cannot find.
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

public final class ItemCabinetOrderDetailsTicketsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ticketsLayout;

  @NonNull
  public final TextView title;

  public ItemCabinetOrderDetailsTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ticketsLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.ticketsLayout = ticketsLayout;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root rather than parent because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsTicketsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave id pointing at that child, so the error below names
    // it.
    missingId: {
      id = R.id.tickets_layout;
      LinearLayout ticketsLayout = (LinearLayout) rootView.findViewById(id);
      if (ticketsLayout == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants and returns the first view whose id is
      // title.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCabinetOrderDetailsTicketsBinding((LinearLayout) rootView, ticketsLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
