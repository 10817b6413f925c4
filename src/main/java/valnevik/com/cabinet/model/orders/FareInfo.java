/*
 * Holds one fare description that Gson fills from JSON. Each field is bound to the key named in
 * its @SerializedName, and @Expose keeps the field in play when Gson is built to skip fields
 * without that annotation. Prices, currency and class codes stay as the raw strings the JSON
 * carries, so any parsing or arithmetic is left to the caller. The getters and setters only read
 * and write the fields, with no checks or conversion.
 */
package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareInfo {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("fareName")
    @Expose
    private String fareName;
    @SerializedName("fareOfferId")
    @Expose
    private String fareOfferId;
    /**
     * Markup and net fare arrive as separate strings. Nothing here adds them or checks that they
     * are numeric, so a non-numeric value is stored as it came.
     */
    @SerializedName("markup")
    @Expose
    private String markup;
    @SerializedName("netFare")
    @Expose
    private String netFare;
    @SerializedName("serviceClass")
    @Expose
    private String serviceClass;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("ticketOption")
    @Expose
    private String ticketOption;
    @SerializedName("ticketType")
    @Expose
    private String ticketType;
    /**
     * This is the only field that is not a string. It is declared as Integer rather than int, so a
     * missing key leaves it null, and a caller that unboxes it must handle that null.
     */
    @SerializedName("totalFarePlaces")
    @Expose
    private Integer totalFarePlaces;

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The fareName
     */
    public String getFareName() {
        return fareName;
    }

    /**
     * 
     * @return
     *     The fareOfferId
     */
    public String getFareOfferId() {
        return fareOfferId;
    }

    /**
     * 
     * @return
     *     The markup
     */
    public String getMarkup() {
        return markup;
    }

    /**
     * 
     * @return
     *     The netFare
     */
    public String getNetFare() {
        return netFare;
    }

    /**
     * 
     * @return
     *     The serviceClass
     */
    public String getServiceClass() {
        return serviceClass;
    }

    /**
     * 
     * @return
     *     The serviceType
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * 
     * @return
     *     The ticketOption
     */
    public String getTicketOption() {
        return ticketOption;
    }

    /**
     * 
     * @return
     *     The ticketType
     */
    public String getTicketType() {
        return ticketType;
    }

    /**
     * 
     * @return
     *     The totalFarePlaces
     */
    public Integer getTotalFarePlaces() {
        // Returns null when the JSON had no totalFarePlaces key or the key's value was null.
        return totalFarePlaces;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param fareName
     *     The fareName
     */
    public void setFareName(String fareName) {
        this.fareName = fareName;
    }

    /**
     * 
     * @param fareOfferId
     *     The fareOfferId
     */
    public void setFareOfferId(String fareOfferId) {
        this.fareOfferId = fareOfferId;
    }

    /**
     * 
     * @param markup
     *     The markup
     */
    public void setMarkup(String markup) {
        this.markup = markup;
    }

    /**
     * 
     * @param netFare
     *     The netFare
     */
    public void setNetFare(String netFare) {
        this.netFare = netFare;
    }

    /**
     * 
     * @param serviceClass
     *     The serviceClass
     */
    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    /**
     * 
     * @param serviceType
     *     The serviceType
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * 
     * @param ticketOption
     *     The ticketOption
     */
    public void setTicketOption(String ticketOption) {
        this.ticketOption = ticketOption;
    }

    /**
     * 
     * @param ticketType
     *     The ticketType
     */
    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    /**
     * 
     * @param totalFarePlaces
     *     The totalFarePlaces
     */
    public void setTotalFarePlaces(Integer totalFarePlaces) {
        this.totalFarePlaces = totalFarePlaces;
    }

}
