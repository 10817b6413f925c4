/*
 * Binding for a refund section row under a LinearLayout root, holding a checkbox, departure date
 * text, time-of-day text and three nested layouts. inflate builds the layout and passes the root
 * to bind. bind checks the six children in field order and throws on the first one that is absent.
 * The binding is built only when all six are found.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public final class LayoutRefundSectionCheckboxBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final LinearLayout flightDateLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timesOfDays;

  /**
   * Only stores the views it is given and checks nothing, so code that calls it directly instead
   * of through bind must pass the right views.
   */
  public LayoutRefundSectionCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout dateLayout,
      @NonNull TextView departureDate, @NonNull LinearLayout flightDateLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextView timesOfDays) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dateLayout = dateLayout;
    this.departureDate = departureDate;
    this.flightDateLayout = flightDateLayout;
    this.timeLayout = timeLayout;
    this.timesOfDays = timesOfDays;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundSectionCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_refund_section_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundSectionCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order decides which id the message names. If both date_layout and time_layout are
    // missing, date_layout is reported because it is checked first.
    missingId: {
      CheckBox checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        id = R.id.check_box;
        break missingId;
      }

      LinearLayout dateLayout = rootView.findViewById(R.id.date_layout);
      if (dateLayout == null) {
        id = R.id.date_layout;
        break missingId;
      }

      TextView departureDate = rootView.findViewById(R.id.departure_date);
      if (departureDate == null) {
        id = R.id.departure_date;
        break missingId;
      }

      LinearLayout flightDateLayout = rootView.findViewById(R.id.flight_date_layout);
      if (flightDateLayout == null) {
        id = R.id.flight_date_layout;
        break missingId;
      }

      LinearLayout timeLayout = rootView.findViewById(R.id.time_layout);
      if (timeLayout == null) {
        id = R.id.time_layout;
        break missingId;
      }

      TextView timesOfDays = rootView.findViewById(R.id.times_of_days);
      if (timesOfDays == null) {
        id = R.id.times_of_days;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new LayoutRefundSectionCheckboxBinding((LinearLayout) rootView, checkBox, dateLayout,
          departureDate, flightDateLayout, timeLayout, timesOfDays);
    }
    // Converts the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
