/*
 * Wraps the passenger-details layout so callers get its views as typed fields instead of looking
 * each one up. The inflate overloads build the view tree from R.layout.fragment_passenger_details
 * and pass it to bind. bind finds each required child by id, stops at the first absent one with an
 * exception naming it, and otherwise builds the binding. The root must be a CoordinatorLayout,
 * since bind casts it, and the final fields keep one instance tied to one inflated tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import valnevik.com.airflow.presentation.ui.view.BookingMonolithPassengerView;

import com.valnevik.R;

public final class FragmentPassengerDetailsBinding {
  /**
   * The top of the tree, returned by getRoot; bind takes it by casting the view it was given, not
   * through an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton addButton;

  /**
   * Found under booking_passenger_view; if the view at that id is of another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final BookingMonolithPassengerView bookingPassengerView;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final AppCompatCheckBox savePassengerCheckbox;

  @NonNull
  public final AppCompatButton scanDocument;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns references only and does no lookups or checks, so a direct caller must pass views
   * taken from one inflated tree.
   */
  public FragmentPassengerDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addButton, @NonNull BookingMonolithPassengerView bookingPassengerView,
      @NonNull LinearLayout container, @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull AppCompatCheckBox savePassengerCheckbox, @NonNull AppCompatButton scanDocument,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bookingPassengerView = bookingPassengerView;
    this.dismissImage = dismissImage;
    this.savePassengerCheckbox = savePassengerCheckbox;
    this.scanDocument = scanDocument;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  /**
   * Returns the same CoordinatorLayout passed at construction, the ancestor of every field's view.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params here, so
    // inflate returns the layout's own root rather than the parent, and bind receives the right
    // view.
    View root = inflater.inflate(R.layout.fragment_passenger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if an id is missing the exception comes after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPassengerDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.add_button;
      AppCompatButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.booking_passenger_view;
      BookingMonolithPassengerView bookingPassengerView = rootView.findViewById(id);
      if (bookingPassengerView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root is itself the CoordinatorLayout. Because it is cast rather than looked up, a root
      // of another type throws ClassCastException here, before dismiss_image is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.save_passenger_checkbox;
      AppCompatCheckBox savePassengerCheckbox = rootView.findViewById(id);
      if (savePassengerCheckbox == null) {
        break missingId;
      }

      id = R.id.scan_document;
      AppCompatButton scanDocument = rootView.findViewById(id);
      if (scanDocument == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new FragmentPassengerDetailsBinding((CoordinatorLayout) rootView, addButton,
          bookingPassengerView, container, rootLayout, dismissImage, draggerImage,
          savePassengerCheckbox, scanDocument, scrollView, titleText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name. For example, a missing scan_document gives a message ending in
    // id/scan_document.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
