/*
 * Lays out a whole cabin from the first result of a seat map response and tracks which seats the
 * user has picked. initColumns records the original indices of aisle columns and adds a spacer
 * column after each. initRowDetails then inserts a spacer entry after the same indices in every
 * row, so initColumns must run first, as initCabinView does. Seat clicks come back through
 * onSeatSelected, which enforces the passenger limit and reports the whole selection to the
 * listener. reset() clears selections, aisle positions and views before a new cabin is drawn.
 */
package valnevik.com.widgets.seatmap;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import valnevik.com.avia.model.booking.response.SeatMapResponse;
import valnevik.com.avia.model.booking.seats.Column;
import valnevik.com.avia.model.booking.seats.Result;
import valnevik.com.avia.model.booking.seats.Row;
import valnevik.com.avia.model.booking.seats.RowDetail;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * View cabin
 */

public class CabinView extends FrameLayout implements SeatButton.SeatSelectListener {

    public LinearLayout mCabinRowContainer;

    /**
     * Live list passed to the listener on every change; it holds seats in the order they were
     * picked.
     */
    public List<RowDetail> mSelectedSeats;

    /**
     * Column indices from before spacers are added; a spacer follows each of them. The set is kept
     * across calls until reset().
     */
    public Set<Integer> mAislePositions;

    public OnSeatsSelectedListener mOnSeatsSelectedListener;

    /**
     * Defaults to 0, so until setPassengerCount is called every attempt to select a seat hits the
     * limit.
     */
    public int mPassengerCount;

    public CabinView(Context context) {
        super(context);
        onCreate(context);
    }

    public CabinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CabinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public final void onCreate(Context context) {
        inflate(context, R.layout.layout_cabin_view, this);
        mCabinRowContainer = findViewById(R.id.cabin_row_container);
        mSelectedSeats = new ArrayList<>();
        mAislePositions = new HashSet<>();
    }

    public void initCabinView(SeatMapResponse seatMapResponse, List<RowDetail> passengerSeats) {

        if (passengerSeats != null) {
            Log.d("cabinrowview", passengerSeats.toString());
        }
        // Reads only getResult().get(0); an empty result list throws IndexOutOfBoundsException.
        initHeader(initColumns(seatMapResponse.getResult().get(0).getColumns()));
        for (int i = 0; i < seatMapResponse.getResult().get(0).getRows().size(); i++) {

            CabinRowView cabinRowView = new CabinRowView(getContext());
            cabinRowView.setSeatSelectListener(this);

            List<RowDetail> rowDetails = seatMapResponse.getResult().get(0).getRows().get(i).getRowDetails();
            // Padding compares against the original column count, not the expanded one, because
            // spacers are added later in initRowDetails.
            if (rowDetails.isEmpty() || rowDetails.size() < seatMapResponse.getResult().get(0).getColumns().size()) {
                createEmptyRow(rowDetails,
                        seatMapResponse.getResult().get(0).getColumns().size());
            }

            int currentRow = seatMapResponse.getResult().get(0).getRows().get(i).getRow();
            cabinRowView.initRow(initRowDetails(rowDetails, currentRow), passengerSeats, currentRow);
            mCabinRowContainer.addView(cabinRowView);

        }


    }

    /**
     * Mutates the given list in place, which is the list inside the response. For example, 4
     * details and 6 columns add 2 unavailable entries.
     */
    public final void createEmptyRow(List<RowDetail> rowDetails, int rowSize) {
        for (int i = rowDetails.size(); i < rowSize; i++) {
            rowDetails.add(RowDetail.createUnavailableRowDetail());
        }
    }

    /**
     * Also stamps each original detail with currentRow. With mAislePositions = {2}, details
     * [A,B,C,D,E,F] become [A,B,C,spacer,D,E,F], seven entries matching the seven header columns.
     */
    public final List<RowDetail> initRowDetails(List<RowDetail> rowDetails, int currentRow) {

        List<RowDetail> initializedRow = new ArrayList<>();
        List<Integer> aisleCopy = new ArrayList<>();
        aisleCopy.addAll(mAislePositions);

        for (int i = 0; i < rowDetails.size(); i++) {
            rowDetails.get(i).setRowNumber(currentRow);
            if (aisleCopy.contains(i)) {
                initializedRow.add(rowDetails.get(i));
                initializedRow.add(RowDetail.createEmptyRowDetail());
            } else {
                initializedRow.add(rowDetails.get(i));
            }
        }

        return initializedRow;

    }

    public final List<Column> initColumns(List<Column> columns) {
        List<Column> columnList = new ArrayList<>();

        for (int i = 0; i < columns.size(); i++) {

            // Only the first aisle column in a run counts. If indices 2 and 3 are both aisles,
            // only 2 is recorded and one spacer follows it, and an aisle at index 0 is never
            // recorded.
            if (i > 0 && columns.get(i).isAisle() && !columns.get(i - 1).isAisle()) {
                mAislePositions.add(i);
                columnList.add(columns.get(i));
                columnList.add(Column.createEmptyColumn());
            } else {
                columnList.add(columns.get(i));
            }
        }

        return columnList;
    }


    public final void initHeader(List<Column> columns) {
        CabinHeaderView headerView = new CabinHeaderView(getContext());
        headerView.initHeader(columns);
        mCabinRowContainer.addView(headerView);
    }

    @Override
    public void onSeatSelected(SeatButton seatView, RowDetail rowDetail, boolean isSelected) {
        // isSelected is the seat's state before the click, as SeatButton passes it, so true means
        // the user is deselecting.
        if (isSelected) {
            mSelectedSeats.remove(rowDetail);
            seatView.changeBackground();
        } else {
            // Example: with mPassengerCount 2 and two seats held, a third click is undone by
            // setSelected(false), which reverts the toggle made in SeatButton.onClick, and only
            // the limit callback fires.
            if (mSelectedSeats.size() >= mPassengerCount) {
                seatView.setSelected(false);
                onLimitReached();
                return;
            }
            mSelectedSeats.add(rowDetail);
            seatView.changeBackground();
        }
        // The listener must be set before any click, and it receives the same list object each
        // time.
        mOnSeatsSelectedListener.onSeatsSelected(mSelectedSeats);
    }

    public void setOnSeatsSelectedListener(OnSeatsSelectedListener mOnSeatsSelectedListener) {
        this.mOnSeatsSelectedListener = mOnSeatsSelectedListener;
    }

    public void onLimitReached() {
        mOnSeatsSelectedListener.onSeatsLimitReached();
    }

    public void reset() {
        mSelectedSeats.clear();
        // Without this, indices from the previous cabin would add spacers to the next cabin's
        // rows.
        mAislePositions.clear();
        mCabinRowContainer.removeAllViews();
    }

    public void setPassengerCount(int passengerCount) {
        this.mPassengerCount = passengerCount;
    }

    public interface OnSeatsSelectedListener {
        void onSeatsSelected(List<RowDetail> selectedSeats);

        void onSeatsLimitReached();
    }
}
