/*
 * Maps a passenger list reply: a code, the passengers themselves, a total sent as a string and a
 * numeric limit.
 */
package valnevik.com.cabinet.model.response;

import valnevik.com.cabinet.model.CabinetPassenger;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CabinetPassengerResponse {

    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Null rather than empty when the reply lacks passengers.
     */
    @Expose
    @SerializedName("passengers")
    private List<CabinetPassenger> passengers = null;
    /**
     * Kept as text; compare it with the limit only after parsing.
     */
    @Expose
    @SerializedName("passengers_total")
    private String mPassengersTotal;
    @SerializedName("passengers_limit")
    private int mPassengersLimit;

    public Integer getCode() {
        return code;
    }

    public List<CabinetPassenger> getPassengers() {
        return passengers;
    }

    public int getPassengersLimit() {
        return mPassengersLimit;
    }

    public String getPassengersTotal() {
        return mPassengersTotal;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setPassengers(List<CabinetPassenger> passengers) {
        this.passengers = passengers;
    }

    public void setPassengersLimit(int passengersLimit) {
        mPassengersLimit = passengersLimit;
    }

    public void setPassengersTotal(String passengersTotal) {
        mPassengersTotal = passengersTotal;
    }
}
