/*
 * Holds the views of an item_ticket_fare layout: a linear root, a descriptions container, price
 * and title text and a state image. inflate builds the view tree and passes it to bind, which
 * resolves the four children in a fixed order and stops at the first one absent, so a holder
 * exists only with every field filled.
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

public final class ItemTicketFareBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fareDescriptionsLayout;

  @NonNull
  public final TextView farePrice;

  @NonNull
  public final TextView fareTitle;

  @NonNull
  public final ImageView stateImage;

  public ItemTicketFareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fareDescriptionsLayout, @NonNull TextView farePrice,
      @NonNull TextView fareTitle, @NonNull ImageView stateImage) {
    this.rootView = rootView;
    this.fareDescriptionsLayout = fareDescriptionsLayout;
    this.farePrice = farePrice;
    this.fareTitle = fareTitle;
    this.stateImage = stateImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view; a
    // true flag then adds it here and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ticket_fare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketFareBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails and the block is left it still
    // holds the id that was not found; for example, a missing fare_title puts the resource name of
    // fare_title in the exception.
    int id;
    missingId: {
      id = R.id.fare_descriptions_layout;
      LinearLayout fareDescriptionsLayout = rootView.findViewById(id);
      if (fareDescriptionsLayout == null) {
        break missingId;
      }

      id = R.id.fare_price;
      TextView farePrice = rootView.findViewById(id);
      if (farePrice == null) {
        break missingId;
      }

      id = R.id.fare_title;
      TextView fareTitle = rootView.findViewById(id);
      if (fareTitle == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      return new ItemTicketFareBinding((LinearLayout) rootView, fareDescriptionsLayout, farePrice,
          fareTitle, stateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
