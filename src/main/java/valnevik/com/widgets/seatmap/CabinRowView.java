/*
 * Renders one cabin row as a horizontal strip in which each RowDetail becomes either a seat button
 * built by SeatHelper or, for aisle entries, a cell showing the row number. The seat-select
 * listener must be set before initRow, because each seat copies the reference when it is created
 * and later changes are not passed on. Preselected seats are matched with contains, so the match
 * depends on RowDetail equality.
 */
package valnevik.com.widgets.seatmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import valnevik.com.avia.model.booking.seats.RowDetail;
import valnevik.com.util.SeatHelper;

import com.valnevik.R;

import java.util.List;

public class CabinRowView extends LinearLayout {

    /**
     * Pixel margin from resources; it is truncated to int wherever it is applied.
     */
    public final float AISLE_SEAT_MARGIN = getContext().getResources().getDimension(R.dimen.aisle_seat_margin);

    public LinearLayout mSeatLayout;

    public SeatButton.SeatSelectListener mSeatSelectListener;

    public CabinRowView(Context context) {
        super(context);
        onCreate(context);
    }

    public CabinRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CabinRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public final void onCreate(Context context) {
        inflate(context, R.layout.layout_cabin_row, this);
        mSeatLayout = findViewById(R.id.seat_layout);

    }

    /**
     * The order of rowDetails is the left-to-right order of the views. selectedSeats may be null,
     * and then no seat starts selected.
     */
    public void initRow(List<RowDetail> rowDetails, List<RowDetail> selectedSeats, int rowNumber) {

        for (int i = 0; i < rowDetails.size(); i++) {

            if (!rowDetails.get(i).isAisle()) {
                SeatButton seatView = SeatHelper.Companion.createSeatForRow(getContext(), rowDetails.get(i), rowNumber);

                seatView.setSeatSelectListener(mSeatSelectListener);

                if (selectedSeats != null && selectedSeats.contains(rowDetails.get(i))) {
                    // setSelected also repaints through changeBackground, so preselected seats
                    // look selected without any click.
                    seatView.setSelected(true);
                }

                initSeatPosition(seatView);
                mSeatLayout.addView(seatView);
            } else {
                // Aisle cells show the row number, so row 12 puts "12" between the seat blocks.
                ColumnHeaderView headerView = new ColumnHeaderView(getContext());
                headerView.setColumnLabel(String.valueOf(rowNumber));
                initAislePosition(headerView);
                mSeatLayout.addView(headerView);
            }


        }
    }


    @SuppressLint("NewApi")
    public final void initSeatPosition(SeatButton seatButton) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) AISLE_SEAT_MARGIN, (int) AISLE_SEAT_MARGIN,
                (int) AISLE_SEAT_MARGIN, (int) AISLE_SEAT_MARGIN);
        seatButton.setLayoutParams(params);
    }

    @SuppressLint("NewApi")
    public final void initAislePosition(ColumnHeaderView headerView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // No horizontal margin on the aisle cell, matching the spacer cells in the header.
        params.setMargins(0, (int) AISLE_SEAT_MARGIN, 0, (int) AISLE_SEAT_MARGIN);
        headerView.setLayoutParams(params);
    }

    public void setSeatSelectListener(SeatButton.SeatSelectListener mSeatSelectListener) {
        this.mSeatSelectListener = mSeatSelectListener;
    }
}
