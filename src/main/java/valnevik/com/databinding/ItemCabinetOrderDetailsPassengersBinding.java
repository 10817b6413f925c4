/*
 * Binds the item_cabinet_order_details_passengers layout, a LinearLayout root holding a nested
 * passengers_layout LinearLayout and a title TextView. inflate creates the tree and passes its
 * root to bind. bind resolves both children by id and returns a holder with final references, or
 * throws naming the first child that is absent.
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

public final class ItemCabinetOrderDetailsPassengersBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout passengersLayout;

  @NonNull
  public final TextView title;

  public ItemCabinetOrderDetailsPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout passengersLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.passengersLayout = passengersLayout;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetOrderDetailsPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root rather than parent. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cabinet_order_details_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetOrderDetailsPassengersBinding bind(@NonNull View rootView) {
    int id;
    // passengers_layout is looked up first, so when both children are missing the exception names
    // passengers_layout.
    missingId: {
      id = R.id.passengers_layout;
      LinearLayout passengersLayout = (LinearLayout) rootView.findViewById(id);
      if (passengersLayout == null) {
        break missingId;
      }

      // findViewById returns the first view with this id that it meets in the tree, starting with
      // the root itself, so which view counts as title depends on the layout's structure.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemCabinetOrderDetailsPassengersBinding((LinearLayout) rootView, passengersLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
