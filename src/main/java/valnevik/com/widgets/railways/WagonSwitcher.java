/*
 * Three-slot navigator over a list of train cars that shows the previous, current and next car
 * numbers and moves one car per tap on a side slot. Callers set the car list, the WagonCreator and
 * the listener, then call setCurrentWagonIndex, which fills every label through init. Each later
 * prev or next tap rewrites the labels, shifts mCurrentWagonIndex, and passes freshly built wagon
 * views for the new car to the listener.
 */
package valnevik.com.widgets.railways;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.railways.model.search.Car;
import valnevik.com.railways.model.search.CarObject;
import valnevik.com.util.railways.WagonCreator;

import com.valnevik.R;

import java.util.List;

public class WagonSwitcher extends LinearLayout implements View.OnClickListener {

    /**
     * -1 means no car has been chosen yet, and next and prev clicks are ignored until setCurrentWagonIndex
     * runs.
     */
    public int mCurrentWagonIndex = -1;
    /**
     * Ordered car list that mCurrentWagonIndex points into. It must be set before
     * setCurrentWagonIndex, because init reads it at once.
     */
    public List<CarObject> mCarObjects;

    public LinearLayout mPrevWagonContainer;
    public LinearLayout mCurrentWagonContainer;
    public LinearLayout mNextWagonContainer;
    public TextView mPrevWagonLabel;
    public TextView mCurrentWagonLabel;
    public TextView mNextWagonLabel;
    public WagonButton.OnWagonSelectedListener mOnWagonSelectedListener;

    public WagonCreator mWagonCreator;

    public WagonSwitcher(Context context) {
        super(context);
        onCreate();
    }

    public WagonSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WagonSwitcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    public void setOnWagonSelectedListener(WagonButton.OnWagonSelectedListener onWagonSelectedListener) {
        mOnWagonSelectedListener = onWagonSelectedListener;
    }

    public void setCarObjects(List<CarObject> carObjects) {
        mCarObjects = carObjects;
    }

    /**
     * The index must lie between 0 and mCarObjects.size() - 1. The car list, WagonCreator and
     * listener must already be set, because init uses all of them immediately.
     */
    public void setCurrentWagonIndex(int currentWagonIndex) {
        mCurrentWagonIndex = currentWagonIndex;
        init();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list; the slot at each end is
     * hidden so that taps stay in range.
     */
    public final Car getWagonByIndex(int index) {
        return mCarObjects.get(index).getCar();
    }

    /**
     * The layout must contain these ids; a missing container makes setOnClickListener throw
     * NullPointerException.
     */
    public final void onCreate() {
        inflate(getContext(), R.layout.layout_wagon_switcher, this);
        mPrevWagonContainer = findViewById(R.id.prev_wagon);
        mCurrentWagonContainer = findViewById(R.id.current_wagon);
        mNextWagonContainer = findViewById(R.id.next_wagon);

        mPrevWagonContainer.setOnClickListener(this);
        mCurrentWagonContainer.setOnClickListener(this);
        mNextWagonContainer.setOnClickListener(this);

        mPrevWagonLabel = findViewById(R.id.prev_wagon_number);
        mCurrentWagonLabel = findViewById(R.id.current_wagon_number);
        mNextWagonLabel = findViewById(R.id.next_wagon_number);
    }

    /**
     * Full redraw for the current index. Example with three cars at index 2: previous shows car 1,
     * and because 2 + 1 equals the size 3, the next slot is hidden.
     */
    public final void init() {
        mCurrentWagonLabel.setText(getContext().getString(R.string.wagon_switcher_current_wagon,
                getWagonByIndex(mCurrentWagonIndex).getCarNumber()));

        // INVISIBLE keeps the slot's space in the layout and stops it from receiving taps.
        if (mCurrentWagonIndex == 0) {
            mPrevWagonContainer.setVisibility(INVISIBLE);
        } else {
            mPrevWagonContainer.setVisibility(VISIBLE);
            mPrevWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                    getWagonByIndex(mCurrentWagonIndex - 1).getCarNumber()));
        }

        if (mCurrentWagonIndex + 1 != mCarObjects.size()) {
            mNextWagonContainer.setVisibility(VISIBLE);
            mNextWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                    getWagonByIndex(mCurrentWagonIndex + 1).getCarNumber()));
        } else {
            mNextWagonContainer.setVisibility(INVISIBLE);
        }


        mOnWagonSelectedListener.onWagonSelected(getWagonViews(), getWagonByIndex(mCurrentWagonIndex).getSeatMap(),
                getWagonByIndex(mCurrentWagonIndex));
    }

    public void setWagonCreator(WagonCreator wagonCreator) {
        mWagonCreator = wagonCreator;
    }

    /**
     * Picks a wagon builder by the current car's seat map and builds views for its available
     * seats. The car number must be a plain integer, or Integer.parseInt throws
     * NumberFormatException.
     */
    private List<WagonView> getWagonViews() {
        return mWagonCreator.getWagonInstance(getWagonByIndex(mCurrentWagonIndex).getSeatMap())
                .createWagon(getWagonByIndex(mCurrentWagonIndex).getAllAvailableSeats(), Integer.parseInt(getWagonByIndex(mCurrentWagonIndex).getCarNumber()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_wagon:
                // Ignored until a car is chosen. No upper bound is checked here; on the last car
                // the next slot is INVISIBLE, so it gets no taps.
                if (mCurrentWagonIndex >= 0) {
                    mPrevWagonContainer.setVisibility(VISIBLE);
                    mPrevWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex).getCarNumber()));
                    mCurrentWagonLabel.setText(getContext().getString(R.string.wagon_switcher_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex + 1).getCarNumber()));

                    // Worked example with four cars at index 1: previous shows car 1 and current
                    // shows car 2. Because 2 is not the last index, 3, next shows car 3, and the
                    // index then becomes 2.
                    if (mCurrentWagonIndex + 1 == mCarObjects.size() - 1) {
                        mNextWagonContainer.setVisibility(INVISIBLE);
                    } else {
                        mNextWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                                getWagonByIndex(mCurrentWagonIndex + 2).getCarNumber()));
                    }
                    // Incremented only after the labels, which were computed from the old index.
                    mCurrentWagonIndex++;

                    mOnWagonSelectedListener.onWagonSelected(getWagonViews(), getWagonByIndex(mCurrentWagonIndex).getSeatMap(),
                            getWagonByIndex(mCurrentWagonIndex));
                }
                break;
            case R.id.prev_wagon:
                if (mCurrentWagonIndex < 0) {
                    break;
                }
                // Stepping back onto the first car hides the previous slot and shows the car being
                // left in the next slot.
                if (mCurrentWagonIndex - 1 == 0) {
                    mPrevWagonContainer.setVisibility(INVISIBLE);
                    mNextWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex).getCarNumber()));
                    mNextWagonContainer.setVisibility(VISIBLE);
                    mCurrentWagonLabel.setText(getContext().getString(R.string.wagon_switcher_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex - 1).getCarNumber()));
                    mCurrentWagonIndex--;
                } else {
                    // Example at index 3: current becomes car 2, next shows car 3, the index drops
                    // to 2, and previous then shows car 1.
                    mCurrentWagonLabel.setText(getContext().getString(R.string.wagon_switcher_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex - 1).getCarNumber()));
                    mPrevWagonContainer.setVisibility(VISIBLE);
                    mNextWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex).getCarNumber()));
                    mNextWagonContainer.setVisibility(VISIBLE);
                    mCurrentWagonIndex--;

                    // Read after the decrement, so index - 1 here is the car before the new
                    // current one.
                    mPrevWagonLabel.setText(getContext().getString(R.string.wagon_switcher_not_current_wagon,
                            getWagonByIndex(mCurrentWagonIndex - 1).getCarNumber()));
                }
                mOnWagonSelectedListener.onWagonSelected(getWagonViews(), getWagonByIndex(mCurrentWagonIndex).getSeatMap(),
                        getWagonByIndex(mCurrentWagonIndex));
                break;
            // Taps on the current slot do nothing.
            case R.id.current_wagon:
                return;
        }
    }
}
