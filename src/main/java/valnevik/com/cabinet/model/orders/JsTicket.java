/*
 * Carries a list of Pass records across Android Parcels. The list is its only state, so parceling
 * is one typed-list write and one typed-list read.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JsTicket implements Parcelable {
    public ArrayList<Pass> passes;

    public JsTicket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the passes without per-item class names, so the reader must supply
        // Pass.CREATOR, as the constructor below does.
        dest.writeTypedList(this.passes);
    }

    public JsTicket(Parcel in) {
        this.passes = in.createTypedArrayList(Pass.CREATOR);
    }

    public static final Creator<JsTicket> CREATOR = new Creator<JsTicket>() {
        @Override
        public JsTicket createFromParcel(Parcel source) {
            return new JsTicket(source);
        }

        @Override
        public JsTicket[] newArray(int size) {
            return new JsTicket[size];
        }
    };
}
