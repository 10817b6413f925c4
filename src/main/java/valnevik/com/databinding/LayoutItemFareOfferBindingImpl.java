/*
 * Binds one railway car card. A Car supplies berth and seat values, a TypePlaces supplies four
 * seat-name labels and two switches, and four boolean flags show or hide the four seat-name rows.
 * Each setter stores its value, ORs in one dirty bit and schedules a rebind; invalidateAll
 * replaces the bits with 0x100, which every mask in executeBindings includes. executeBindings
 * takes and clears the bits and turns the boolean inputs into branch bits above 0x100. It then
 * reads only the Car getters those branches need, picks text and visibility values, and writes to
 * each view whose mask matched.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnevik.R;

public class LayoutItemFareOfferBindingImpl extends LayoutItemFareOfferBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the car number view is found by id; slots 0 through 13 hold tagged views.
        sViewsWithIds.put(R.id.car_number_view, 14);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * Containers and labels pair up as 2 with 3 for the first seat name, 8 with 9 for the second,
     * 5 with 6 for the third and 11 with 12 for the fourth; each container's visibility follows
     * the matching seat-name flag.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    public LayoutItemFareOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14, so the id-mapped slot 14 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutItemFareOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is car number (14), free seats (1), lower side (7), lower (4), upper
        // side (13), upper (10); any mismatch puts the wrong TextView in a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Clears binding tags on every tagged view; carNumberView, located by id, is left as is.
        this.freeSeats.setTag(null);
        this.lowerSideView.setTag(null);
        this.lowerView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.upperSideView.setTag(null);
        this.upperView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x100, so the first executeBindings pass
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x100 is in every mask checked later, so dropping
                // pending setter bits loses no update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each accepted id is the one its setter passes to notifyPropertyChanged, and unknown ids
        // return false; the boolean casts unbox, so a null value for a seat-name id throws.
        if (5 == variableId) {
            setCar((valnevik.com.railways.model.search.Car) variable);
        }
        else if (49 == variableId) {
            setSeatNameFirst((boolean) variable);
        }
        else if (50 == variableId) {
            setSeatNameFour((boolean) variable);
        }
        else if (51 == variableId) {
            setSeatNameSecond((boolean) variable);
        }
        else if (52 == variableId) {
            setSeatNameThree((boolean) variable);
        }
        else if (67 == variableId) {
            setTypePlaces((valnevik.com.util.TypePlaces) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCar(@Nullable valnevik.com.railways.model.search.Car Car) {
        this.mCar = Car;
        synchronized(this) {
            // Bit 0x40: checked under masks 0x140 and 0x160.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setFareOffer(@Nullable valnevik.com.railways.model.search.FareOffer FareOffer) {
    }
    public void setSeatNameFirst(boolean SeatNameFirst) {
        this.mSeatNameFirst = SeatNameFirst;
        synchronized(this) {
            // Bit 0x8, tested by mask 0x108 for the first row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setSeatNameFour(boolean SeatNameFour) {
        this.mSeatNameFour = SeatNameFour;
        synchronized(this) {
            // Bit 0x2 shares mask 0x122 with the TypePlaces bit, because the hidden fourth row
            // also depends on TypePlaces.hasMiddleSeats.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setSeatNameSecond(boolean SeatNameSecond) {
        this.mSeatNameSecond = SeatNameSecond;
        synchronized(this) {
            // Bit 0x4, tested by mask 0x104 for the second row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setSeatNameThree(boolean SeatNameThree) {
        this.mSeatNameThree = SeatNameThree;
        synchronized(this) {
            // Bit 0x80, tested by mask 0x180 for the third row.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setTypePlaces(@Nullable valnevik.com.util.TypePlaces TypePlaces) {
        this.mTypePlaces = TypePlaces;
        synchronized(this) {
            // Bit 0x20 appears in masks 0x120, 0x122 and 0x160, so a new TypePlaces refreshes
            // labels, free-seats visibility, berth texts and the fourth row.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; setters that run during the pass keep their bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carLowerSleeper = null;
        int seatNameSecondViewGoneViewVisible = 0;
        // Inputs are copied to locals once, so the whole pass works from one set of values.
        boolean seatNameFour = mSeatNameFour;
        boolean seatNameSecond = mSeatNameSecond;
        boolean seatNameFirst = mSeatNameFirst;
        valnevik.com.util.TypePlaces typePlaces = mTypePlaces;
        boolean typePlacesHasMiddleSeats = false;
        boolean typePlacesIsCommonWagon = false;
        int viewVisibleViewGone = 0;
        valnevik.com.railways.model.search.Car car = mCar;
        java.lang.String carSeaters = null;
        java.lang.String typePlacesSeatNameThree = null;
        boolean seatNameThree = mSeatNameThree;
        java.lang.String typePlacesSeatNameFour = null;
        java.lang.String carUpSleeper = null;
        int seatNameFourViewGoneViewVisible = 0;
        java.lang.String typePlacesSeatNameSecond = null;
        java.lang.String carUpperSideSleeper = null;
        int seatNameThreeViewGoneViewVisible = 0;
        java.lang.String carLowerSideSleeper = null;
        java.lang.String carUpperSleeper = null;
        int freeSeatsVisibility = 0;
        java.lang.String typePlacesSeatNameFirst = null;
        java.lang.String carMiddleSleeper = null;
        int seatNameFourHiddenVisibility = 0;

        // Turns seatNameFour into 0x400 (true) or 0x200 (false); 0x200 later triggers the
        // hasMiddleSeats lookup that decides how the fourth row is hidden.
        if ((dirtyFlags & 0x122L) != 0) {
            if (seatNameFour) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {
                if (seatNameSecond) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                if (seatNameFirst) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }
        // Runs when TypePlaces, Car or everything changed, since berth texts depend on both; seat
        // names are read only when TypePlaces itself is dirty (0x120), so a Car-only change leaves
        // them null but also skips writing them.
        if ((dirtyFlags & 0x160L) != 0) {


                if ((dirtyFlags & 0x120L) != 0) {

                    if (typePlaces != null) {
                        // read typePlaces.seatNameFirst
                        typePlacesSeatNameFirst = typePlaces.getSeatNameFirst();
                        // read typePlaces.seatNameThree
                        typePlacesSeatNameThree = typePlaces.getSeatNameThree();
                        // read typePlaces.seatNameFour
                        typePlacesSeatNameFour = typePlaces.getSeatNameFour();
                        // read typePlaces.seatNameSecond
                        typePlacesSeatNameSecond = typePlaces.getSeatNameSecond();
                    }
                }


                // A null TypePlaces leaves both switches false, which selects upper sleeper, lower
                // side sleeper and lower sleeper, shows free seats and hides a false fourth row as
                // GONE.
                if (typePlaces != null) {
                    // read typePlaces.hasMiddleSeats
                    typePlacesHasMiddleSeats = typePlaces.getHasMiddleSeats();
                    // read typePlaces.isCommonWagon
                    typePlacesIsCommonWagon = typePlaces.isCommonWagon();
                }
            if((dirtyFlags & 0x160L) != 0) {
                // 0x10000 and 0x40000 request the middle and up sleeper values, 0x8000 and 0x20000
                // the upper and lower side sleeper values; the Car reads below test these bits, so
                // only the chosen getters run.
                if(typePlacesHasMiddleSeats) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x160L) != 0) {
                // 0x4000 requests car.seaters for a common wagon, 0x2000 car.lowerSleeper
                // otherwise.
                if(typePlacesIsCommonWagon) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(typePlacesIsCommonWagon) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // When the fourth row will be hidden, these bits record which hasMiddleSeats branch
            // decides its hidden visibility.
            if((dirtyFlags & 0x200L) != 0) {
                if(typePlacesHasMiddleSeats) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

        }
        // upperSideView always shows car.upperSideSleeper whatever TypePlaces says; a null Car
        // gives null text.
        if ((dirtyFlags & 0x140L) != 0) {



                if (car != null) {
                    // read car.upperSideSleeper
                    carUpperSideSleeper = car.getUpperSideSleeper();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (seatNameThree) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
        }
        // Covers a change to seatNameFour alone: dirty is 0x2, so 0x122 sets 0x200 but 0x160 is
        // clear and the block at 611 never read hasMiddleSeats; it is read here so the hidden
        // state is right.
        if ((dirtyFlags & 0x200L) != 0) {

                if (typePlaces != null) {
                    // read typePlaces.hasMiddleSeats
                    typePlacesHasMiddleSeats = typePlaces.getHasMiddleSeats();
                }
            if((dirtyFlags & 0x160L) != 0) {
                if(typePlacesHasMiddleSeats) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(typePlacesHasMiddleSeats) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {



                if (car != null) {
                    // read car.lowerSleeper
                    carLowerSleeper = car.getLowerSleeper();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {



                if (car != null) {
                    // read car.seaters
                    carSeaters = car.getSeaters();
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {



                if (car != null) {
                    // read car.lowerSideSleeper
                    carLowerSideSleeper = car.getLowerSideSleeper();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {



                if (car != null) {
                    // read car.middleSleeper()
                    carMiddleSleeper = car.middleSleeper();
                }
        }
        if ((dirtyFlags & 0x8000L) != 0) {



                if (car != null) {
                    // read car.upperSleeper
                    carUpperSleeper = car.getUpperSleeper();
                }
        }
        // Unlike the other Car reads, this value goes through String.valueOf, and a null Car
        // yields "0" instead of null.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read String.valueOf(car.upSleeper)
                carUpSleeper = java.lang.String.valueOf(car != null ? car.getUpSleeper() : 0);
        }
        // Example: hasMiddleSeats true and isCommonWagon false give upperView car.middleSleeper(),
        // lowerSideView String.valueOf(car.upSleeper) and lowerView car.lowerSleeper; with both
        // false the views get upperSleeper, lowerSideSleeper and lowerSleeper.
        if ((dirtyFlags & 0x160L) != 0) {

                if(typePlacesHasMiddleSeats) {
                    // read typePlaces.hasMiddleSeats? car.middleSleeper() : car.upperSleeper
                    carUpperSleeper = carMiddleSleeper;
                    // read typePlaces.hasMiddleSeats? car.upSleeper : car.lowerSideSleeper
                    carLowerSideSleeper = carUpSleeper;
                }

                if(typePlacesIsCommonWagon) {
                    // read typePlaces.isCommonWagon? car.seaters : car.lowerSleeper
                    carLowerSleeper = carSeaters;
                }
        }
        // INVISIBLE keeps the hidden fourth row's space when the car has middle seats, GONE
        // removes it; reached only when seatNameFour is false.
        if ((dirtyFlags & 0x200L) != 0) {

                if(typePlacesHasMiddleSeats) {
                    seatNameFourHiddenVisibility = android.view.View.INVISIBLE;
                }
                else {
                    seatNameFourHiddenVisibility = android.view.View.GONE;
                }
        }
        // A true flag always shows the fourth row; false falls back to the INVISIBLE or GONE
        // choice above.
        if ((dirtyFlags & 0x122L) != 0) {

                if(seatNameFour) {
                    seatNameFourViewGoneViewVisible = android.view.View.VISIBLE;
                }
                else {
                    seatNameFourViewGoneViewVisible = seatNameFourHiddenVisibility;
                }
        }
        // The first three rows use plain VISIBLE or GONE, with no dependence on TypePlaces.
        if ((dirtyFlags & 0x104L) != 0) {

                if(seatNameSecond) {
                    seatNameSecondViewGoneViewVisible = android.view.View.VISIBLE;
                }
                else {
                    seatNameSecondViewGoneViewVisible = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

                if(seatNameThree) {
                    seatNameThreeViewGoneViewVisible = android.view.View.VISIBLE;
                }
                else {
                    seatNameThreeViewGoneViewVisible = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {

                if(seatNameFirst) {
                    viewVisibleViewGone = android.view.View.VISIBLE;
                }
                else {
                    viewVisibleViewGone = android.view.View.GONE;
                }
        }
        // Free seats are hidden for a common wagon and shown otherwise, including when TypePlaces
        // is null.
        if ((dirtyFlags & 0x120L) != 0) {

                if(typePlacesIsCommonWagon) {
                    freeSeatsVisibility = android.view.View.GONE;
                }
                else {
                    freeSeatsVisibility = android.view.View.VISIBLE;
                }
        }
        // Labels are written only on a TypePlaces change; a null TypePlaces writes null to all
        // four.
        if ((dirtyFlags & 0x120L) != 0) {

            this.freeSeats.setVisibility(freeSeatsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, typePlacesSeatNameFour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, typePlacesSeatNameFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, typePlacesSeatNameThree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, typePlacesSeatNameSecond);
        }
        // Berth texts are rewritten on any TypePlaces or Car change, because each picks a Car
        // value by a TypePlaces switch.
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerSideView, carLowerSideSleeper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerView, carLowerSleeper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upperView, carUpperSleeper);
        }
        // Also reruns on a TypePlaces change, since the hidden value may switch between INVISIBLE
        // and GONE.
        if ((dirtyFlags & 0x122L) != 0) {

            this.mboundView11.setVisibility(seatNameFourViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView2.setVisibility(viewVisibleViewGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView5.setVisibility(seatNameThreeViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.mboundView8.setVisibility(seatNameSecondViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upperSideView, carUpperSideSleeper);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): seatNameFour
        flag 2 (0x4L): seatNameSecond
        flag 3 (0x8L): seatNameFirst
        flag 5 (0x20L): typePlaces
        flag 6 (0x40L): car
        flag 7 (0x80L): seatNameThree
        flag 8 (0x100L): null
        flag 9 (0x200L): seatNameFour is false
        flags 13-14 (0x2000L, 0x4000L): typePlaces.isCommonWagon ? car.seaters : car.lowerSleeper
        flags 15-18 (0x8000L - 0x40000L): typePlaces.hasMiddleSeats ? middle/up sleeper : upper/lower side sleeper
    flag mapping end*/
}
