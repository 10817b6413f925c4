/*
 * Builds the column-letter header row of the seat map as one ColumnHeaderView per column, added to
 * an inner layout inflated from resources. Labelled columns get the aisle margin on every side.
 * Spacer columns get it only above and below, the same margin pattern CabinRowView uses for seats
 * and aisle cells. The column list it receives has already been expanded with spacers by
 * CabinView.
 */
package valnevik.com.widgets.seatmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import valnevik.com.avia.model.booking.seats.Column;

import com.valnevik.R;

import java.util.List;

public class CabinHeaderView extends LinearLayout {

    /**
     * Resource dimension in pixels, read once per instance after the superclass constructor has
     * set the context; each use casts it to int, which truncates, so 10.5 px becomes 10.
     */
    public final float AISLE_SEAT_MARGIN = getContext().getResources().getDimension(R.dimen.aisle_seat_margin);

    public LinearLayout mHeaderLayout;

    public CabinHeaderView(Context context) {
        super(context);
        onCreate(context);
    }

    public CabinHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CabinHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public final void onCreate(Context context) {
        inflate(context, R.layout.layout_cabin_row_header, this);
        mHeaderLayout = findViewById(R.id.seat_header_layout);
    }

    @SuppressLint("NewApi")
    public void initHeader(List<Column> columns) {

        // Appends one view per column to whatever mHeaderLayout already holds, so a second call on
        // the same instance duplicates the header; CabinView builds a new instance each time.
        for (int i = 0; i < columns.size(); i++) {
            ColumnHeaderView headerView = new ColumnHeaderView(getContext());
            if (!columns.get(i).isColumnEmpty()) {
                headerView.setColumnLabel(columns.get(i).getSeatColumn());
                initHeaderParams(headerView);
            } else {
                // Spacer columns get no label text, only the top and bottom margin.
                initAisleHeaderParams(headerView);
            }
            mHeaderLayout.addView(headerView);
        }

    }

    @SuppressLint("NewApi")
    public final void initHeaderParams(ColumnHeaderView headerView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins((int) AISLE_SEAT_MARGIN, (int) AISLE_SEAT_MARGIN,
                (int) AISLE_SEAT_MARGIN, (int) AISLE_SEAT_MARGIN);
        headerView.setLayoutParams(params);
    }

    @SuppressLint("NewApi")
    public final void initAisleHeaderParams(ColumnHeaderView headerView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) AISLE_SEAT_MARGIN, 0, (int) AISLE_SEAT_MARGIN);
        headerView.setLayoutParams(params);
    }
}
