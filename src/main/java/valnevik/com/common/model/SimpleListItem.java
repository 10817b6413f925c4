/*
 * Title and tag pair for simple lists, parcelable so that Section can carry lists of them.
 * toString returns the title.
 */
package valnevik.com.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleListItem implements Parcelable {

    private String mTitle;
    private String mTag;

    public SimpleListItem(String title, String tag) {
        mTitle = title;
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Returns only the title, so views that label items by toString, such as ArrayAdapter, show
     * the title and not the tag.
     */
    @Override
    public String toString() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Title then tag; the Parcel constructor reads back in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mTag);
    }

    public static final Parcelable.Creator<SimpleListItem> CREATOR = new Parcelable.Creator<SimpleListItem>() {
        @Override
        public SimpleListItem createFromParcel(Parcel source) {
            return new SimpleListItem(source);
        }

        @Override
        public SimpleListItem[] newArray(int size) {
            return new SimpleListItem[size];
        }
    };

    public SimpleListItem(Parcel in) {
        mTitle = in.readString();
        mTag = in.readString();
    }

}
