/*
 * View binding for the activity_airflow_search layout, keeping typed references to its date,
 * location, passenger and action views. inflate creates the layout and passes the root to bind.
 * bind looks up every required view one by one in a fixed order and stops at the first missing
 * one. It then throws a NullPointerException whose message carries that view's resource name. If
 * every lookup succeeds, bind builds the binding through the constructor with the views in the
 * same order. A layout change that removes or renames any of these ids makes binding fail at
 * runtime, not at compile time.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class ActivityAirflowSearchBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout arrivalDateContainer;

  @NonNull
  public final TextView arrivalDateHint;

  @NonNull
  public final LinearLayout arrivalDateLayout;

  @NonNull
  public final TextView arrivalDay;

  @NonNull
  public final TextView arrivalLocation;

  @NonNull
  public final TextView arrivalLocationCode;

  @NonNull
  public final TextView arrivalLocationHint;

  @NonNull
  public final LinearLayout arrivalLocationLayout;

  @NonNull
  public final TextView arrivalMonth;

  @NonNull
  public final TextView arrivalWeekDay;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout chooseFrom;

  @NonNull
  public final FrameLayout chooseTo;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout departureDateContainer;

  @NonNull
  public final TextView departureDateHint;

  @NonNull
  public final LinearLayout departureDateLayout;

  @NonNull
  public final TextView departureDay;

  @NonNull
  public final TextView departureLocation;

  @NonNull
  public final TextView departureLocationCode;

  @NonNull
  public final TextView departureLocationHint;

  @NonNull
  public final LinearLayout departureLocationLayout;

  @NonNull
  public final TextView departureMonth;

  @NonNull
  public final TextView departureWeekDay;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final TextView passengerPicker;

  @NonNull
  public final FrameLayout passengersContainer;

  @NonNull
  public final Button search;

  /**
   * The argument order must match the call at the end of bind. The views are passed positionally,
   * and many share a type, so a swap would still compile.
   */
  public ActivityAirflowSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout arrivalDateContainer, @NonNull TextView arrivalDateHint,
      @NonNull LinearLayout arrivalDateLayout, @NonNull TextView arrivalDay,
      @NonNull TextView arrivalLocation, @NonNull TextView arrivalLocationCode,
      @NonNull TextView arrivalLocationHint, @NonNull LinearLayout arrivalLocationLayout,
      @NonNull TextView arrivalMonth, @NonNull TextView arrivalWeekDay, @NonNull ImageView backImage,
      @NonNull FrameLayout chooseFrom, @NonNull FrameLayout chooseTo,
      @NonNull ImageView closeImage, @NonNull FrameLayout departureDateContainer,
      @NonNull TextView departureDateHint, @NonNull LinearLayout departureDateLayout,
      @NonNull TextView departureDay, @NonNull TextView departureLocation,
      @NonNull TextView departureLocationCode, @NonNull TextView departureLocationHint,
      @NonNull LinearLayout departureLocationLayout, @NonNull TextView departureMonth,
      @NonNull TextView departureWeekDay, @NonNull ImageView exchange,
      @NonNull ImageView logoView, @NonNull TextView passengerPicker,
      @NonNull FrameLayout passengersContainer, @NonNull Button search) {
    this.rootView = rootView;
    this.arrivalDateContainer = arrivalDateContainer;
    this.arrivalDateHint = arrivalDateHint;
    this.arrivalDateLayout = arrivalDateLayout;
    this.arrivalDay = arrivalDay;
    this.arrivalLocation = arrivalLocation;
    this.arrivalLocationCode = arrivalLocationCode;
    this.arrivalLocationHint = arrivalLocationHint;
    this.arrivalLocationLayout = arrivalLocationLayout;
    this.arrivalMonth = arrivalMonth;
    this.arrivalWeekDay = arrivalWeekDay;
    this.backImage = backImage;
    this.chooseFrom = chooseFrom;
    this.chooseTo = chooseTo;
    this.closeImage = closeImage;
    this.departureDateContainer = departureDateContainer;
    this.departureDateHint = departureDateHint;
    this.departureDateLayout = departureDateLayout;
    this.departureDay = departureDay;
    this.departureLocation = departureLocation;
    this.departureLocationCode = departureLocationCode;
    this.departureLocationHint = departureLocationHint;
    this.departureLocationLayout = departureLocationLayout;
    this.departureMonth = departureMonth;
    this.departureWeekDay = departureWeekDay;
    this.exchange = exchange;
    this.passengerPicker = passengerPicker;
    this.passengersContainer = passengersContainer;
    this.search = search;
  }

  /**
   * Gives callers the root to hand to setContentView or to add to a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirflowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirflowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Passing the parent still makes the inflater build layout params
    // of the parent's type, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_airflow_search, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. rootView must itself be a LinearLayout
   * for the final cast.
   */
  @NonNull
  public static ActivityAirflowSearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // Labelled block: each null lookup breaks here, and only a full set of views reaches the
    // return inside it.
    missingId: {
      // Lookups use findViewById on the root, so a view is found anywhere in its subtree, not only
      // among direct children.
      id = R.id.arrival_date_container;
      FrameLayout arrivalDateContainer = rootView.findViewById(id);
      if (arrivalDateContainer == null) {
        break missingId;
      }

      id = R.id.arrival_date_hint;
      TextView arrivalDateHint = rootView.findViewById(id);
      if (arrivalDateHint == null) {
        break missingId;
      }

      id = R.id.arrival_date_layout;
      LinearLayout arrivalDateLayout = rootView.findViewById(id);
      if (arrivalDateLayout == null) {
        break missingId;
      }

      id = R.id.arrival_day;
      TextView arrivalDay = rootView.findViewById(id);
      if (arrivalDay == null) {
        break missingId;
      }

      id = R.id.arrival_location;
      TextView arrivalLocation = rootView.findViewById(id);
      if (arrivalLocation == null) {
        break missingId;
      }

      id = R.id.arrival_location_code;
      TextView arrivalLocationCode = rootView.findViewById(id);
      if (arrivalLocationCode == null) {
        break missingId;
      }

      id = R.id.arrival_location_hint;
      TextView arrivalLocationHint = rootView.findViewById(id);
      if (arrivalLocationHint == null) {
        break missingId;
      }

      id = R.id.arrival_location_layout;
      LinearLayout arrivalLocationLayout = rootView.findViewById(id);
      if (arrivalLocationLayout == null) {
        break missingId;
      }

      id = R.id.arrival_month;
      TextView arrivalMonth = rootView.findViewById(id);
      if (arrivalMonth == null) {
        break missingId;
      }

      id = R.id.arrival_week_day;
      TextView arrivalWeekDay = rootView.findViewById(id);
      if (arrivalWeekDay == null) {
        break missingId;
      }

      id = R.id.back_image;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.choose_from;
      FrameLayout chooseFrom = rootView.findViewById(id);
      if (chooseFrom == null) {
        break missingId;
      }

      id = R.id.choose_to;
      FrameLayout chooseTo = rootView.findViewById(id);
      if (chooseTo == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.departure_date_container;
      FrameLayout departureDateContainer = rootView.findViewById(id);
      if (departureDateContainer == null) {
        break missingId;
      }

      id = R.id.departure_date_hint;
      TextView departureDateHint = rootView.findViewById(id);
      if (departureDateHint == null) {
        break missingId;
      }

      id = R.id.departure_date_layout;
      LinearLayout departureDateLayout = rootView.findViewById(id);
      if (departureDateLayout == null) {
        break missingId;
      }

      id = R.id.departure_day;
      TextView departureDay = rootView.findViewById(id);
      if (departureDay == null) {
        break missingId;
      }

      id = R.id.departure_location;
      TextView departureLocation = rootView.findViewById(id);
      if (departureLocation == null) {
        break missingId;
      }

      id = R.id.departure_location_code;
      TextView departureLocationCode = rootView.findViewById(id);
      if (departureLocationCode == null) {
        break missingId;
      }

      id = R.id.departure_location_hint;
      TextView departureLocationHint = rootView.findViewById(id);
      if (departureLocationHint == null) {
        break missingId;
      }

      id = R.id.departure_location_layout;
      LinearLayout departureLocationLayout = rootView.findViewById(id);
      if (departureLocationLayout == null) {
        break missingId;
      }

      id = R.id.departure_month;
      TextView departureMonth = rootView.findViewById(id);
      if (departureMonth == null) {
        break missingId;
      }

      id = R.id.departure_week_day;
      TextView departureWeekDay = rootView.findViewById(id);
      if (departureWeekDay == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      // logo_view must exist for bind to succeed, just like the other views.
      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.passenger_picker;
      TextView passengerPicker = rootView.findViewById(id);
      if (passengerPicker == null) {
        break missingId;
      }

      id = R.id.passengers_container;
      FrameLayout passengersContainer = rootView.findViewById(id);
      if (passengersContainer == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null views. Throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAirflowSearchBinding((LinearLayout) rootView, arrivalDateContainer,
          arrivalDateHint, arrivalDateLayout, arrivalDay, arrivalLocation, arrivalLocationCode,
          arrivalLocationHint, arrivalLocationLayout, arrivalMonth, arrivalWeekDay, backImage,
          chooseFrom, chooseTo, closeImage, departureDateContainer, departureDateHint,
          departureDateLayout, departureDay, departureLocation, departureLocationCode,
          departureLocationHint, departureLocationLayout, departureMonth, departureWeekDay, exchange,
          logoView, passengerPicker, passengersContainer, search);
    }
    // Converts the failing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException so a missing required view fails where the binding is created, not
    // later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
