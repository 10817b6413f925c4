/*
 * View binding for one flight segment in the cabinet order details. It exposes thirteen required
 * child views next to the root LinearLayout: the airline logo, the baggage and hand-luggage labels
 * with their containers, the departure and arrival code, date and time, the flight number, and the
 * stop-locations container. inflate creates the layout without attaching it, optionally adds it to
 * the parent, and calls bind. bind looks up each child by id in a fixed order, stops at the first
 * one missing and reports its id, and otherwise builds the wrapper through the constructor.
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

public final class LayoutCabinetOrderDetailsSegmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final TextView baggage;

  @NonNull
  public final LinearLayout baggageContainer;

  @NonNull
  public final TextView handLuggage;

  @NonNull
  public final LinearLayout handLuggageContainer;

  @NonNull
  public final TextView segmentArrivalCode;

  @NonNull
  public final TextView segmentArrivalDate;

  @NonNull
  public final TextView segmentArrivalTime;

  @NonNull
  public final TextView segmentDepartureCode;

  @NonNull
  public final TextView segmentDepartureDate;

  @NonNull
  public final TextView segmentDepartureTime;

  @NonNull
  public final TextView segmentFlightNumber;

  @NonNull
  public final LinearLayout stopLocationsLayout;

  /**
   * Arguments come in alphabetical order of field names, the same order bind uses. A direct caller
   * must match that order, because most arguments are TextViews and a swap would still compile.
   */
  public LayoutCabinetOrderDetailsSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView airlineLogo, @NonNull TextView baggage,
      @NonNull LinearLayout baggageContainer, @NonNull TextView handLuggage,
      @NonNull LinearLayout handLuggageContainer, @NonNull TextView segmentArrivalCode,
      @NonNull TextView segmentArrivalDate, @NonNull TextView segmentArrivalTime,
      @NonNull TextView segmentDepartureCode, @NonNull TextView segmentDepartureDate,
      @NonNull TextView segmentDepartureTime, @NonNull TextView segmentFlightNumber,
      @NonNull LinearLayout stopLocationsLayout) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.baggage = baggage;
    this.baggageContainer = baggageContainer;
    this.handLuggage = handLuggage;
    this.handLuggageContainer = handLuggageContainer;
    this.segmentArrivalCode = segmentArrivalCode;
    this.segmentArrivalDate = segmentArrivalDate;
    this.segmentArrivalTime = segmentArrivalTime;
    this.segmentDepartureCode = segmentDepartureCode;
    this.segmentDepartureDate = segmentDepartureDate;
    this.segmentDepartureTime = segmentDepartureTime;
    this.segmentFlightNumber = segmentFlightNumber;
    this.stopLocationsLayout = stopLocationsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCabinetOrderDetailsSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root while leaving it detached.
    View root = inflater.inflate(R.layout.layout_cabinet_order_details_segment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCabinetOrderDetailsSegmentBinding bind(@NonNull View rootView) {
    // Fails on the first required view that is missing, naming its id.
    int id;
    // The thirteen lookups run in alphabetical order of their ids, and each failed one leaves id
    // set to that view's id. So with airline_logo present and baggage missing, the message names
    // baggage and no later id is tried.
    missingId: {
      id = R.id.airline_logo;
      ImageView airlineLogo = rootView.findViewById(id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.baggage;
      TextView baggage = rootView.findViewById(id);
      if (baggage == null) {
        break missingId;
      }

      id = R.id.baggage_container;
      // Container lookups use LinearLayout as the target type, and the result is cast on
      // assignment, so a view of another type under that id throws ClassCastException.
      LinearLayout baggageContainer = rootView.findViewById(id);
      if (baggageContainer == null) {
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

      id = R.id.segment_flight_number;
      TextView segmentFlightNumber = rootView.findViewById(id);
      if (segmentFlightNumber == null) {
        break missingId;
      }

      id = R.id.stop_locations_layout;
      LinearLayout stopLocationsLayout = rootView.findViewById(id);
      if (stopLocationsLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast requires the layout's top
      // view to be a LinearLayout.
      return new LayoutCabinetOrderDetailsSegmentBinding((LinearLayout) rootView, airlineLogo,
          baggage, baggageContainer, handLuggage, handLuggageContainer, segmentArrivalCode,
          segmentArrivalDate, segmentArrivalTime, segmentDepartureCode, segmentDepartureDate,
          segmentDepartureTime, segmentFlightNumber, stopLocationsLayout);
    }
    // The id's full resource name, with package, type and entry, is appended to a fixed prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
