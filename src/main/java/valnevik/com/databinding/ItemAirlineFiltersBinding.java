/*
 * Binds one airline filter list item: a LinearLayout top view with a single TextView child.
 * inflate builds the item, attaches it only on request and calls bind. bind casts the top view,
 * looks up the text view, and either wraps both or throws naming the missing id.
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

public final class ItemAirlineFiltersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView airlines;

  public ItemAirlineFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView airlines) {
    this.rootView = rootView;
    this.airlines = airlines;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirlineFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the item's own top view; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_airline_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirlineFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a top view that is not a LinearLayout fails with
      // ClassCastException rather than the missing-id message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.airlines;
      TextView airlines = rootView.findViewById(id);
      if (airlines == null) {
        break missingId;
      }

      // The same top view is passed twice, once as rootView and once as root.
      return new ItemAirlineFiltersBinding((LinearLayout) rootView, root, airlines);
    }
    // Reached only through the break, when airlines is absent, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
