/*
 * Holds a passenger's given name, surname and one document id. It can be written to and rebuilt
 * from an Android Parcel, which JsTicket relies on for its typed list.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

public class Pass implements Parcelable {
    public String GivenName;
    public String Surname;
    public String DocumentDocID1;

    public Pass() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads the three strings back in this exact order; swapping either side
        // would mix up the fields.
        dest.writeString(this.GivenName);
        dest.writeString(this.Surname);
        dest.writeString(this.DocumentDocID1);
    }

    public Pass(Parcel in) {
        this.GivenName = in.readString();
        this.Surname = in.readString();
        this.DocumentDocID1 = in.readString();
    }

    public static final Creator<Pass> CREATOR = new Creator<Pass>() {
        @Override
        public Pass createFromParcel(Parcel source) {
            return new Pass(source);
        }

        @Override
        public Pass[] newArray(int size) {
            return new Pass[size];
        }
    };

}
