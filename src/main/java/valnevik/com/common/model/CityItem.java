/*
 * City search entry that Gson can fill from JSON and that Android can pass between components as a
 * Parcelable. Only the annotated fields carry JSON key names. compareTo orders entries by
 * priority, highest first. getCityNameRu picks a display label from whichever name field is
 * filled.
 */
package valnevik.com.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityItem implements Parcelable, Comparable, DBSearchItem {

    public int id;
    public int ent;
    public int opt;
    public int mStationCode;

    @SerializedName("priority")
    @Expose
    public int priority;

    public String dateShowed;

    @SerializedName("city_code")
    @Expose
    public String cityCode;

    @SerializedName("city_eng")
    @Expose
    public String cityEn;

    @SerializedName("city_rus")
    @Expose
    public String cityRu;

    @SerializedName("code_iso")
    @Expose
    public String countryIso;

    @SerializedName("country_code")
    @Expose
    public String countryCode;

    @SerializedName("c_name")
    @Expose
    public String countryName;

    @SerializedName("c_name_ru")
    @Expose
    public String countryNameRu;

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        @Override
        public CityItem createFromParcel(Parcel source) {
            return new CityItem(source);
        }

        @Override
        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };

    /**
     * Subtracts this item's priority from the other's, so sorting ascending puts larger priorities
     * first: an item of priority 2 compared with one of 5 gives 3 and goes after it. Passing a
     * non-CityItem throws ClassCastException.
     */
    @Override
    public int compareTo(Object o) {
        CityItem another = (CityItem) o;
        return another.priority - priority;
    }

    public String getCityName() {
        return cityEn;
    }

    /**
     * Falls back from the Russian name to the English name to the ISO country code, then to an
     * empty string, skipping values that are empty or a single space; e.g. cityRu " " with cityEn
     * "Almaty" returns "Almaty".
     */
    public String getCityNameRu() {
        if (!TextUtils.isEmpty(cityRu) && !cityRu.equals(" ")) {
            return cityRu;
        }
        if (!TextUtils.isEmpty(cityEn) && !cityEn.equals(" ")) {
            return cityEn;
        }
        if (!TextUtils.isEmpty(countryIso) && !countryIso.equals(" ")) {
            return countryIso;
        }
        return "";
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameRu() {
        return countryNameRu;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor exactly, since Parcel values
     * carry no names; adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.ent);
        dest.writeInt(this.opt);
        dest.writeInt(this.priority);
        dest.writeString(this.dateShowed);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityEn);
        dest.writeString(this.cityRu);
        dest.writeString(this.countryIso);
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);
        dest.writeString(this.countryNameRu);
    }

    public CityItem() {
    }

    public CityItem(int id, int ent, int opt, int priority, String dateShowed, String cityCode, String cityEn, String cityRu, String countryIso, String countryCode, String countryName, String countryNameRu) {
        this.id = id;
        this.ent = ent;
        this.opt = opt;
        this.priority = priority;
        this.dateShowed = dateShowed;
        this.cityCode = cityCode;
        this.cityEn = cityEn;
        this.cityRu = cityRu;
        this.countryIso = countryIso;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.countryNameRu = countryNameRu;
    }

    private CityItem(Parcel in) {
        this.id = in.readInt();
        this.ent = in.readInt();
        this.opt = in.readInt();
        this.priority = in.readInt();
        this.dateShowed = in.readString();
        this.cityCode = in.readString();
        this.cityEn = in.readString();
        this.cityRu = in.readString();
        this.countryIso = in.readString();
        this.countryCode = in.readString();
        this.countryName = in.readString();
        this.countryNameRu = in.readString();
    }

    /**
     * Tags this entry as a city among DBSearchItem results.
     */
    @Override
    public int getType() {
        return TYPE_CITIES;
    }
}
