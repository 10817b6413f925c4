/*
 * Names the two ends of a trip as Gson maps them from JSON: code, country and name for both origin
 * and destination, plus a date for the origin only. All values are kept as strings and passed
 * through unchanged by the getters and setters; nothing here parses or checks them.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OriginDestination {

    /**
     * Each field stays null when its key is missing from the JSON, since the class has no
     * constructor and no defaults.
     */
    @SerializedName("originCode")
    @Expose
    private String originCode;

    @SerializedName("originCountry")
    @Expose
    private String originCountry;

    @SerializedName("originName")
    @Expose
    private String originName;

    /**
     * The only date in the class; the destination side has no date field.
     */
    @SerializedName("originDate")
    @Expose
    private String originDate;

    @SerializedName("destinationCode")
    @Expose
    private String destinationCode;

    @SerializedName("destinationCountry")
    @Expose
    private String destinationCountry;

    @SerializedName("destinationName")
    @Expose
    private String destinationName;

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public String getOriginDate() {
        return originDate;
    }

    public String getOriginName() {
        return originName;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    public void setOriginDate(String originDate) {
        this.originDate = originDate;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

}
