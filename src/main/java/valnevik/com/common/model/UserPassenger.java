/*
 * Saved passenger profile whose fields take the pax_ JSON keys, with the Android Parcel path
 * written out by hand. Birthday, sex, expiry date and the other values stay as raw strings and are
 * never parsed or checked here. The only declared constructor is private and takes a Parcel, so
 * outside code cannot create one with new. Instances come from CREATOR or from reflection-based
 * deserialization such as Gson.
 */
package valnevik.com.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserPassenger implements Parcelable {

    /**
     * Gson maps each field by its SerializedName key; the Java field name has no effect on the
     * JSON.
     */
    @SerializedName("pax_id")
    public String id;
    @SerializedName("pax_name")
    public String name;
    @SerializedName("pax_surname")
    public String surName;
    @SerializedName("pax_birthday")
    public String birthday;
    @SerializedName("pax_sex")
    public String sex;
    @SerializedName("pax_doc_id")
    public String docId;
    @SerializedName("pax_doc_expire_date")
    public String docExpireDate;
    @SerializedName("pax_citizenship")
    public String citizenship;
    @SerializedName("pax_iin")
    public String iin;

    public String getBirthday() {
        return birthday;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getDocExpireDate() {
        return docExpireDate;
    }

    public String getDocId() {
        return docId;
    }

    public String getId() {
        return id;
    }

    public String getIin() {
        return iin;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSurName() {
        return surName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All nine fields are written in declaration order; the Parcel constructor must read them back
     * in this same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(surName);
        dest.writeString(birthday);
        dest.writeString(sex);
        dest.writeString(docId);
        dest.writeString(docExpireDate);
        dest.writeString(citizenship);
        dest.writeString(iin);
    }

    public static final Creator<UserPassenger> CREATOR = new Creator<UserPassenger>() {
        @Override
        public UserPassenger createFromParcel(Parcel source) {
            return new UserPassenger(source);
        }

        @Override
        public UserPassenger[] newArray(int size) {
            return new UserPassenger[size];
        }
    };

    /**
     * Private so that Parcel-based creation goes through CREATOR; it mirrors writeToParcel field
     * for field.
     */
    private UserPassenger(Parcel in) {
        id = in.readString();
        name = in.readString();
        surName = in.readString();
        birthday = in.readString();
        sex = in.readString();
        docId = in.readString();
        docExpireDate = in.readString();
        citizenship = in.readString();
        iin = in.readString();
    }

}
