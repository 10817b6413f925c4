/*
 * Holds direct references to the calendar bottom sheet's views without the ViewDataBinding
 * machinery. inflate turns the layout resource into views, and bind finds each required child by
 * ID and passes them to the constructor. bind checks IDs in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it. The fields are final, so one
 * instance serves one inflated view tree.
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

import valnevik.com.airflow.presentation.ui.view.calendarview.CalendarView;

import com.valnevik.R;

public final class BottomSheetFragmentCalendarBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final TextView arrivalDateView;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView departureDateView;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final ImageView dismissArrivalDate;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final LinearLayout routeChooserLayout;

  /**
   * After the root, parameters follow the order in which bind looks the views up.
   */
  public BottomSheetFragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull TextView arrivalDateView,
      @NonNull LinearLayout arrivalLayout, @NonNull TextView calendarTitle,
      @NonNull CalendarView calendarView, @NonNull TextView departureDateView,
      @NonNull LinearLayout departureLayout, @NonNull ImageView dismissArrivalDate,
      @NonNull ImageView dismissImage, @NonNull ImageView draggerImage,
      @NonNull LinearLayout routeChooserLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.arrivalDateView = arrivalDateView;
    this.arrivalLayout = arrivalLayout;
    this.calendarTitle = calendarTitle;
    this.calendarView = calendarView;
    this.departureDateView = departureDateView;
    this.departureLayout = departureLayout;
    this.dismissArrivalDate = dismissArrivalDate;
    this.dismissImage = dismissImage;
    this.routeChooserLayout = routeChooserLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    // This is the view inflate produced, or the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; when a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_calendar, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, so the code
    // after the block can report it. Because the lookups run in a fixed order, only the first
    // missing view is named.
    missingId: {
      // id is set before each findViewById so that it is current whenever a break happens.
      id = R.id.apply_button;
      AppCompatButton applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.arrival_date_view;
      TextView arrivalDateView = rootView.findViewById(id);
      if (arrivalDateView == null) {
        break missingId;
      }

      id = R.id.arrival_layout;
      LinearLayout arrivalLayout = rootView.findViewById(id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      TextView calendarTitle = rootView.findViewById(id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.departure_date_view;
      TextView departureDateView = rootView.findViewById(id);
      if (departureDateView == null) {
        break missingId;
      }

      id = R.id.departure_layout;
      LinearLayout departureLayout = rootView.findViewById(id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_arrival_date;
      ImageView dismissArrivalDate = rootView.findViewById(id);
      if (dismissArrivalDate == null) {
        break missingId;
      }

      id = R.id.dismiss_image;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.dragger_image;
      // Checked like the others, so bind fails if the layout lacks dragger_image.
      ImageView draggerImage = rootView.findViewById(id);
      if (draggerImage == null) {
        break missingId;
      }

      id = R.id.route_chooser_layout;
      LinearLayout routeChooserLayout = rootView.findViewById(id);
      if (routeChooserLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; throws ClassCastException if rootView
      // is not a LinearLayout.
      return new BottomSheetFragmentCalendarBinding((LinearLayout) rootView, applyButton,
          arrivalDateView, arrivalLayout, calendarTitle, calendarView, departureDateView,
          departureLayout, dismissArrivalDate, dismissImage, draggerImage, routeChooserLayout);
    }
    // Turns the numeric ID into its full resource name, so a missing apply_button yields a message
    // ending in id/apply_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thus reported at bind time rather than left null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
