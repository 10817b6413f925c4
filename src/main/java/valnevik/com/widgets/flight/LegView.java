/*
 * Builds the view for one trip leg: a header with the cities and departure date, a vertical stack
 * of LegSegmentView rows, and a footer with flight time and arrival date. setUIElementsToDisplay
 * creates one segment view per cell and records it in legSegmentViews in the order given.
 * editUIElements later finds existing rows by each cell's segmentIndex, rebinds them in place and
 * then refreshes the footer.
 */
package valnevik.com.widgets.flight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.avia.model.search.UILegFooter;
import valnevik.com.avia.model.search.UILegHeader;
import valnevik.com.avia.model.search.UISegmentCell;
import valnevik.com.listeners.OnTimeItemClickListener;
import valnevik.com.util.StringUtil;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of one leg of a trip.
 */
public class LegView extends LinearLayout {

    /**
     * One formatter instance is shared by the header and footer date texts.
     */
    public final StringUtil stringUtil = new StringUtil();

    public TextView citiesTv;
    public TextView datesTv;
    public TextView totalTimeTv;
    public TextView arrivalDateTv;

    public LinearLayout segmentsParent;

    public Context context;

    /**
     * Segment views are kept in creation order, so a view's position in this list must match its
     * segmentIndex for editUIElements to rebind the right row.
     */
    public List<LegSegmentView> legSegmentViews;

    public LegView(Context context) {
        super(context);
        initUIViews(context);
    }

    public LegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public LegView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }

    public void editUIElements(List<UISegmentCell> segmentCells, UILegFooter legFooter) {
        for (UISegmentCell segmentCell : segmentCells){
            // Cells whose segmentIndex has no matching view are skipped; this method never creates
            // new rows.
            int order = segmentCell.segmentIndex;
            if (legSegmentViews.size() > order) {
                LegSegmentView segmentView = legSegmentViews.get(order);
                segmentView.updateSegmentUIValues(segmentCell);
            }
        }
        // Footer text is the localized label, a space, then the value, matching what
        // setUIElementsToDisplay writes.
        totalTimeTv.setText(context.getResources().getString(R.string.time_in_flight_label) + " " + legFooter.tripTime);
        arrivalDateTv.setText(context.getResources().getString(R.string.date_of_arrival_label) + " " + stringUtil.getFormattedDateToShow(legFooter.arrivalTime));
    }

    public final void initUIViews(Context context) {
        this.context = context;
        //inflate layout
        View root = inflate(context, R.layout.view_leg, this);
        //initialize elements
        citiesTv = root.findViewById(R.id.cities_label);
        datesTv = root.findViewById(R.id.date_label);
        totalTimeTv = root.findViewById(R.id.total_time_label);
        arrivalDateTv = root.findViewById(R.id.arrival_date_label);
        segmentsParent = root.findViewById(R.id.leg_segments_parent);
        // The list starts empty here so both binding methods can use it right after construction.
        legSegmentViews = new ArrayList<>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Only delegates to the normal LinearLayout measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setUIElementsToDisplay(UILegHeader header, List<UISegmentCell> segmentCells, UILegFooter footer, OnTimeItemClickListener onTimeItemClickListener) {
        //set header values
        citiesTv.setText(header.departureCity + " - " + header.arrivalCity);
        datesTv.setText(stringUtil.getFormattedDateToShow(header.departureDate));
        //set each segment values
        for (UISegmentCell segmentCell : segmentCells) {
            //create segment view and populate it with values
            LegSegmentView segmentView = new LegSegmentView(context);
            segmentView.setSegmentUIValues(segmentCell, onTimeItemClickListener);
            legSegmentViews.add(segmentView);
            //add segment view into parent view
            segmentsParent.addView(segmentView);
        }
        //set footer values
        totalTimeTv.setText(context.getResources().getString(R.string.time_in_flight_label) + " " + footer.tripTime);
        arrivalDateTv.setText(context.getResources().getString(R.string.date_of_arrival_label) + " " + stringUtil.getFormattedDateToShow(footer.arrivalTime));
    }

}
