/*
 * Radio-style button for one train car that styles itself in code. When tapped, it builds the
 * car's wagon views and hands them, with the car, to a listener. mCar, mWagonCreator and the
 * listener are all assigned from outside, and onClick needs all three.
 */
package valnevik.com.widgets.railways;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import valnevik.com.railways.model.search.Car;
import valnevik.com.util.railways.WagonCreator;

import com.valnevik.R;

import java.util.List;

public class WagonButton extends AppCompatRadioButton implements View.OnClickListener {
    public Car mCar;
    public OnWagonSelectedListener mOnWagonSelectedListener;

    public WagonCreator mWagonCreator;

    public WagonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WagonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public void setOnWagonSelectedListener(OnWagonSelectedListener onWagonSelectedListener) {
        mOnWagonSelectedListener = onWagonSelectedListener;
    }

    /**
     * Runs from each constructor while mCar is still null, so the label branch is skipped there.
     * The car text is set here only if onCreate runs again after mCar has been assigned.
     */
    public final void onCreate() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.wagon_button_bg));
        if (mCar != null) {
            // The available-seat count is passed twice: once to pick the plural form, and once as
            // the format argument.
            setText(getContext()
                    .getString(R.string.wagon_button_text,  mCar.getCarNumber(),
                            getResources().getQuantityString(R.plurals.place_plurals,
                                    mCar.getAllAvailableSeats().size(), mCar.getAllAvailableSeats().size())));
        }
        setTextColor(ContextCompat.getColorStateList(getContext(), android.R.color.white));
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextSize(12);
        setGravity(Gravity.CENTER);

        // Removing the radio circle leaves only the text and the background drawable to be drawn.
        setButtonDrawable(null);

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams((int)getResources().getDimension(R.dimen.wagon_button_width),
                (int) getResources().getDimension(R.dimen.wagon_button_height));
        // setMargins takes pixels, so this 10 px right gap is not scaled by screen density.
        layoutParams.setMargins(0, 0, 10, 0);
        setLayoutParams(layoutParams);

        setOnClickListener(this);
    }

    /**
     * Wagon views are rebuilt on every tap. A null listener, car or WagonCreator here throws
     * NullPointerException, and a car number that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public void onClick(View v) {
        mOnWagonSelectedListener.onWagonSelected(getWagonViews(), mCar.getSeatMap(), mCar);
    }

    private List<WagonView> getWagonViews() {
        return mWagonCreator.getWagonInstance(mCar.getSeatMap()).createWagon(mCar.getAllAvailableSeats(), Integer.parseInt(mCar.getCarNumber()));
    }

    public interface OnWagonSelectedListener {
        void onWagonSelected(List<WagonView> wagonView, String seatMap, Car car);
    }
}
