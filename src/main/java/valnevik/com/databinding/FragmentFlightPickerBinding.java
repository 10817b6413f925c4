/*
 * Wraps the flight-picker layout in an object that exposes its CoordinatorLayout root, the dismiss
 * image and the container for flight items. Both inflate methods end in bind. bind checks four
 * children by id and throws a NullPointerException naming the first one absent.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentFlightPickerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final LinearLayout flightItemsContainer;

  /**
   * coordinator, draggerImage and headerTitle must exist for bind to succeed, but only three views
   * are kept.
   */
  public FragmentFlightPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView dismissImage,
      @NonNull ImageView draggerImage, @NonNull LinearLayout flightItemsContainer,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.dismissImage = dismissImage;
    this.flightItemsContainer = flightItemsContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches on request, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_flight_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // This cast comes before id is first set. It cannot break out of the block, so the throw
      // below always sees an assigned id, while a root of the wrong type throws
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = (ImageView) rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = (ImageView) rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      // For example, if flight_items_container is missing, id holds R.id.flight_items_container
      // when the break fires, and header_title is never checked.
      id = R.id.flight_items_container;
      LinearLayout flightItemsContainer = (LinearLayout) rootView.findViewById(id);
      if (flightItemsContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new FragmentFlightPickerBinding((CoordinatorLayout) rootView, coordinator, dismissImage,
          draggerImage, flightItemsContainer, headerTitle);
    }
    // The resource name makes the message identify the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
