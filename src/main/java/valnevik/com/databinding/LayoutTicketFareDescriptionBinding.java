/*
 * Holds typed references to a LinearLayout root, a fare description text view and a fare image
 * from layout_ticket_fare_description. inflate creates the views and passes them to bind. bind
 * looks up both children by id and either returns the holder or throws with the name of the first
 * id it could not find.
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

public final class LayoutTicketFareDescriptionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fareDescription;

  @NonNull
  public final ImageView fareImage;

  public LayoutTicketFareDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fareDescription, @NonNull ImageView fareImage) {
    this.rootView = rootView;
    this.fareDescription = fareDescription;
    this.fareImage = fareImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketFareDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view is added by hand when asked, so
    // the returned root is always the inflated view, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_ticket_fare_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketFareDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // fare_description is checked before fare_image, so when both are missing the error names
    // fare_description.
    missingId: {
      id = R.id.fare_description;
      TextView fareDescription = rootView.findViewById(id);
      if (fareDescription == null) {
        break missingId;
      }

      id = R.id.fare_image;
      ImageView fareImage = rootView.findViewById(id);
      if (fareImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new LayoutTicketFareDescriptionBinding((LinearLayout) rootView, fareDescription,
          fareImage);
    }
    // getResourceName turns the failing int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
