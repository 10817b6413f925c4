/*
 * Shows a one-line passenger summary in a row whose height comes from UIUtil.
 * setPassengersAndUpdateUI stores the given object and saves its four counts through
 * PreferencesUtil. It then writes the summary built by getPassengersSummary.
 * getPassengersCountInfo encodes the counts as adults:children:infants:youths, for example
 * "2:1:0:0". passengers is null until the first setPassengersAndUpdateUI call, so both getters
 * depend on it.
 */
package valnevik.com.widgets.passengers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.common.model.Passengers;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;
import valnevik.com.util.UIUtil;

import com.valnevik.R;

public class PassengersWidget extends LinearLayout {


    public Passengers passengers;

    public TextView passengersSummaryText;

    public PassengersWidget(Context context) {
        super(context);
        initUIViews(context);
    }

    public PassengersWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public PassengersWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUIViews(context);
    }

    public Passengers getPassengers() {
        return passengers;
    }

    public String getPassengersCountInfo() {
        return passengers.adults + ":" + passengers.children + ":" + passengers.infants + ":" + passengers.youths;
    }

    public final void initUIViews(Context context) {
        View view = PassengersWidget.inflate(context, R.layout.passengers_widget, this);
        requestLayout();
        FrameLayout passengersWidgetParent = view.findViewById(R.id.passengers_widget_parent);
        // Sets the height on the layout params the inflated parent already has, overriding the
        // height given in the layout.
        passengersWidgetParent.getLayoutParams().height = UIUtil.getSearchItemHeight(getContext());
        passengersSummaryText = view.findViewById(R.id.passengers_summary_text);
    }

    public final String getPassengersSummary(Passengers passengers) {
        // Any positive youth count makes the summary the youth label alone, and the other counts
        // are ignored.
        if (passengers.youths > 0) {
            return StringUtil.getYouthssLabelForCount(getContext(), passengers.youths);
        }
        String adultsStr = StringUtil.getAdultsLabelForCount(getContext(), passengers.adults).toLowerCase();
        String childrenStr = StringUtil.getChildrenLabelForCount(getContext(), passengers.children).toLowerCase();
        String infantsStr = StringUtil.getInfantsLabelForCount(getContext(), passengers.infants).toLowerCase();
        // Each lowercased label loses its last character, so a six-character label keeps five. An
        // empty label would make substring throw.
        String adultsStrSummary = passengers.adults + " " + adultsStr.substring(0, adultsStr.length() - 1);
        String childrenStrSummary = passengers.children + " " + childrenStr.substring(0, childrenStr.length() - 1);
        String infantsStrSummary = passengers.infants + " " + infantsStr.substring(0, infantsStr.length() - 1);
        // All three parts are always joined, even when a count is 0.
        return adultsStrSummary + ", " + childrenStrSummary + ", " +  infantsStrSummary;
    }

    public void setPassengersAndUpdateUI(Passengers passengers) {
        this.passengers = passengers;
        PreferencesUtil preferencesUtil = PreferencesUtil.INSTANCE;
        // Counts are saved before the summary text changes, and the same object is kept as the
        // widget's state.
        preferencesUtil.savePassengersCount(getContext(), passengers.adults, passengers.children, passengers.infants, passengers.youths);
        passengersSummaryText.setText(getPassengersSummary(passengers));

    }


}
