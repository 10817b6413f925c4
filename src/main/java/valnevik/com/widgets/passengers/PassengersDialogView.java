/*
 * Passenger counter panel with minus and plus buttons for adults, children, infants and youths.
 * Each button carries a string tag, and one shared click listener routes that tag to
 * performChangesOnClick. That method checks a canPlus or canMinus rule, changes the shared
 * Passengers object and calls setAvailableChanges. setAvailableChanges rewrites every counter,
 * dims buttons whose step is invalid to half opacity and notifies the listener. The passengers
 * field stays null until setPassengers or setYouthTariff runs, so one of them must be called
 * before any click. In youth mode, youth counts replace the adult plus children limit, and youths
 * are copied into adults.
 */
package valnevik.com.widgets.passengers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnevik.com.common.model.Passengers;
import valnevik.com.util.StringUtil;

import com.valnevik.R;

public class PassengersDialogView extends LinearLayout {

    public Passengers passengers;
    /**
     * Changes the counting rule in getPassengerCount. When a listener is set, it also makes each
     * click copy youths into adults.
     */
    public boolean mIsYouth;

    public TextView adultsLabel;
    public TextView childrenLabel;
    public TextView infantsLabel;

    public TextView youthCountTv;
    public TextView infantsCountTv;
    public TextView adultsCountTv;
    public TextView childrenCountTv;

    public ImageView decrementAdultsIv;
    public ImageView incrementAdultsIv;
    public ImageView decrementChildrenIv;
    public ImageView incrementChildrenIv;
    public ImageView decrementInfantsIv;
    public ImageView incrementInfantsIv;
    public ImageView decrementYouthIv;
    public ImageView incrementYouthIv;

    public View decrementAdultsBtn;
    public View incrementAdultsBtn;
    public View decrementChildrenBtn;
    public View incrementChildrenBtn;
    public View decrementInfantsBtn;
    public View incrementInfantsBtn;
    public View decrementYouthButton;
    public View incrementYouthButton;

    public LinearLayout mYouthsContainer;
    public LinearLayout mOthersContainer;

    public PassengerUpdateListener mPassengerUpdateListener;

    /**
     * A tag that is not a String throws ClassCastException at this cast. A view with no tag passes
     * null, which performChangesOnClick ignores.
     */
    public View.OnClickListener onChangeCountListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            performChangesOnClick(tag);
        }
    };

    //adults and children together are limited to 9
    //at least 1 adult is required
    //[Increment Infants] available until the number infants= number adults
    //Max # children = 8
    //Max #adults = 9
    public PassengersDialogView(Context context) {
        // Views are inflated at once, but passengers is still null here, so counter updates must
        // wait for setPassengers.
        super(context);
        initUIViews(context);
    }

    public final boolean canPlusChildren() {
        // In youth mode the limit applies to youths. Otherwise adults plus children must stay
        // under 9, so 5 adults and 4 children block both adult and children increments.
        return getPassengerCount() < 9;
    }

    public final boolean canPlusAdult() {
        return getPassengerCount() < 9;
    }

    public final boolean canPlusInfant() {
        // Infants may never exceed adults. For example, 2 adults and 2 infants return false.
        return passengers.infants < passengers.adults;
    }

    public final boolean canMinusAdult() {
        return passengers.adults > 1;
    }

    public final boolean canMinusChildren() {
        return passengers.children > 0;
    }

    public final boolean canMinusInfant() {
        return passengers.infants > 0;
    }


    public final boolean canPlusYouth() {
        return passengers.youths < 9;
    }

    public final boolean canMinusYouth() {
        // At least one youth must remain.
        return passengers.youths > 1;
    }

    private int getPassengerCount() {
        int passengerCount = 0;

        if (mIsYouth) {
            passengerCount = passengers.youths;
        } else {
            passengerCount = passengers.adults + passengers.children;
        }


        return passengerCount;
    }

    private void setAvailableChanges(boolean syncYouths) {
        // The adult minus state comes from checkAdultsWithInfants, which can also lower infants by
        // one. That call runs before setInfantsUIChanges, so the infant counter already shows the
        // reduced value. All other plus and minus states test the neighbouring count with
        // checkValues.
        setAdultsUIChanges(checkAdultsWithInfants(passengers.adults), checkAdults(passengers.adults + 1));
        setChildrenUIChanges(checkChildren(passengers.children - 1), checkChildren(passengers.children + 1));
        setInfantsUIChanges(checkInfants(passengers.infants - 1), checkInfants(passengers.infants + 1));
        setYouthsUIchanges(canMinusYouth(), canPlusYouth());
        // Clicks pass true and setPassengers passes false. Youths are copied into adults only for
        // clicks in youth mode, and only while a listener is attached.
        if (mPassengerUpdateListener != null && syncYouths && this.mIsYouth) {
            this.passengers.adults = this.passengers.youths;
        }
        // Runs on every refresh, including the one triggered by setPassengers.
        if (mPassengerUpdateListener != null) {
            mPassengerUpdateListener.onPassengerUpdate(passengers);
        }

    }

    public final boolean checkAdults(int adultsCount) {
        return checkValues(adultsCount, passengers.children, passengers.infants, passengers.youths);
    }

    public final boolean checkChildren(int childrenCount) {
        return checkValues(passengers.adults, childrenCount, passengers.infants, passengers.youths);
    }

    public final boolean checkInfants(int infantsCount) {
        return checkValues(passengers.adults, passengers.children, infantsCount, passengers.youths);
    }


    public final boolean checkYouths(int youthsCount) {
        return checkValues(passengers.adults, passengers.children, passengers.infants, youthsCount);
    }

    //check for adult:infant ratio
    public final boolean checkAdultsWithInfants(int adultsCount) {
        // Lowers infants by one step only. For example, 1 adult and 2 infants become 1 adult and 1
        // infant.
        if (adultsCount < passengers.infants) {
            passengers.infants = passengers.infants - 1;
        }
        return adultsCount > 1;
    }

    //check if given values valid
    public final boolean checkValues(int adultsCount, int childrenCount, int infantsCount, int youthsCount) {
        // youthsCount plays no part in the result. For example, (5, 4, 0) passes, (5, 5, 0) fails
        // because 10 is over 9, and (2, 0, 3) fails because infants exceed adults.
        return adultsCount >= 1 && childrenCount >= 0 && infantsCount >= 0 && adultsCount <= 9 && childrenCount <= 8 && adultsCount + childrenCount <= 9 && adultsCount >= infantsCount;
    }

    public Passengers getPassengers() {
        return passengers;
    }

    public void updatePassengers() {
        if (mPassengerUpdateListener != null) {
            mPassengerUpdateListener.onPassengerUpdate(passengers);
        }
    }

    public final void initUIViews(Context context) {
        // The layout is inflated into this view. Every id looked up below must exist in it,
        // because the buttons are used right away and a missing one throws NullPointerException.
        View view = PassengersDialogView.inflate(context, R.layout.layout_view_passengers, this);
        requestLayout();
        adultsLabel = view.findViewById(R.id.adults_label);
        childrenLabel = view.findViewById(R.id.children_label);
        infantsLabel = view.findViewById(R.id.infant_label);
        TextView youthLabel = view.findViewById(R.id.youth_label);

        adultsCountTv = view.findViewById(R.id.adults_count);
        childrenCountTv = view.findViewById(R.id.children_count);
        infantsCountTv = view.findViewById(R.id.infants_count);
        youthCountTv = view.findViewById(R.id.youth_count);

        decrementAdultsIv = view.findViewById(R.id.decrease_adult_iv);
        incrementAdultsIv = view.findViewById(R.id.increase_adult_iv);

        decrementChildrenIv = view.findViewById(R.id.decrease_children_iv);
        incrementChildrenIv = view.findViewById(R.id.increase_children_iv);

        decrementInfantsIv = view.findViewById(R.id.decrease_infant_iv);
        incrementInfantsIv = view.findViewById(R.id.increase_infant_iv);

        decrementYouthIv = view.findViewById(R.id.decrease_youth_iv);
        incrementYouthIv = view.findViewById(R.id.increase_youth_iv);


        decrementAdultsBtn = view.findViewById(R.id.decrease_adult_btn);
        // Each tag string must match a case label in performChangesOnClick exactly, or clicks on
        // that button do nothing.
        decrementAdultsBtn.setTag("decrementAdults");
        decrementAdultsBtn.setOnClickListener(onChangeCountListener);

        incrementAdultsBtn = view.findViewById(R.id.increase_adult_btn);
        incrementAdultsBtn.setTag("incrementAdults");
        incrementAdultsBtn.setOnClickListener(onChangeCountListener);

        decrementChildrenBtn = view.findViewById(R.id.decrease_children_btn);
        decrementChildrenBtn.setTag("decrementChildren");
        decrementChildrenBtn.setOnClickListener(onChangeCountListener);

        incrementChildrenBtn = view.findViewById(R.id.increase_children_btn);
        incrementChildrenBtn.setTag("incrementChildren");
        incrementChildrenBtn.setOnClickListener(onChangeCountListener);

        incrementChildrenBtn.setVisibility(VISIBLE);

        decrementInfantsBtn = view.findViewById(R.id.decrease_infant_btn);
        decrementInfantsBtn.setTag("decrementInfants");
        decrementInfantsBtn.setOnClickListener(onChangeCountListener);

        incrementInfantsBtn = view.findViewById(R.id.increase_infant_btn);
        incrementInfantsBtn.setTag("incrementInfants");
        incrementInfantsBtn.setOnClickListener(onChangeCountListener);

        incrementInfantsBtn.setVisibility(VISIBLE);

        decrementYouthButton = view.findViewById(R.id.decrease_youth_btn);
        decrementYouthButton.setTag("decrementYouths");
        decrementYouthButton.setOnClickListener(onChangeCountListener);
        decrementYouthButton.setVisibility(VISIBLE);

        incrementYouthButton = view.findViewById(R.id.increase_youth_btn);
        incrementYouthButton.setTag("incrementYouths");
        incrementYouthButton.setOnClickListener(onChangeCountListener);
        incrementYouthButton.setVisibility(VISIBLE);

        mYouthsContainer = view.findViewById(R.id.youth_container);
        mOthersContainer = view.findViewById(R.id.other_container);
    }

    public final void performChangesOnClick(String tag) {
        // Views without a tag are ignored.
        if (tag == null) return;

        switch (tag) {
            case "incrementAdults":
                if (canPlusAdult()) {
                    passengers.adults++;
                    setAvailableChanges(true);
                }
                break;
            case "incrementYouths":
                if (canPlusYouth()) {
                    passengers.youths++;
                    setAvailableChanges(true);
                }

                break;
            case "incrementChildren":
                if (canPlusChildren()) {
                    passengers.children++;
                    setAvailableChanges(true);
                }
                break;
            case "incrementInfants":
                if (canPlusInfant()) {
                    passengers.infants++;
                    setAvailableChanges(true);
                }
                break;
            case "decrementAdults":
                // Removes an adult only while more than one remains. The refresh then trims
                // infants so they do not exceed adults. For example, 2 adults and 2 infants become
                // 1 and 1.
                if (canMinusAdult()) {
                    passengers.adults--;
                    setAvailableChanges(true);
                } else if ((passengers.adults - 1 > 0) && (passengers.adults - 1 < passengers.infants)) {
                    passengers.adults--;
                    setAvailableChanges(true);
                }
                break;
            case "decrementChildren":
                if (canMinusChildren()) {
                    passengers.children--;
                    setAvailableChanges(true);
                }
                break;
            case "decrementInfants":
                if (canMinusInfant()) {
                    passengers.infants--;
                    setAvailableChanges(true);
                }
                break;
            case "decrementYouths":
                if (canMinusYouth()) {
                    passengers.youths--;
                    setAvailableChanges(true);
                }
                break;
        }
    }

    public final void setAdultsUIChanges(boolean canDecrement, boolean canIncrement) {
        adultsCountTv.setText(String.valueOf(passengers.adults));
        adultsLabel.setText(StringUtil.getAdultsLabelForCount(getContext(), passengers.adults));
        // Half opacity is only a visual cue. Clicks still arrive, and performChangesOnClick's
        // checks decide whether anything changes.
        decrementAdultsIv.setAlpha(canDecrement ? 1.0f : 0.5f);
        incrementAdultsIv.setAlpha(canIncrement ? 1.0f : 0.5f);

    }

    public final void setChildrenUIChanges(boolean canDecrement, boolean canIncrement) {
        childrenCountTv.setText(String.valueOf(passengers.children));
        childrenLabel.setText(StringUtil.getChildrenLabelForCount(getContext(), passengers.children));

        decrementChildrenIv.setAlpha(canDecrement ? 1.0f : 0.5f);
        incrementChildrenIv.setAlpha(canIncrement ? 1.0f : 0.5f);
    }

    public final void setInfantsUIChanges(boolean canDecrement, boolean canIncrement) {
        infantsCountTv.setText(String.valueOf(passengers.infants));
        infantsLabel.setText(StringUtil.getInfantsLabelForCount(getContext(), passengers.infants));

        decrementInfantsIv.setAlpha(canDecrement ? 1.0f : 0.5f);
        incrementInfantsIv.setAlpha(canIncrement ? 1.0f : 0.5f);
    }

    public void setPassengerUpdateListener(PassengerUpdateListener passengerUpdateListener) {
        mPassengerUpdateListener = passengerUpdateListener;
    }

    public void setPassengers(Passengers passengers) {
        // Copies the four counts into a new Passengers object, so the caller's object is never
        // changed by later clicks.
        setPassengers(passengers.adults, passengers.children, passengers.infants, passengers.youths);
    }


    public void setPassengers(int adultCount, int childrenCount, int infantCount, int youthCount) {
        // Any invalid combination falls back to one adult and nothing else. For example, (0, 1, 0,
        // 2) becomes (1, 0, 0, 0), and the youth count is dropped as well.
        if (checkValues(adultCount, childrenCount, infantCount, youthCount)) {
            passengers = new Passengers(adultCount, childrenCount, infantCount, youthCount);
        } else {
            passengers = new Passengers(1, 0, 0, 0);
        }
        // Passing false keeps youths from being copied into adults. The listener is still
        // notified.
        setAvailableChanges(false);
    }

    public void setYouthTariff(boolean isYouth) {
        this.mIsYouth = isYouth;
        // Passing false only clears the flag and leaves the containers as they are. Passing true
        // resets the counts to (1, 0, 0, 1), which passes checkValues.
        if (this.mIsYouth) {
            this.mYouthsContainer.setVisibility(VISIBLE);
            this.mOthersContainer.setVisibility(GONE);

            this.setPassengers(1, 0, 0, 1);
        }
    }

    public final void setYouthsUIchanges(boolean canDecrement, boolean canIncrement) {

        youthCountTv.setText(String.valueOf(passengers.youths));

        decrementYouthIv.setAlpha(canDecrement ? 1.0f : 0.5f);
        incrementYouthIv.setAlpha(canIncrement ? 1.0f : 0.5f);
    }

    public interface PassengerUpdateListener {
        void onPassengerUpdate(Passengers passengers);
    }

    public PassengersDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUIViews(context);
    }

    public PassengersDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUIViews(context);
    }
}
