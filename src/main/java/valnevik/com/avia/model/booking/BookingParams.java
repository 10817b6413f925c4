/*
 * Holds the passenger counts, fare-source flags, identifiers, price, deadline and luggage list
 * that travel with a booking, and moves them between Android components as a Parcelable. Most
 * values enter once through the nested Builder, whose build() hands itself to a private
 * constructor that copies each builder field. The limit date, fare family id, citizen count and
 * youth age bounds are not on the builder and are filled later through setters. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, since a Parcel carries no
 * field names. Passenger totals and the luggage-per-segment check are computed from stored fields
 * on each call.
 */
package valnevik.com.avia.model.booking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class BookingParams implements Parcelable {

    private int mAdultCount;
    private int mTeenCount;
    private int mInfantCount;
    private int mYouthCount;
    private boolean mIsVisaNeeded;
    private boolean mIsSkypicker;
    private boolean mIsLocal;
    private boolean mIsSng;
    private boolean mIsAmadeus;
    private boolean mIsYouth;
    /**
     * Number of flight segments; areLuggagesInAllSegments compares it with the size of the luggage
     * list.
     */
    private int mSegmentCount;
    /**
     * The youth age bounds are never set by the Builder; they arrive through setters or the parcel
     * and stay 0 otherwise.
     */
    private int mMaxYouthAge;
    private int mMinYouthAge;
    private String mAirline;
    /**
     * Shared by reference with the list given to the Builder, so later changes to that list show
     * here.
     */
    private List<String> mLuggages;
    private String mSessionId;
    private String mCombinationId;
    private String mTicketPrice;
    /**
     * Null when no deadline is known; writeToParcel stores -1 in that case.
     */
    private Date mLimitDate;

    /**
     * This field and the next are set only through setters after construction, or restored from a
     * parcel.
     */
    private String mFareFamilyId;
    private int mKazCitizenCount;


    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor and newArray only allocates an empty array.
     */
    public static final Creator<BookingParams> CREATOR = new Creator<BookingParams>() {
        @Override
        public BookingParams createFromParcel(final Parcel in) {
            return new BookingParams(in);
        }

        @Override
        public BookingParams[] newArray(final int size) {
            return new BookingParams[size];
        }
    };

    /**
     * Leaves every count 0, every flag false and every reference null; areLuggagesInAllSegments
     * would then throw a NullPointerException because the luggage list is null.
     */
    public BookingParams() {
    }

    /**
     * Copies the builder's fields one by one, so later changes to the builder do not reach this
     * object, except through the luggage list, which is shared.
     */
    private BookingParams(final Builder builder) {
        mAdultCount = builder.mAdultCount;
        mTeenCount = builder.mTeenCount;
        mInfantCount = builder.mInfantCount;
        mYouthCount = builder.mYouthCount;
        mIsVisaNeeded = builder.mIsVisaNeeded;
        mIsSkypicker = builder.mIsSkypicker;
        mIsLocal = builder.mIsLocal;
        mIsSng = builder.mIsSng;
        mIsAmadeus = builder.mIsAmadeus;
        mIsYouth = builder.mIsYouth;
        mSessionId = builder.mSessionId;
        mCombinationId = builder.mCombinationId;
        mTicketPrice = builder.mTicketPrice;
        mLuggages = builder.mLuggages;
        mSegmentCount = builder.mSegmentCount;
        mAirline = builder.mAirline;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four counts, six flags as
     * bytes, three strings, the limit date, then the rest. Adding or moving a field here without
     * the same change in writeToParcel shifts every later read.
     */
    public BookingParams(final Parcel in) {
        mAdultCount = in.readInt();
        mTeenCount = in.readInt();
        mInfantCount = in.readInt();
        mYouthCount = in.readInt();
        mIsVisaNeeded = in.readByte() != 0;
        mIsSkypicker = in.readByte() != 0;
        mIsLocal = in.readByte() != 0;
        mIsSng = in.readByte() != 0;
        mIsAmadeus = in.readByte() != 0;
        mIsYouth = in.readByte() != 0;
        mSessionId = in.readString();
        mCombinationId = in.readString();
        mTicketPrice = in.readString();
        long limitDateMillis = in.readLong();
        // -1 is the marker writeToParcel uses for a missing date, so it is mapped back to null.
        mLimitDate = limitDateMillis == -1 ? null : new Date(limitDateMillis);
        mFareFamilyId = in.readString();
        mKazCitizenCount = in.readInt();
        mSegmentCount = in.readInt();
        mLuggages = in.createStringArrayList();
        mAirline = in.readString();
        mMinYouthAge = in.readInt();
        mMaxYouthAge = in.readInt();
    }

    /**
     * Adds adults, teens and infants; youths are not counted. For example 2 adults, 1 teen and 1
     * infant give 4 whatever the youth count. Returns the same value as getOverallPassengerCount.
     */
    public int getPassengerCount() {
        return getAdultCount() + getTeenCount() + getInfantCount();
    }

    public int getAdultCount() {
        return mAdultCount;
    }

    public int getTeenCount() {
        return mTeenCount;
    }

    public int getInfantCount() {
        return mInfantCount;
    }

    public boolean isYouth() {
        return mIsYouth;
    }

    public boolean isVisaNeeded() {
        return mIsVisaNeeded;
    }

    public String getFareFamilyId() {
        return mFareFamilyId;
    }

    public boolean isSkypicker() {
        return mIsSkypicker;
    }

    public boolean isLocal() {
        return mIsLocal;
    }

    public boolean isSng() {
        return mIsSng;
    }

    public boolean isAmadeus() {
        return mIsAmadeus;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getCombinationId() {
        return mCombinationId;
    }

    public String getTicketPrice() {
        return mTicketPrice;
    }

    public int getOverallPassengerCount() {
        return mAdultCount + mTeenCount + mInfantCount;
    }

    public Date getLimitDate() {
        return mLimitDate;
    }

    public List<String> getLuggages() {
        return mLuggages;
    }

    /**
     * True only when the number of luggage entries equals the segment count, e.g. 2 entries for 2
     * segments. The luggage list must be non-null, so it has to have come from the builder or the
     * parcel.
     */
    public boolean areLuggagesInAllSegments() {
        return mLuggages.size() == mSegmentCount;
    }

    public String getAirline() {
        return mAirline;
    }

    public int getYouthCount() {
        return mYouthCount;
    }

    public int getKazCitizenCount() {
        return mKazCitizenCount;
    }

    public int getMinYouthAge() {
        return mMinYouthAge;
    }

    public int getMaxYouthAge() {
        return mMaxYouthAge;
    }


    public void setTicketPrice(String ticketPrice) {
        mTicketPrice = ticketPrice;
    }

    public void setLimitDate(Date limitDate) {
        mLimitDate = limitDate;
    }

    public void setFareFamilyId(String fareFamilyId) {
        mFareFamilyId = fareFamilyId;
    }

    public void setKazCitizenCount(int kazCitizenCount) {
        mKazCitizenCount = kazCitizenCount;
    }

    public void setMinYouthAge(int minYouthAge) {
        mMinYouthAge = minYouthAge;
    }

    public void setMaxYouthAge(int maxYouthAge) {
        mMaxYouthAge = maxYouthAge;
    }

    @Override
    public String toString() {
        return "BookingParams{" + "mAdultCount=" + mAdultCount + ", mTeenCount=" + mTeenCount + ", mInfantCount=" + mInfantCount + ", mIsVisaNeeded=" + mIsVisaNeeded + ", mIsSkypicker=" + mIsSkypicker + ", mIsLocal=" + mIsLocal + ", mIsSng=" + mIsSng + ", mSessionId='" + mSessionId + '\'' + ", mCombinationId='" + mCombinationId + '\'' + ", mTicketPrice='" + mTicketPrice + "\'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This sequence of writes is the parcel format; the Parcel constructor must read the same
        // sequence.
        dest.writeInt(mAdultCount);
        dest.writeInt(mTeenCount);
        dest.writeInt(mInfantCount);
        dest.writeInt(mYouthCount);
        dest.writeByte((byte) (mIsVisaNeeded ? 1 : 0));
        dest.writeByte((byte) (mIsSkypicker ? 1 : 0));
        dest.writeByte((byte) (mIsLocal ? 1 : 0));
        dest.writeByte((byte) (mIsSng ? 1 : 0));
        dest.writeByte((byte) (mIsAmadeus ? 1 : 0));
        dest.writeByte((byte) (mIsYouth ? 1 : 0));
        dest.writeString(mSessionId);
        dest.writeString(mCombinationId);
        dest.writeString(mTicketPrice);
        // Stores the date as epoch milliseconds, with -1 standing for null.
        dest.writeLong(mLimitDate != null ? mLimitDate.getTime() : -1);
        dest.writeString(mFareFamilyId);
        dest.writeInt(mKazCitizenCount);
        dest.writeInt(mSegmentCount);
        dest.writeStringList(mLuggages);
        dest.writeString(mAirline);
        dest.writeInt(mMinYouthAge);
        dest.writeInt(mMaxYouthAge);
    }

    /**
     * Collects values one call at a time. Each with... method returns the same builder so calls
     * can be chained, and build() may be called more than once to get separate instances that
     * share the same luggage list.
     */
    public static final class Builder {
        private int mAdultCount;
        private int mTeenCount;
        private int mInfantCount;
        private int mYouthCount;
        private boolean mIsVisaNeeded;
        private boolean mIsSkypicker;
        private boolean mIsLocal;
        private boolean mIsSng;
        private boolean mIsAmadeus;
        private boolean mIsYouth;
        private String mSessionId;
        private String mCombinationId;
        private String mTicketPrice;
        private List<String> mLuggages;
        private int mSegmentCount;
        private String mAirline;


        public Builder() {
        }

        public BookingParams build() {
            return new BookingParams(this);
        }


        public Builder withAirline(String airline) {
            mAirline = airline;
            return this;
        }


        public Builder withSegmentCount(int segmentCount) {
            mSegmentCount = segmentCount;
            return this;
        }

        public Builder withAdultCount(final int adultCount) {
            mAdultCount = adultCount;
            return this;
        }

        public Builder withTeenCount(final int teenCount) {
            mTeenCount = teenCount;
            return this;
        }

        public Builder withInfantCount(final int infantCount) {
            mInfantCount = infantCount;
            return this;
        }

        public Builder withYouthCount(final int youthCount) {
            mYouthCount = youthCount;
            return this;
        }

        public Builder withIsVisaNeeded(final boolean isVisaNeeded) {
            mIsVisaNeeded = isVisaNeeded;
            return this;
        }


        public Builder withIsSkypicker(final boolean isSkypicker) {
            mIsSkypicker = isSkypicker;
            return this;
        }

        public Builder withIsLocal(final boolean isLocal) {
            mIsLocal = isLocal;
            return this;
        }

        public Builder withIsSng(final boolean isSng) {
            mIsSng = isSng;
            return this;
        }

        public Builder withIsAmadeus(final boolean isAmadeus) {
            mIsAmadeus = isAmadeus;
            return this;
        }

        public Builder withIsYouth(boolean youth) {
            mIsYouth = youth;
            return this;
        }

        public Builder withSessionId(final String sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public Builder withCombinationId(String combinationId) {
            mCombinationId = combinationId;
            return this;
        }


        public Builder withTicketPrice(String ticketPrice) {
            mTicketPrice = ticketPrice;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy.
         */
        public Builder withLuggages(List<String> luggages) {
            mLuggages = luggages;
            return this;
        }
    }
}
