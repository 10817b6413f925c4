/*
 * A seat cell that toggles its own selection on click and tells a listener, which may keep or undo
 * the change. The regular constructors inflate the full seat layout and wire the click handler.
 * The seat-type constructor instead inflates a static placeholder with no labels or click
 * handling. initPlace binds a RowDetail and fills in the label and price, and changeBackground
 * redraws from mIsSelected and mIsFreePlace.
 */
package valnevik.com.widgets.seatmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import valnevik.com.avia.model.booking.seats.RowDetail;
import valnevik.com.util.StringUtil;

import com.valnevik.R;

public class SeatButton extends LinearLayout implements View.OnClickListener {

    /**
     * Selection flag kept here; isSelected and setSelected are overridden to use it instead of
     * View's own selected state.
     */
    public boolean mIsSelected;

    public TextView mPlaceLabel;

    public TextView mPriceLabel;

    public LinearLayout mSeatLayout;

    public RowDetail mRowDetail;

    public SeatSelectListener mSeatSelectListener;

    /**
     * When true, the price label stays hidden even while the seat is not selected.
     */
    public boolean mIsFreePlace;

    @SuppressWarnings("unused") public SeatButton(Context context) {
        super(context);
        mIsSelected = false;
        mIsFreePlace = false;
        onCreate(context);
    }

    /**
     * seatType 0 inflates the no-seat layout and 1 the unavailable-seat layout; any other value
     * inflates nothing. None of these set mSeatLayout or the labels.
     */
    public SeatButton(Context context, int seatType) {
        super(context);
        mIsSelected = false;
        mIsFreePlace = false;
        switch (seatType) {
            case 0:
                onCreateInvisibleSeat(context);
                break;
            case 1:
                onCreateUnavailableSeat(context);
                break;
            default:
                break;
        }
    }

    public SeatButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mIsSelected = false;
        mIsFreePlace = false;
        onCreate(context);
    }

    public SeatButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsSelected = false;
        mIsFreePlace = false;
        onCreate(context);
    }

    public final void onCreate(Context context) {
        inflate(context, R.layout.layout_seat, this);
        mPlaceLabel = findViewById(R.id.place_label);
        mPriceLabel = findViewById(R.id.seat_price);
        mSeatLayout = findViewById(R.id.seat);
        mSeatLayout.setOnClickListener(this);
    }

    public final void onCreateUnavailableSeat(Context context) {
        inflate(context, R.layout.layout_unavailable_seat, this);
    }

    public final void onCreateInvisibleSeat(Context context) {
        inflate(context, R.layout.layout_no_seat, this);
    }

    @Override public void setSelected(boolean selected) {
        mIsSelected = selected;
        // Setting the flag and then repainting keeps the drawable and label visibility in step
        // with it.
        changeBackground();
    }

    @SuppressLint("NewApi") public void changeBackground() {
        mSeatLayout.setBackground(ContextCompat.getDrawable(getContext(),
                mIsSelected ? R.drawable.seat_bg_selected : R.drawable.seat_bg));
        mPlaceLabel.setVisibility(mIsSelected ? GONE : VISIBLE);
        // The price hides when the seat is selected or free, and the place label only when it is
        // selected.
        mPriceLabel.setVisibility(mIsSelected || mIsFreePlace ? GONE : VISIBLE);
    }

    @Override public boolean isSelected() {
        return mIsSelected;
    }

    public void initPlace(RowDetail rowDetail, int row) {
        this.mRowDetail = rowDetail;
        // int plus String concatenates, so row 12 and seat number "A" give "12A".
        setPlaceTag(row + rowDetail.getSeatNumber());
        if (rowDetail.isFreePlace()) {
            mIsFreePlace = true;
            mPriceLabel.setVisibility(GONE);
        } else {
            // The price text is currency_fmt filled with what StringUtil.splitAndReturnPrice
            // returns for the seat price.
            mPriceLabel.setText(getContext().getString(R.string.currency_fmt,
                    StringUtil.splitAndReturnPrice(rowDetail.getSeatPrice())));
        }
    }

    public void setSeatSelectListener(SeatSelectListener seatSelectListener) {
        this.mSeatSelectListener = seatSelectListener;
    }

    @Override public void onClick(View view) {
        // Flips the flag first and then passes its negation, the state before the click, as
        // isSelected. The listener decides whether to keep the change and repaint.
        mIsSelected = !mIsSelected;
        // The clicked view is mSeatLayout, so its parent must be this SeatButton for the cast to
        // succeed. The listener must be set, or the call throws NullPointerException.
        mSeatSelectListener.onSeatSelected((SeatButton) view.getParent(), mRowDetail, !mIsSelected);
    }

    public void setPlaceTag(String tag) {
        this.mPlaceLabel.setText(tag);
        // The tag holds the same text as the label, so the seat can be found by tag.
        mPlaceLabel.setTag(tag);
    }

    public interface SeatSelectListener {
        void onSeatSelected(SeatButton seatView, RowDetail rowDetail, boolean isSelected);
    }
}
