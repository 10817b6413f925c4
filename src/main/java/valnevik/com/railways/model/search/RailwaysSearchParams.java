/*
 * Carries the dates and cities of a railway search between Android components as a Parcelable,
 * built through setters or through the nested Builder. getCitiesParam and getDatesParam join the
 * values into request strings, isRoundtrip and getDates depend on whether a return date is set,
 * and writeToParcel and the Parcel constructor must handle the five fields in the same order.
 */
package valnevik.com.railways.model.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import valnevik.com.util.StringUtil;

public class RailwaysSearchParams implements Parcelable {

    private String mDateTo;
    private String mDateBack;
    private String mCityFrom;
    private String mCityTo;
    /**
     * Set on its own and never derived from mCityFrom and mCityTo; getCitiesParam does not use it.
     */
    private String mCities;

    public String getCities() {
        return mCities;
    }

    /**
     * Joins the two cities with no separator: from "A" and to "B" gives "AB"; with mCityTo null it
     * returns mCityFrom alone.
     */
    public String getCitiesParam() {
        return (null != mCityTo)
                ? mCityFrom + mCityTo
                : mCityFrom;
    }

    public String getCityFrom() {
        return mCityFrom;
    }

    public String getCityTo() {
        return mCityTo;
    }

    public String getDateBack() {
        return mDateBack;
    }

    public String getDateTo() {
        return mDateTo;
    }

    /**
     * An empty return date is passed to StringUtil as null, so empty and absent are treated alike.
     */
    public String getDates() {
        return StringUtil.getStringDatesInfo(mDateTo, TextUtils.isEmpty(mDateBack) ? null : mDateBack);
    }

    /**
     * Joins outbound and return dates with a colon, so "d1" and "d2" give "d1:d2"; a null or empty
     * return date gives mDateTo alone. isRoundtrip uses the same test, so it is true exactly when
     * the colon form is returned.
     */
    public String getDatesParam() {
        return (null != mDateBack && !TextUtils.isEmpty(mDateBack))
                ? mDateTo + ":" + mDateBack
                : mDateTo;
    }

    public boolean isRoundtrip() {
        return (null != mDateBack && !TextUtils.isEmpty(mDateBack));
    }

    public void setCities(String cities) {
        mCities = cities;
    }

    public void setCityFrom(String cityFrom) {
        mCityFrom = cityFrom;
    }

    public void setCityTo(String cityTo) {
        mCityTo = cityTo;
    }

    public void setDateBack(String dateBack) {
        mDateBack = dateBack;
    }

    public void setDateTo(String dateTo) {
        mDateTo = dateTo;
    }

    @Override
    public String toString() {
        return "RailwaysSearchParams{" +
                "mDateTo='" + mDateTo + '\'' +
                ", mDateBack='" + mDateBack + '\'' +
                ", mCityFrom='" + mCityFrom + '\'' +
                ", mCityTo='" + mCityTo + '\'' +
                ", mCities='" + mCities + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes dateTo, dateBack, cityFrom, cityTo, cities; the Parcel constructor reads them in
        // that order, so a new field must go in the same place in both or the values shift.
        dest.writeString(mDateTo);
        dest.writeString(mDateBack);
        dest.writeString(mCityFrom);
        dest.writeString(mCityTo);
        dest.writeString(mCities);
    }

    /**
     * Copies every Builder field; the Builder does no checks, so any field left unset stays null.
     */
    private RailwaysSearchParams(Builder builder) {
        setDateTo(builder.mDateTo);
        setDateBack(builder.mDateBack);
        setCityFrom(builder.mCityFrom);
        setCityTo(builder.mCityTo);
        mCities = builder.mCities;
    }

    public RailwaysSearchParams() { super(); }

    public RailwaysSearchParams(Parcel in) {
        super();
        mDateTo = in.readString();
        mDateBack = in.readString();
        mCityFrom = in.readString();
        mCityTo = in.readString();
        mCities = in.readString();
    }

    public static final Creator<RailwaysSearchParams> CREATOR = new Creator<RailwaysSearchParams>() {
        @Override
        public RailwaysSearchParams createFromParcel(Parcel source) {return new RailwaysSearchParams(source);}

        @Override
        public RailwaysSearchParams[] newArray(int size) {return new RailwaysSearchParams[size];}
    };

    /**
     * Each with method stores one value and returns the same builder, so calls chain in any order
     * before build.
     */
    public static final class Builder {

        private String mDateTo;
        private String mDateBack;
        private String mCityFrom;
        private String mCityTo;
        private String mCities;

        public Builder withCities(String cities) {
            mCities = cities;
            return this;
        }

        public Builder withCityFrom(String cityFrom) {
            mCityFrom = cityFrom;
            return this;
        }

        public Builder withCityTo(String cityTo) {
            mCityTo = cityTo;
            return this;
        }

        public Builder withDateBack(String dateBack) {
            mDateBack = dateBack;
            return this;
        }

        public Builder withDateTo(String dateTo) {
            mDateTo = dateTo;
            return this;
        }

        public RailwaysSearchParams build() {
            return new RailwaysSearchParams(this);
        }
    }
}
