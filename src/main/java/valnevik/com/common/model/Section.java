/*
 * Titled group of SimpleListItem entries that can be passed through a Parcel. The list is written
 * and rebuilt with the SimpleListItem CREATOR.
 */
package valnevik.com.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Section implements Parcelable {

    private String mTitle;
    private List<SimpleListItem> mListItems;

    public Section(String title, List<SimpleListItem> listItems) {
        mTitle = title;
        mListItems = listItems;
    }

    public List<SimpleListItem> getListItems() {
        return mListItems;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Title first, then the typed list; the Parcel constructor reads in this same order. A null
     * list is written as a marker and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeTypedList(mListItems);
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };

    /**
     * Reading the list needs SimpleListItem.CREATOR so each element is rebuilt through
     * SimpleListItem's own Parcel constructor.
     */
    public Section(Parcel in) {
        mTitle = in.readString();
        mListItems = in.createTypedArrayList(SimpleListItem.CREATOR);
    }

}
