/*
 * Gson model of one free seat, holding its place number as read from the "placeNumber" key.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableSeat {

    @SerializedName("placeNumber")
    @Expose
    private String placeNumber;

    public String getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }
}
