/*
 * Holds the chosen sort for a results list, along with the departure and arrival cities and
 * whether the list is for the return direction. It is passed between Android components as a
 * Parcelable. New instances start with CHEAPEST_TAG. setSelectedSort stores any string without
 * checking it against the tags. writeToParcel and the Parcel constructor must use the same field
 * order.
 */
package valnevik.com.avia.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class AviaSortParams implements Parcelable {
    /**
     * These tags are the values stored in mSelectedSort. The BACK variants refer to the return
     * direction.
     */
    public static final String CHEAPEST_TAG = "cheapest";
    public static final String EXPENSIVE_TAG = "expensive";
    public static final String FASTEST_TAG = "fastest";
    public static final String LONGEST_TAG = "longest";
    public static final String DEPARTURE_EARLIEST_TAG = "departure_earliest";
    public static final String DEPARTURE_LATEST_TAG = "departure_latest";
    public static final String DEPARTURE_BACK_EARLIEST_TAG = "departure_back_earliest";
    public static final String DEPARTURE_BACK_LATEST_TAG = "departure_back_latest";
    public static final String ARRIVAL_EARLIEST_TAG = "arrival_earliest";
    public static final String ARRIVAL_LATEST_TAG = "arrival_latest";
    public static final String ARRIVAL_BACK_EARLIEST_TAG = "arrival_back_earliest";
    public static final String ARRIVAL_BACK_LATEST_TAG = "arrival_back_latest";

    private String mArrivalCity;
    private String mDepartureCity;
    private String mSelectedSort;
    private boolean mIsBack;

    public AviaSortParams(String departureCity, String arrivalCity, boolean isBack){
        this.mDepartureCity = departureCity;
        this.mArrivalCity = arrivalCity;
        this.mIsBack = isBack;
        mSelectedSort = CHEAPEST_TAG;
    }

    /**
     * Overwrites all four fields in place, so every holder of this instance sees the new values.
     */
    public void copy(AviaSortParams sortParams){
        mDepartureCity = sortParams.getDepartureCity();
        mArrivalCity = sortParams.getArrivalCity();
        mIsBack = sortParams.isBack();
        mSelectedSort = sortParams.getSelectedSort();
    }

    public String getArrivalCity() {
        return mArrivalCity;
    }

    public String getDepartureCity() {
        return mDepartureCity;
    }

    public boolean isBack(){
        return mIsBack;
    }

    public String getSelectedSort() {
        return mSelectedSort;
    }

    public void setSelectedSort(String sortTag){
        mSelectedSort = sortTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDepartureCity);
        dest.writeString(this.mArrivalCity);
        // Written as byte 1 or 0. On reading, any nonzero byte becomes true.
        dest.writeByte(this.mIsBack ? (byte) 1 : (byte) 0);
        dest.writeString(this.mSelectedSort);
    }

    /**
     * Reads departure, arrival, flag and sort in the exact order writeToParcel writes them.
     * Changing one order without the other would swap the city strings.
     */
    public AviaSortParams(Parcel in) {
        this.mDepartureCity = in.readString();
        this.mArrivalCity = in.readString();
        this.mIsBack = in.readByte() != 0;
        this.mSelectedSort = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AviaSortParams> CREATOR = new Parcelable.Creator<AviaSortParams>() {
        @Override
        public AviaSortParams createFromParcel(Parcel source) {
            return new AviaSortParams(source);
        }

        @Override
        public AviaSortParams[] newArray(int size) {
            return new AviaSortParams[size];
        }
    };
}
