/*
 * Holds the flight filter state that the filter screen edits and turns it into a list of FilterTag
 * objects. Checkbox callbacks go through updateCheckboxItemByType and updateAllCheckboxes, which
 * edit the airline selection, the stop types and the refundable and luggage flags. Range controls
 * read and write four hour ranges through accessors chosen by an int type. setFilters then
 * rebuilds mFilterTags from that state and appends group names to mAppliedFilters. The object is
 * Parcelable.
 */
package valnevik.com.airflow.presentation.ui.model;

import airflow.search.domain.model.FilterTag;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import valnevik.com.avia.model.search.AviaSearchParams;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

public class NewAviaFilterParams implements Parcelable {

    public AviaSearchParams mAviaSearchParams;
    /**
     * The full set of airline labels, copied into the selection when the airlines "all" box is
     * checked. The no-argument constructor leaves it null.
     */
    public List<String> mAirlinesList;
    public boolean mHasNonRefundable;
    public boolean mHasNotLuggage;
    /**
     * Labels of the selected airlines. The list does not guard against duplicates.
     */
    public List<String> mFilteredAirlinesList;
    /**
     * Tags of the checked stop options. Only "direct" produces a FilterTag in addStopTypes.
     */
    public List<String> mStopTypes;
    /**
     * Names of filter groups appended by the add methods. setFilters does not clear this list.
     */
    public List<String> mAppliedFilters;

    // time ranges for different types
    public int mMinDepartureOriginTime;
    /**
     * Every range field is in whole hours and defaults to 0 for min and 24 for max in initValues.
     * A range still equal to 0..24 produces no tag.
     */
    public int mMaxDepartureOriginTime;
    public int mMinDepartureDestinationTime;
    public int mMaxDepartureDestinationTime;
    public int mMinArrivalOriginTime;
    public int mMaxArrivalOriginTime;
    public int mMinArrivalDestinationTime;
    public int mMaxArrivalDestinationTime;

    // activated filter criterias
    public String mStopType;
    public boolean mRefundableOnly;
    public boolean mLuggageOnly;

    /**
     * The result of setFilters. It is cleared and rebuilt on each call.
     */
    public List<FilterTag> mFilterTags;

    public NewAviaFilterParams() {
        // mAirlinesList and mStopType stay null after this constructor.
        initValues();
        mAppliedFilters = new ArrayList<>();
    }
    
    /**
     * Read order must match writeToParcel exactly. mAviaSearchParams, mStopTypes and mFilterTags
     * are not in the parcel; mAviaSearchParams stays null and the two lists start empty.
     */
    public NewAviaFilterParams(Parcel in) {
        mAirlinesList = in.createStringArrayList();
        mFilteredAirlinesList = in.createStringArrayList();
        mHasNonRefundable = in.readByte() != 0;
        mHasNotLuggage = in.readByte() != 0;
        mMinDepartureOriginTime = in.readInt();
        mMaxDepartureOriginTime = in.readInt();
        mMinDepartureDestinationTime = in.readInt();
        mMaxDepartureDestinationTime = in.readInt();
        mMinArrivalOriginTime = in.readInt();
        mMaxArrivalOriginTime = in.readInt();
        mMinArrivalDestinationTime = in.readInt();
        mMaxArrivalDestinationTime = in.readInt();
        mStopType = in.readString();
        mRefundableOnly = in.readByte() != 0;
        mLuggageOnly = in.readByte() != 0;
        mAppliedFilters = in.createStringArrayList();
        mStopTypes = new ArrayList<>();
        mFilterTags = new ArrayList<>();
    }

    /**
     * Android's Parcelable contract requires this CREATOR to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<NewAviaFilterParams> CREATOR = new Creator<NewAviaFilterParams>() {
        @Override
        public NewAviaFilterParams createFromParcel(Parcel in) {
            return new NewAviaFilterParams(in);
        }

        @Override
        public NewAviaFilterParams[] newArray(int size) {
            return new NewAviaFilterParams[size];
        }
    };

    public List<String> getAirlinesList() {
        return mAirlinesList;
    }

    public List<String> getFilteredAirlinesList() {
        return mFilteredAirlinesList;
    }

    public List<String> getStopTypes() {
        return mStopTypes;
    }

    public List<String> getAppliedFilters() {
        return mAppliedFilters;
    }

    public void initValues() {
        // Resets the ranges, the two flags and the selection lists. mAppliedFilters, mAirlinesList
        // and mStopType are left untouched. The lists are replaced with new objects rather than
        // cleared, so a reference taken earlier still sees the old contents.
        mMinArrivalDestinationTime = 0;
        mMinArrivalOriginTime = 0;
        mMinDepartureDestinationTime = 0;
        mMinDepartureOriginTime = 0;

        mMaxArrivalDestinationTime = 24;
        mMaxArrivalOriginTime = 24;
        mMaxDepartureDestinationTime = 24;
        mMaxDepartureOriginTime = 24;

        mLuggageOnly = false;
        mRefundableOnly = false;

        mFilteredAirlinesList = new ArrayList<>();
        mStopTypes = new ArrayList<>();
        mFilterTags = new ArrayList<>();
    }

    public AviaSearchParams getAviaSearchParams() {
        return mAviaSearchParams;
    }

    // range types: 0 - departure origin, 1 - departure destination, 2 - arrival origin, 3 - arrival destination
    public int getTickCountForRangeType(int type, int rangeFilterType) {
        // Only type 0 is accepted. It has 25 ticks, one for each whole hour from 0 to 24
        // inclusive. rangeFilterType is ignored.
        switch (type) {
            case 0:
                return 25;
            default:
                throw new IllegalArgumentException("Invalid range type: " + type);
        }
    }

    public String getValueForRangeType(int type, boolean isEnd, int rangeFilterType) {
        // Returns the label for a fixed end of the scale, 0 for the start and 24 for the end,
        // formatted by StringUtil. It does not use the stored range. Types other than 0 throw.
        int value = isEnd ? 24 : 0;
        if (type == 0) {
            return StringUtil.getTimeStringForValue(value);
        } else {
            throw new IllegalArgumentException("Invalid range type: " + type);
        }
    }

    public Pair<Integer, Integer> getDefaultTimeRangeForType(int type) {
        // Every type, unknown ones included, gets (0, 24).
        switch (type) {
            case 1:
            case 0:
            case 2:
            case 3:
                return new Pair<>(0, 24);
            default:
                return new Pair<>(0, 24);
        }
    }

    public Pair<Integer, Integer> getTimeRangeForType(int type) {
        // Types follow the key in the comment above getTickCountForRangeType. An unknown type
        // returns the default (0, 24) instead of throwing.
        switch (type) {
            case 0:
                return new Pair<>(mMinDepartureOriginTime, mMaxDepartureOriginTime);
            case 1:
                return new Pair<>(mMinDepartureDestinationTime, mMaxDepartureDestinationTime);
            case 2:
                return new Pair<>(mMinArrivalOriginTime, mMaxArrivalOriginTime);
            case 3:
                return new Pair<>(mMinArrivalDestinationTime, mMaxArrivalDestinationTime);
            default:
                return new Pair<>(0, 24);
        }
    }

    public void setTimeRangeForType(int type, int minTime, int maxTime) {
        // No check is made that min is at most max or that either value lies within 0..24. Unknown
        // types are ignored.
        switch (type) {
            case 0:
                this.mMinDepartureOriginTime = minTime;
                this.mMaxDepartureOriginTime = maxTime;
                break;
            case 1:
                this.mMinDepartureDestinationTime = minTime;
                this.mMaxDepartureDestinationTime = maxTime;
                break;
            case 2:
                this.mMinArrivalOriginTime = minTime;
                this.mMaxArrivalOriginTime = maxTime;
                break;
            case 3:
                this.mMinArrivalDestinationTime = minTime;
                this.mMaxArrivalDestinationTime = maxTime;
                break;
        }
    }

    public final void setAdditionalParam(String tag, boolean isChecked) {
        // Tags other than these two are ignored. Switching on a null String throws
        // NullPointerException.
        switch (tag) {
            case "refundable_only":
                this.mRefundableOnly = isChecked;
                break;
            case "luggage_only":
                this.mLuggageOnly = isChecked;
                break;
        }
    }

    public void setFilters() {
        // The tags are rebuilt in a fixed order: stops, departure origin, departure destination,
        // arrival origin, arrival destination, airlines, refundable, luggage. Only mFilterTags is
        // cleared here.
        mFilterTags.clear();
        addStopTypes();
        addDepartureOriginDate();
        addDepartureDestinationDate();
        addArrivalOriginDate();
        addArrivalDestinationDate();
        addAirlinesList();
        addAdditionalParams();
    }

    public void changeStopType(String code) {
        this.mStopType = code;
    }

    // checkbox types: 0 - additional params, 3 - airlines, 5 - stops
    public void updateCheckboxItemByType(CheckBoxFilterItem filterItem, boolean isChecked) {
        String label = filterItem.getLabel();
        // Stop options are keyed by tag and airlines by label. Other checkbox types are ignored.
        // add does not check for duplicates and remove drops only the first match. Example:
        // checking the same airline twice and unchecking it once leaves one copy selected.
        switch (filterItem.getCheckboxType()) {
            case 0:
                setAdditionalParam(filterItem.getTag(), isChecked);
                break;
            case 5:
                if (isChecked) {
                    mStopTypes.add(filterItem.getTag());
                } else {
                    mStopTypes.remove(filterItem.getTag());
                }
                break;
            case 3:
                if (isChecked) {
                    mFilteredAirlinesList.add(label);
                } else {
                    mFilteredAirlinesList.remove(label);
                }
                break;
        }
    }

    /**
     * Checking "all" for stops adds nothing; only unchecking changes the list, by clearing it. For
     * airlines, checking "all" replaces the selection with the whole mAirlinesList.
     */
    public void updateAllCheckboxes(CheckBoxFilterItem allCheckbox, boolean isChecked) {
        // Checking "all" for airlines calls addAll on mAirlinesList, so that list must be set
        // first. ArrayList.addAll(null) throws NullPointerException.
        switch (allCheckbox.getCheckboxType()) {
            case 5:
                if (!isChecked) {
                    mStopTypes.clear();
                }
                break;
            case 3:
                if (isChecked) {
                    mFilteredAirlinesList.clear();
                    mFilteredAirlinesList.addAll(mAirlinesList);
                } else {
                    mFilteredAirlinesList.clear();
                }
                break;
            case 0:
                // An additional-params "all" item has an effect only if its tag is
                // "refundable_only" or "luggage_only".
                setAdditionalParam(allCheckbox.getTag(), isChecked);
                break;
        }
    }

    public final void addStopTypes() {
        // Example: a selection of ["direct", "one_stop"] yields a single DirectFlight tag, because
        // other values fall to the default branch.
        for (String stopType : mStopTypes) {
            switch (stopType) {
                case "direct":
                    mFilterTags.add(new FilterTag.DirectFlight());
                    break;
                default:
                    break;
            }
        }
        // Appended even when no stop type is selected.
        mAppliedFilters.add("stop_type");
    }

    public final void addDepartureOriginDate() {
        // Only the full 0..24 range is skipped, so 0..23 still adds a tag. Example: 6..12 adds
        // DepartureOriginTime with IntRange(6, 12), a Kotlin range that includes both ends, and
        // appends "departure_time".
        if (mMinDepartureOriginTime == 0 && mMaxDepartureOriginTime == 24)
            return;

        mFilterTags.add(new FilterTag.DepartureOriginTime(
                new IntRange(mMinDepartureOriginTime, mMaxDepartureOriginTime)));
        mAppliedFilters.add("departure_time");
    }

    public final void addArrivalOriginDate() {
        if (mMinArrivalOriginTime == 0 && mMaxArrivalOriginTime == 24)
            return;

        mFilterTags.add(new FilterTag.ArrivalOriginTime(
                new IntRange(mMinArrivalOriginTime, mMaxArrivalOriginTime)));
        mAppliedFilters.add("departure_time");
    }

    public final void addDepartureDestinationDate() {
        if (mMinDepartureDestinationTime == 0 && mMaxDepartureDestinationTime == 24)
            return;

        mFilterTags.add(new FilterTag.DepartureDestinationTime(
                new IntRange(mMinDepartureDestinationTime, mMaxDepartureDestinationTime)));
        mAppliedFilters.add("arrival_time");
    }

    public final void addArrivalDestinationDate() {
        if (mMinArrivalDestinationTime == 0 && mMaxArrivalDestinationTime == 24)
            return;

        mFilterTags.add(new FilterTag.ArrivalDestinationTime(
                new IntRange(mMinArrivalDestinationTime, mMaxArrivalDestinationTime)));
        mAppliedFilters.add("arrival_time");
    }

    public final void addAirlinesList() {
        // An empty selection adds no airline tag and no group name.
        if (mFilteredAirlinesList.isEmpty()) {
            return;
        }
        mFilterTags.add(new FilterTag.Airline(mFilteredAirlinesList));
        mAppliedFilters.add("airlines_list");
    }

    public final void addAdditionalParams() {
        if (mRefundableOnly) {
            mFilterTags.add(new FilterTag.Refundable());
        }
        if (mLuggageOnly) {
            mFilterTags.add(new FilterTag.HasLuggage());
        }
        // Appended whatever the two flags are.
        mAppliedFilters.add("additional_params");
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field for field, so a new field has
        // to be added to both in the same place. A null list is written so that
        // createStringArrayList reads it back as null.
        dest.writeStringList(mAirlinesList);
        dest.writeStringList(mFilteredAirlinesList);
        dest.writeByte((byte) (mHasNonRefundable ? 1 : 0));
        dest.writeByte((byte) (mHasNotLuggage ? 1 : 0));
        dest.writeInt(mMinDepartureOriginTime);
        dest.writeInt(mMaxDepartureOriginTime);
        dest.writeInt(mMinDepartureDestinationTime);
        dest.writeInt(mMaxDepartureDestinationTime);
        dest.writeInt(mMinArrivalOriginTime);
        dest.writeInt(mMaxArrivalOriginTime);
        dest.writeInt(mMinArrivalDestinationTime);
        dest.writeInt(mMaxArrivalDestinationTime);
        dest.writeString(mStopType);
        dest.writeByte((byte) (mRefundableOnly ? 1 : 0));
        dest.writeByte((byte) (mLuggageOnly ? 1 : 0));
        dest.writeStringList(mAppliedFilters);
    }

    public boolean isHasNonRefundable() {
        return mHasNonRefundable;
    }

    public boolean isHasNotLuggage() {
        return mHasNotLuggage;
    }

    public boolean isRefundableOnly() {
        return mRefundableOnly;
    }

    public boolean isLuggageOnly() {
        return mLuggageOnly;
    }


    @Override
    public String toString() {
        return "AviaFilterParams{" +
                ", mHasNonRefundable=" + mHasNonRefundable +
                ", mHasNotLuggage=" + mHasNotLuggage +
                '}';
    }
}
