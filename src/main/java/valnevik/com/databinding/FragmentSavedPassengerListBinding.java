/*
 * Wraps the fragment_saved_passenger_list layout in a holder that gives direct access to its
 * add-user image, choose button and passengers container. Both inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and pass it to bind. bind checks five child
 * IDs and the CoordinatorLayout root in a fixed order. It throws on the first absent child. The
 * container and drag image must exist but are not kept as fields.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;

public final class FragmentSavedPassengerListBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addUser;

  @NonNull
  public final AppCompatButton chooseButton;

  @NonNull
  public final LinearLayout passengersLayout;

  /**
   * container, rootLayout and draggerImage are accepted here, but only rootView, addUser,
   * chooseButton and passengersLayout are stored.
   */
  public FragmentSavedPassengerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addUser, @NonNull AppCompatButton chooseButton,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView draggerImage, @NonNull LinearLayout passengersLayout) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.chooseButton = chooseButton;
    this.passengersLayout = passengersLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPassengerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPassengerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to the parent only after inflation, so bind sees the layout root. A
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_saved_passenger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPassengerListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leaves id at the ID whose lookup
    // failed.
    missingId: {
      id = R.id.add_user;
      ImageView addUser = rootView.findViewById(id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.choose_button;
      AppCompatButton chooseButton = rootView.findViewById(id);
      if (chooseButton == null) {
        break missingId;
      }

      // The container is required even though no field keeps it. A layout without this ID cannot
      // be bound.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast comes after three lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException before dragger_image and passengers_layout are checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.passengers_layout;
      LinearLayout passengersLayout = rootView.findViewById(id);
      if (passengersLayout == null) {
        break missingId;
      }

      return new FragmentSavedPassengerListBinding((CoordinatorLayout) rootView, addUser,
          chooseButton, container, rootLayout, draggerImage, passengersLayout);
    }
    // The resource name is resolved through the root's Resources, so the message shows a readable
    // ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
