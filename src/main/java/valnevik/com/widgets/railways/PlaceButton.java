/*
 * Seat cell in a wagon diagram. The flags given to the first constructor choose which seat layout
 * to inflate and whether the seat can be tapped; setPlace then writes the seat number into the
 * inflated label. Selection is kept in a field of its own rather than in View's state.
 */
package valnevik.com.widgets.railways;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import valnevik.com.railways.model.search.wagon.Place;

import com.valnevik.R;

public class PlaceButton extends LinearLayout {

    /**
     * Stays 0 until setWagonNumber is called.
     */
    public int mWagonNumber;
    public TextView mPlaceNumber;
    public boolean mIsSelected;
    public boolean mIsFree;

    public boolean mIsSide;
    public boolean mIsLux;
    public boolean mIsThreeLevel;
    public boolean mIsThreeLevelSide;
    public boolean mIsThreeLevelPlac;

    public PlaceButton(Context context, boolean isSide, boolean isLux, boolean isThreeLevel,
                       boolean isThreeLevelSide, boolean isThreeLevelPlac, boolean isFree) {
        super(context);
        mIsSide = isSide;
        mIsLux = isLux;
        mIsThreeLevel = isThreeLevel;
        mIsThreeLevelSide = isThreeLevelSide;
        mIsThreeLevelPlac = isThreeLevelPlac;

        mIsFree = isFree;

        onCreate();
    }

    public PlaceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public PlaceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public int getWagonNumber() {
        return mWagonNumber;
    }

    /**
     * Returns the tag written by setPlace, or null if setPlace has not run yet.
     */
    public Integer getPlaceNumber() {
        return (Integer) mPlaceNumber.getTag();
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Only records the flag and does not call super, so View's own selected state stays as it was;
     * isSelected reads this field back.
     */
    @Override
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setWagonNumber(int wagonNumber) {
        mWagonNumber = wagonNumber;
    }

    public void onCreate() {
        // The first true flag wins: for example, isSide and isLux both true gives side_place_item.
        // With all flags false, as from the XML constructors, place_item is used.
        int layoutRes = mIsSide ? R.layout.side_place_item :
                mIsLux ? R.layout.lux_place_item :
                        mIsThreeLevel ? R.layout.three_level_place_item :
                                mIsThreeLevelSide ? R.layout.three_level_plac_side_item :
                                        mIsThreeLevelPlac ? R.layout.three_level_plac_item : R.layout.place_item;
        inflate(getContext(), layoutRes, this);

        mPlaceNumber = findViewById(R.id.place_number);

        // The XML constructors leave mIsFree false, so buttons built that way come out disabled
        // with the disabled background.
        if (!mIsFree) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.place_button_bg_disabled));
            setEnabled(false);
        } else {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.place_button_bg));
        }
    }

    public void setPlace(Place place) {
        mPlaceNumber.setText(String.valueOf(place.getPlaceNumber()));
        mPlaceNumber.setTag(place.getPlaceNumber());
    }
}
