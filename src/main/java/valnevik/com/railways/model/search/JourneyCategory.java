/*
 * Describes one fare category of a journey as Gson maps it from JSON: a name, a currency, free
 * seats and three fare parts, all kept as strings. getTotalPrice adds the three fare parts and
 * rounds up, and toString shows the name beside that total.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneyCategory {

    @SerializedName("name")
    private String name;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("freeSeats")
    @Expose
    private String freeSeats;

    @SerializedName("markup")
    @Expose
    private String markup;

    @SerializedName("netFare")
    @Expose
    private String netFare;

    @SerializedName("resellerMarkup")
    @Expose
    private String resellerMarkup;

    public String getCurrency() {
        return currency;
    }

    public String getFreeSeats() {
        return freeSeats;
    }

    public String getMarkup() {
        return markup;
    }

    public String getName() {
        return name;
    }

    public String getNetFare() {
        return netFare;
    }

    public String getResellerMarkup() {
        return resellerMarkup;
    }

    /**
     * Parses the three fare strings as floats, adds them and rounds up: 1000.4 + 50 + 0.3 gives
     * 1050.7, returned as "1051". A null or non-numeric part throws, and toString throws with it.
     */
    public String getTotalPrice() {
        return String.valueOf(
                (int) Math.ceil(Float.parseFloat(netFare) + Float.parseFloat(markup) + Float.parseFloat(resellerMarkup)));
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFreeSeats(String freeSeats) {
        this.freeSeats = freeSeats;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetFare(String netFare) {
        this.netFare = netFare;
    }

    public void setResellerMarkup(String resellerMarkup) {
        this.resellerMarkup = resellerMarkup;
    }

    @Override
    public String toString() {
        return String.format("%s: %s", name, getTotalPrice());
    }
}
