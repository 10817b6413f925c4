/*
 * Binds the passenger item layout without data binding: inflate creates the view tree, and bind
 * looks up nine required views by id under the LinearLayout root, returning a holder of final
 * fields. inflate always inflates detached and adds the root to the parent itself when asked, so
 * the inflated root, not the parent, reaches bind. bind stops at the first id it cannot find and
 * throws a NullPointerException naming that resource, so dropping or renaming any of the nine
 * views fails at binding time rather than later.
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

import valnevik.com.airflow.presentation.ui.view.BookingPassengerView;
import valnevik.com.widgets.expansionpanel.ExpansionHeader;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

import com.valnevik.R;

/**
 * Holds the views of layout_item_booking_passenger under a LinearLayout root.
 */
public final class LayoutItemBookingPassengerBinding {
  /**
   * The LinearLayout passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpansionHeader headerContainer;

  @NonNull
  public final ImageView passengerIcon;

  @NonNull
  public final TextView passengerLabel;

  @NonNull
  public final ImageView headerIndicator;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final BookingPassengerView bookingPassengerView;

  @NonNull
  public final LinearLayout itemInfoParent;

  @NonNull
  public final TextView choosePassengerView;

  @NonNull
  public final TextView scanDocumentView;

  private LayoutItemBookingPassengerBinding(@NonNull LinearLayout rootView, @NonNull ExpansionHeader headerContainer, @NonNull ImageView passengerIcon, @NonNull TextView passengerLabel, @NonNull ImageView headerIndicator, @NonNull ExpansionLayout expansionLayout, @NonNull BookingPassengerView bookingPassengerView, @NonNull LinearLayout itemInfoParent, @NonNull TextView choosePassengerView, @NonNull TextView scanDocumentView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.passengerIcon = passengerIcon;
    this.passengerLabel = passengerLabel;
    this.headerIndicator = headerIndicator;
    this.expansionLayout = expansionLayout;
    this.bookingPassengerView = bookingPassengerView;
    this.itemInfoParent = itemInfoParent;
    this.choosePassengerView = choosePassengerView;
    this.scanDocumentView = scanDocumentView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBookingPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout parameters are not applied against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBookingPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the new root. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_item_booking_passenger, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBookingPassengerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // so the code after the block knows which one failed.
    missingId: {
      id = R.id.header_container;
      // findViewById checks the root itself and then its descendants. The order of these checks
      // decides which missing view is reported when several are absent.
      ExpansionHeader headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.passenger_icon;
      ImageView passengerIcon = rootView.findViewById(id);
      if (passengerIcon == null) {
        break missingId;
      }

      id = R.id.passenger_label;
      TextView passengerLabel = rootView.findViewById(id);
      if (passengerLabel == null) {
        break missingId;
      }

      id = R.id.header_indicator;
      ImageView headerIndicator = rootView.findViewById(id);
      if (headerIndicator == null) {
        break missingId;
      }

      id = R.id.expansion_layout;
      ExpansionLayout expansionLayout = rootView.findViewById(id);
      if (expansionLayout == null) {
        break missingId;
      }

      id = R.id.booking_passenger_view;
      BookingPassengerView bookingPassengerView = rootView.findViewById(id);
      if (bookingPassengerView == null) {
        break missingId;
      }

      id = R.id.item_info_parent;
      LinearLayout itemInfoParent = rootView.findViewById(id);
      if (itemInfoParent == null) {
        break missingId;
      }

      id = R.id.choose_passenger_view;
      TextView choosePassengerView = rootView.findViewById(id);
      if (choosePassengerView == null) {
        break missingId;
      }

      id = R.id.scan_document_view;
      TextView scanDocumentView = rootView.findViewById(id);
      if (scanDocumentView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException if the given view is another type.
      return new LayoutItemBookingPassengerBinding((LinearLayout) rootView, headerContainer, passengerIcon, passengerLabel, headerIndicator, expansionLayout, bookingPassengerView, itemInfoParent, choosePassengerView, scanDocumentView);
    }
    // For example, a tree missing passenger_label leaves id at R.id.passenger_label, and
    // getResourceName returns its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
