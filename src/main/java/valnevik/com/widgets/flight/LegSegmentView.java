/*
 * Binds one flight segment's data into an inflated row layout: departure and arrival times, city
 * labels, flight number, airline logo, baggage, transfer duration, stop-over details and a grid of
 * selectable time cells. The constructors inflate the layout and look up the child views through
 * initUIViews. setSegmentUIValues does the first full binding and creates the grid adapter, and
 * updateSegmentUIValues later rebinds text into the same views and adapter. Taps on a grid cell
 * are reported with the leg and segment indices stored during the first binding.
 */
package valnevik.com.widgets.flight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import valnevik.com.avia.model.search.UISegmentCell;
import valnevik.com.avia.ui.adapter.search.TimesGridAdapter;
import valnevik.com.listeners.OnTimeItemClickListener;
import valnevik.com.util.StringUtil;

import com.valnevik.R;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import org.joda.time.base.AbstractDateTime;

public class LegSegmentView extends RelativeLayout {

    public TextView timeDepartureTv;

    public TextView timeArrivalTv;

    public TextView cityDepartureTv;

    public TextView cityArrivalTv;

    public TextView mTextViewBaggage;

    public ImageView logoIv;

    public TextView flightNumberTv;

    public TextView stopInfoTv;

    public GridView timesGrid;

    public TextView durationOfTransfer;

    public TimesGridAdapter timesGridAdapter;

    public OnTimeItemClickListener onTimeItemClickListener;

    public int legIndex;

    public int segmentIndex;

    public Context context;

    public LegSegmentView(Context context) {
        super(context);
        initUIViews(context);
    }

    public LegSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public LegSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }

    /**
     * Builds the label as the upper-cased city, then the airport and the terminal, each prefixed
     * by a comma and added only when non-empty; for example "Oslo", "OSL", "" gives "OSLO, OSL".
     * Only terminal is checked for null, so city and airport must be non-null.
     */
    public final String getCityLabel(String city, String airport, String terminal) {
        return city.toUpperCase() + (airport.isEmpty() ? "" : ", " + airport) + ((terminal != null && !terminal.isEmpty()) ? ", " + terminal : "");
    }

    public final String getFlightNumberDetails(String line, String fligntNumber) {
        // Result is the localized flight label, a space, then line and number joined by a hyphen,
        // so line "SU" and number "100" give the label followed by " SU-100".
        return context.getResources().getString(R.string.flight_label) + " " + line + "-" + fligntNumber;
    }

    /* Нужно явно выставить высоту grid в зависимости от количества времени, тк grid не умеет считать высоту сам при wrap_content */
    public final int getGridHeight(int timesCount) {
        // Rows are timesCount divided by three, rounded up, and each row is as tall as the timing
        // height plus its padding plus 10 pixels; for 7 times, 7/3 = 2 plus 1 for the remainder
        // gives 3 rows. getDimension returns pixels as a float and the final cast drops the
        // fraction; zero times gives a height of 0.
        return (int) ((timesCount / 3 + (timesCount % 3 > 0 ? 1 : 0)) * (getResources().getDimension(R.dimen.detail_flight_time_timing_height) +
                getResources().getDimension(R.dimen.detail_flight_time_timing_padding) + 10));
    }

    public final void initUIViews(Context context) {
        // The context is kept because the later binding methods resolve strings through it.
        this.context = context;
        //inflate layout
        View root = inflate(context, R.layout.view_leg_segment, this);
        requestLayout();
        //get UI elements
        timeDepartureTv = root.findViewById(R.id.time_departure);
        timeArrivalTv = root.findViewById(R.id.time_arrival);
        cityDepartureTv = root.findViewById(R.id.city_departure);
        cityArrivalTv = root.findViewById(R.id.city_arrival);
        mTextViewBaggage = root.findViewById(R.id.textViewBaggage);
        logoIv = root.findViewById(R.id.airline_logo);
        flightNumberTv = root.findViewById(R.id.flight_number);
        stopInfoTv = root.findViewById(R.id.stop_info_label);
        timesGrid = root.findViewById(R.id.times_grid);
        durationOfTransfer = root.findViewById(R.id.duration_of_transfer);
    }

    public final void loadLogoById(String logoUrl) {
        // Picasso loads the image asynchronously and sets it on logoIv when it arrives.
        Picasso.get().load(logoUrl).into(logoIv);
    }

    public void setSegmentUIValues(UISegmentCell segmentCell, OnTimeItemClickListener onTimeItemClickListener) {
        // The listener and both indices are stored so itemClickListener can report which leg and
        // segment a tapped cell belongs to.
        this.onTimeItemClickListener = onTimeItemClickListener;
        legIndex = segmentCell.legIndex;
        segmentIndex = segmentCell.segmentIndex;
        //set ui values
        timeDepartureTv.setText(StringUtil.getTimeStrByDate(segmentCell.timeDeparture));
        timeArrivalTv.setText(StringUtil.getTimeStrByDate(segmentCell.timeArrival));
        cityDepartureTv.setText(getCityLabel(segmentCell.cityDeparture, segmentCell.airportDeparture, segmentCell.terminalDeparture));
        cityArrivalTv.setText(getCityLabel(segmentCell.cityArrival, segmentCell.airportArrival, segmentCell.terminalArrival));
        flightNumberTv.setText(getFlightNumberDetails(segmentCell.operatingAirline, segmentCell.flightNumber));
        loadLogoById(segmentCell.logoUrl);
        // Baggage weight and unit fill the placeholders of the text_baggage format string; only
        // this first binding sets baggage text.
        mTextViewBaggage.setText(context.getString(R.string.text_baggage, segmentCell.baggageWeight, segmentCell.baggageUnit));
        //duration of the transfer
        if (segmentCell.durationOfTransfer != null) {
            durationOfTransfer.setVisibility(VISIBLE);
            durationOfTransfer.setText(getResources().getString(R.string.duration_of_transfer_label) + " " + segmentCell.durationOfTransfer);
        } else {
            durationOfTransfer.setVisibility(GONE);
        }
        // возможная стыковочная остановка между полетами
        updateSegmentStopInfo(segmentCell);
        //UI for times
        timesGridAdapter = new TimesGridAdapter(context);
        timesGridAdapter.setItems(segmentCell.structList, segmentCell.statusesList);
        timesGrid.setAdapter(timesGridAdapter);
        // Three or fewer times fit in one row and keep the layout-defined height; longer lists get
        // an explicit height from getGridHeight.
        if (segmentCell.structList.size() > 3) {
            timesGrid.getLayoutParams().height = getGridHeight(segmentCell.structList.size());
        }
        // itemClickListener is already non-null here because field initializers run before the
        // constructor body reaches initUIViews and any binding.
        timesGrid.setOnItemClickListener(itemClickListener);
    }

    /**
     * Показывает информацию о пересадке, если она есть, иначе скрывает её.
     */
    public final void updateSegmentStopInfo(UISegmentCell segment) {
        // Any exception while building the stop text is logged to Crashlytics and the label is
        // hidden, so a bad stop value does not abort the binding.
        try {
            //Есть перелет с пересадкой (есть транзитный аэропорт).
            if (!TextUtils.isEmpty(segment.stopCity) && segment.stopArrivalDateTime != null && segment.stopDepartDateTime != null) {
                // The stop city and both stop times must all be present; each time is formatted
                // with the pattern HH:mm (dd MMM) into the stop_location string.
                stopInfoTv.setText(context.getString(R.string.stop_location, segment.stopCity, segment.stopArrivalDateTime.toString("HH:mm (dd MMM)"), segment.stopDepartDateTime.toString("HH:mm (dd MMM)")));
                stopInfoTv.setVisibility(VISIBLE);
            } else {
                stopInfoTv.setVisibility(GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            stopInfoTv.setVisibility(GONE);
        }
    }
    /**
     * Update segment UI values of an already populated view.
     */
    public void updateSegmentUIValues(UISegmentCell segmentCell){
        //set ui values
        timeDepartureTv.setText(StringUtil.getTimeStrByDate(segmentCell.timeDeparture));
        // Must follow setSegmentUIValues, which creates timesGridAdapter; this rebind leaves
        // baggage text, grid height, the click listener and legIndex and segmentIndex unchanged,
        // so taps keep reporting the indices from the first binding.
        timeArrivalTv.setText(StringUtil.getTimeStrByDate(segmentCell.timeArrival));
        cityDepartureTv.setText(getCityLabel(segmentCell.cityDeparture, segmentCell.airportDeparture, segmentCell.terminalDeparture));
        cityArrivalTv.setText(getCityLabel(segmentCell.cityArrival, segmentCell.airportArrival, segmentCell.terminalArrival));
        flightNumberTv.setText(getFlightNumberDetails(segmentCell.operatingAirline, segmentCell.flightNumber));
        loadLogoById(segmentCell.logoUrl);
        //duration of the transfer
        if (segmentCell.durationOfTransfer != null) {
            durationOfTransfer.setVisibility(VISIBLE);
            durationOfTransfer.setText(getResources().getString(R.string.duration_of_transfer_label) + " " + segmentCell.durationOfTransfer);
        } else {
            durationOfTransfer.setVisibility(GONE);
        }
        // возможная стыковочная остановка между полетами
        updateSegmentStopInfo(segmentCell);
        //UI for times
        timesGridAdapter.setItems(segmentCell.structList, segmentCell.statusesList);
    }

    /**
     * Forwards a tap as leg index, segment index and the cell's adapter position; taps are dropped
     * when no listener was supplied.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (onTimeItemClickListener != null) {
                onTimeItemClickListener.onTimeItemClick(legIndex, segmentIndex, position);
            }
        }
    };
}
