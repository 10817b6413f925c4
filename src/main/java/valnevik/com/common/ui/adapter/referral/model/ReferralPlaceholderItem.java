/*
 * Holds the title, description and background resource for one onboarding page, and can be written
 * to and read from a Parcel. This lets ReferralPlaceholderFragment.getInstance pass it on.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order: title,
 * description, background id. CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package valnevik.com.common.ui.adapter.referral.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralPlaceholderItem implements Parcelable {
    public String mTitle;
    public String mDescription;
    public int mBackgroundRes;

    public ReferralPlaceholderItem(String title, String description, int resId) {
        mTitle = title;
        mDescription = description;
        mBackgroundRes = resId;
    }

    public int getBackgroundRes() {
        return mBackgroundRes;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor; reordering one side alone
        // would put the title and description into the wrong fields.
        dest.writeString(mTitle);
        dest.writeString(mDescription);
        dest.writeInt(mBackgroundRes);
    }

    public ReferralPlaceholderItem(Parcel in) {
        mTitle = in.readString();
        mDescription = in.readString();
        mBackgroundRes = in.readInt();
    }

    public static final Creator<ReferralPlaceholderItem> CREATOR = new Creator<ReferralPlaceholderItem>() {
        @Override
        public ReferralPlaceholderItem createFromParcel(Parcel in) {
            return new ReferralPlaceholderItem(in);
        }

        @Override
        public ReferralPlaceholderItem[] newArray(int size) {
            return new ReferralPlaceholderItem[size];
        }
    };
}
