/*
 * Gson model of one railway car in a fare offer. It holds the list of free seats and the server's
 * seat-kind counts as strings. The sleeper getters turn an empty count into "0". getUpSleeper
 * counts free seats from the seat list, and middleSleeper subtracts that count from the
 * upper-sleeper figure.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Car {

    @SerializedName("allAvailableSeats")
    @Expose
    private List<AvailableSeat> allAvailableSeats = null;
    @SerializedName("availableFemaleCoupes")
    @Expose
    private String availableFemaleCoupes;
    @SerializedName("availableMaleCoupes")
    @Expose
    private String availableMaleCoupes;
    @SerializedName("availableMixedCoupes")
    @Expose
    private String availableMixedCoupes;
    @SerializedName("availableWholeCoupes")
    @Expose
    private String availableWholeCoupes;
    @SerializedName("carNumber")
    @Expose
    private String carNumber;
    @SerializedName("carOwner")
    @Expose
    private String carOwner;
    @SerializedName("lowerSideSleeper")
    @Expose
    private String lowerSideSleeper;
    @SerializedName("lowerSleeper")
    @Expose
    private String lowerSleeper;
    @SerializedName("seatMap")
    @Expose
    private String seatMap;
    @SerializedName("seaters")
    @Expose
    private String seaters;
    @SerializedName("upperSideSleeper")
    @Expose
    private String upperSideSleeper;
    @SerializedName("upperSleeper")
    @Expose
    private String upperSleeper;

    /**
     * Not from JSON; getUpSleeper recomputes and overwrites it on every call.
     */
    private int upSleeper = 0;

    public List<AvailableSeat> getAllAvailableSeats() {
        return allAvailableSeats;
    }

    public String getAvailableFemaleCoupes() {
        return availableFemaleCoupes;
    }

    public String getAvailableMaleCoupes() {
        return availableMaleCoupes;
    }

    public String getAvailableMixedCoupes() {
        return availableMixedCoupes;
    }

    public String getAvailableWholeCoupes() {
        return availableWholeCoupes;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarOwner() {
        return carOwner;
    }

    /**
     * An empty string reads as "0" so callers can parse the count; a null field is not covered and
     * is dereferenced.
     */
    public String getLowerSideSleeper() {
        return lowerSideSleeper.isEmpty() ? String.valueOf(0) : lowerSideSleeper;
    }

    public String getLowerSleeper() {
        return lowerSleeper.isEmpty() ? String.valueOf(0) : lowerSleeper;
    }

    public String getSeatMap() {
        return seatMap;
    }

    public String getSeaters() {
        return seaters;
    }

    /**
     * Counts free seats whose place number divides by 3. For example, places 3, 4 and 6 give 2.
     * Every place number must parse as an int, and the seat list must be non-null.
     */
    public int getUpSleeper() {
        upSleeper = 0;
        // The counter is reset first so repeated calls do not accumulate.
        for (int i = 0; i < getAllAvailableSeats().size(); i++) {
            if (Integer.parseInt(getAllAvailableSeats().get(i).getPlaceNumber()) % 3 == 0) {
                upSleeper++;
            }
        }
        return upSleeper;
    }

    public String getUpperSideSleeper() {
        return upperSideSleeper.isEmpty() ? String.valueOf(0) : upperSideSleeper;
    }

    public String getUpperSleeper() {
        return upperSleeper.isEmpty() ? String.valueOf(0) : upperSleeper;
    }

    /**
     * Parses getUpperSleeper, so an empty upperSleeper counts as zero. For example, "5" with
     * getUpSleeper of 2 gives "3".
     */
    public String middleSleeper() {
        return String.valueOf(Integer.parseInt(getUpperSleeper()) - getUpSleeper()).trim();
    }

    public void setAllAvailableSeats(List<AvailableSeat> allAvailableSeats) {
        this.allAvailableSeats = allAvailableSeats;
    }

    public void setAvailableFemaleCoupes(String availableFemaleCoupes) {
        this.availableFemaleCoupes = availableFemaleCoupes;
    }

    public void setAvailableMaleCoupes(String availableMaleCoupes) {
        this.availableMaleCoupes = availableMaleCoupes;
    }

    public void setAvailableMixedCoupes(String availableMixedCoupes) {
        this.availableMixedCoupes = availableMixedCoupes;
    }

    public void setAvailableWholeCoupes(String availableWholeCoupes) {
        this.availableWholeCoupes = availableWholeCoupes;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public void setLowerSideSleeper(String lowerSideSleeper) {
        this.lowerSideSleeper = lowerSideSleeper;
    }

    public void setLowerSleeper(String lowerSleeper) {
        this.lowerSleeper = lowerSleeper;
    }

    public void setSeatMap(String seatMap) {
        this.seatMap = seatMap;
    }

    public void setSeaters(String seaters) {
        this.seaters = seaters;
    }

    public void setUpperSideSleeper(String upperSideSleeper) {
        this.upperSideSleeper = upperSideSleeper;
    }

    public void setUpperSleeper(String upperSleeper) {
        this.upperSleeper = upperSleeper;
    }
}
