/*
 * Holds the chosen filters for corporate transactions: company ids, an account type and a date
 * range. It survives saved instance state by writing itself into a Parcel. A fresh instance starts
 * with no companies, account type "all" and empty date strings. writeToParcel and the Parcel
 * constructor must keep the same field order, and Android rebuilds the object through CREATOR.
 */
package valnevik.com.cabinet.model.corporate;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter criteria model object to filter corporate transactions by different fields.
 * Implements Parcelable to store instance state
 */

public class FilterCriterias implements Parcelable{

    private List<String> mCompanyIds;
    private String mAccountType;
    private String mDateFrom;
    private String mDateTo;

    public FilterCriterias() {
        mCompanyIds = new ArrayList<>();
        mAccountType = "all";
        mDateFrom = "";
        mDateTo = "";
    }

    public String getAccountType() {
        return mAccountType;
    }

    public List<String> getCompanyIds() {
        return mCompanyIds;
    }

    public String getDateFrom() {
        return mDateFrom;
    }

    public String getDateTo() {
        return mDateTo;
    }

    /**
     * Builds request parameters from the company ids alone, joined with commas. For example,
     * ["3","7"] gives "3,7" and an empty list gives an empty string; account type and dates are
     * not put in the map.
     */
    public Map<String, Object> getFilterParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("company_ids", TextUtils.join(",", mCompanyIds));
        return params;
    }

    public void setAccountType(String type) {
        this.mAccountType = type;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setCompanyIds(List<String> ids) {
        this.mCompanyIds = ids;
    }

    public void setDateFrom(String from) {
        this.mDateFrom = from;
    }

    public void setDateTo(String to) {
        this.mDateTo = to;
    }

    @Override
    public String toString() {
        return "FilterCriterias{mCompanyIds=" + mCompanyIds + ", mAccountType='" + mAccountType + '\'' + ", mDateFrom='" + mDateFrom + '\'' + ", mDateTo='" + mDateTo + '\'' + '}';
    }

    // Parcelables methods
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mCompanyIds);
        dest.writeString(mAccountType);
        dest.writeString(mDateFrom);
        dest.writeString(mDateTo);
    }

    public FilterCriterias(Parcel from) {
        // Reads in the exact order writeToParcel wrote: the id list first, then account type, date
        // from and date to.
        mCompanyIds = from.createStringArrayList();
        mAccountType = from.readString();
        mDateFrom = from.readString();
        mDateTo = from.readString();
    }

    public static final Creator<FilterCriterias> CREATOR = new Creator<FilterCriterias>() {
        @Override
        public FilterCriterias createFromParcel(Parcel in) {
            return new FilterCriterias(in);
        }

        @Override
        public FilterCriterias[] newArray(int size) {
            return new FilterCriterias[size];
        }
    };
}
