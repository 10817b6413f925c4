/*
 * Gives typed access to the twenty child views of the flight-segment layout, so callers can fill
 * in times, cities, codes, baggage and disclaimers without repeated lookups. inflate expands the
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and builds
 * the holder only once every lookup succeeds. The first absent id stops the search and is reported
 * by its resource name in a NullPointerException. The holder keeps references only and sets no
 * text or state on the views.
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

public final class LayoutTicketFlightDescriptionBinding {
  /**
   * Typed as plain View, so a view of any class under this id passes the lookup; the same holds
   * for departureCircle and segmentLine.
   */
  public final View arrivalCircle;

  public final TextView baggage;

  public final LinearLayout baggageContainer;

  public final LinearLayout baggageInfoContainer;

  public final View departureCircle;

  public final LinearLayout disclaimersLayout;

  public final TextView handLuggage;

  public final LinearLayout handLuggageContainer;

  /**
   * An ImageView; a view of another class under segment_airline fails in bind with
   * ClassCastException, not as a missing view.
   */
  public final ImageView segmentAirline;

  public final TextView segmentArrivalCity;

  public final TextView segmentArrivalCode;

  public final TextView segmentArrivalDate;

  public final TextView segmentArrivalTime;

  public final TextView segmentDepartureCity;

  public final TextView segmentDepartureCode;

  public final TextView segmentDepartureDate;

  public final TextView segmentDepartureTime;

  public final TextView segmentDuration;

  public final View segmentLine;

  public final TextView segmentNumber;

  /**
   * The view handed to bind, cast to LinearLayout; every other field was found within it.
   */
  public final LinearLayout rootView;

  /**
   * Stores each reference as given, with no null checks; bind is the path that ensures all twenty
   * are present.
   */
  public LayoutTicketFlightDescriptionBinding(LinearLayout rootView, View arrivalCircle,
      TextView baggage, LinearLayout baggageContainer, LinearLayout baggageInfoContainer,
      View departureCircle, LinearLayout disclaimersLayout, TextView handLuggage,
      LinearLayout handLuggageContainer, ImageView segmentAirline, TextView segmentArrivalCity,
      TextView segmentArrivalCode, TextView segmentArrivalDate, TextView segmentArrivalTime,
      TextView segmentDepartureCity, TextView segmentDepartureCode, TextView segmentDepartureDate,
      TextView segmentDepartureTime, TextView segmentDuration, View segmentLine,
      TextView segmentNumber) {
    this.rootView = rootView;
    this.arrivalCircle = arrivalCircle;
    this.baggage = baggage;
    this.baggageContainer = baggageContainer;
    this.baggageInfoContainer = baggageInfoContainer;
    this.departureCircle = departureCircle;
    this.disclaimersLayout = disclaimersLayout;
    this.handLuggage = handLuggage;
    this.handLuggageContainer = handLuggageContainer;
    this.segmentAirline = segmentAirline;
    this.segmentArrivalCity = segmentArrivalCity;
    this.segmentArrivalCode = segmentArrivalCode;
    this.segmentArrivalDate = segmentArrivalDate;
    this.segmentArrivalTime = segmentArrivalTime;
    this.segmentDepartureCity = segmentDepartureCity;
    this.segmentDepartureCode = segmentDepartureCode;
    this.segmentDepartureDate = segmentDepartureDate;
    this.segmentDepartureTime = segmentDepartureTime;
    this.segmentDuration = segmentDuration;
    this.segmentLine = segmentLine;
    this.segmentNumber = segmentNumber;
  }

  @NonNull
  public static LayoutTicketFlightDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent but still
    // return the layout's own root rather than parent; the attaching is then done explicitly
    // below.
    View root = inflater.inflate(R.layout.layout_ticket_flight_description, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachment is requested, the root is already in parent when bind runs, so a missing
    // child throws after the view has been added.
    return bind(root);
  }

  @NonNull
  public static LayoutTicketFlightDescriptionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block, skipping the return and landing on the throw below. Because id
    // is set before each lookup, it then names the failed one. For example, if arrival_circle is
    // found but baggage is not, id holds R.id.baggage and the message names that resource.
    missingId: {
      id = R.id.arrival_circle;
      // findViewById checks rootView itself and its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of the wrong class throws ClassCastException
      // instead of taking the missing-view path.
      View arrivalCircle = rootView.findViewById(id);
      if (arrivalCircle == null) {
        break missingId;
      }

      id = R.id.baggage;
      TextView baggage = rootView.findViewById(id);
      if (baggage == null) {
        break missingId;
      }

      id = R.id.baggage_container;
      LinearLayout baggageContainer = rootView.findViewById(id);
      if (baggageContainer == null) {
        break missingId;
      }

      id = R.id.baggage_info_container;
      LinearLayout baggageInfoContainer = rootView.findViewById(id);
      if (baggageInfoContainer == null) {
        break missingId;
      }

      id = R.id.departure_circle;
      View departureCircle = rootView.findViewById(id);
      if (departureCircle == null) {
        break missingId;
      }

      id = R.id.disclaimers_layout;
      LinearLayout disclaimersLayout = rootView.findViewById(id);
      if (disclaimersLayout == null) {
        break missingId;
      }

      id = R.id.hand_luggage;
      TextView handLuggage = rootView.findViewById(id);
      if (handLuggage == null) {
        break missingId;
      }

      id = R.id.hand_luggage_container;
      LinearLayout handLuggageContainer = rootView.findViewById(id);
      if (handLuggageContainer == null) {
        break missingId;
      }

      id = R.id.segment_airline;
      ImageView segmentAirline = rootView.findViewById(id);
      if (segmentAirline == null) {
        break missingId;
      }

      id = R.id.segment_arrival_city;
      TextView segmentArrivalCity = rootView.findViewById(id);
      if (segmentArrivalCity == null) {
        break missingId;
      }

      id = R.id.segment_arrival_code;
      TextView segmentArrivalCode = rootView.findViewById(id);
      if (segmentArrivalCode == null) {
        break missingId;
      }

      id = R.id.segment_arrival_date;
      TextView segmentArrivalDate = rootView.findViewById(id);
      if (segmentArrivalDate == null) {
        break missingId;
      }

      id = R.id.segment_arrival_time;
      TextView segmentArrivalTime = rootView.findViewById(id);
      if (segmentArrivalTime == null) {
        break missingId;
      }

      id = R.id.segment_departure_city;
      TextView segmentDepartureCity = rootView.findViewById(id);
      if (segmentDepartureCity == null) {
        break missingId;
      }

      id = R.id.segment_departure_code;
      TextView segmentDepartureCode = rootView.findViewById(id);
      if (segmentDepartureCode == null) {
        break missingId;
      }

      id = R.id.segment_departure_date;
      TextView segmentDepartureDate = rootView.findViewById(id);
      if (segmentDepartureDate == null) {
        break missingId;
      }

      id = R.id.segment_departure_time;
      TextView segmentDepartureTime = rootView.findViewById(id);
      if (segmentDepartureTime == null) {
        break missingId;
      }

      id = R.id.segment_duration;
      TextView segmentDuration = rootView.findViewById(id);
      if (segmentDuration == null) {
        break missingId;
      }

      id = R.id.segment_line;
      View segmentLine = rootView.findViewById(id);
      if (segmentLine == null) {
        break missingId;
      }

      id = R.id.segment_number;
      TextView segmentNumber = rootView.findViewById(id);
      if (segmentNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the children
      // were found.
      return new LayoutTicketFlightDescriptionBinding((LinearLayout) rootView, arrivalCircle,
          baggage, baggageContainer, baggageInfoContainer, departureCircle, disclaimersLayout,
          handLuggage, handLuggageContainer, segmentAirline, segmentArrivalCity, segmentArrivalCode,
          segmentArrivalDate, segmentArrivalTime, segmentDepartureCity, segmentDepartureCode,
          segmentDepartureDate, segmentDepartureTime, segmentDuration, segmentLine, segmentNumber);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root the fields were found under, for adding to a parent or setting as
    // content.
    return rootView;
  }
}
