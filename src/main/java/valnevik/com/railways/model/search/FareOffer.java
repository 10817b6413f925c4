/*
 * Gson model of one fare offer for a journey. It holds the cars, amenities, ticket options and
 * passenger-data rules, and keeps the amounts as strings. getTotalPrice and getTotalPriceFmt parse
 * netFare, markup and resellerMarkup as doubles, add them and round up to a whole number.
 * getServiceClassLabel combines the fare name and service class for display.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galnemex.extensionkit.StringExtensionKt;

import java.util.List;

public class FareOffer {

    @SerializedName("amenities")
    @Expose
    private List<Amenity> amenities = null;

    @SerializedName("cars")
    @Expose
    private List<CarObject> cars = null;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("fareName")
    @Expose
    private String fareName;

    @SerializedName("fareOfferId")
    @Expose
    private String fareOfferId;

    @SerializedName("fareOfferType")
    @Expose
    private String fareOfferType;

    /**
     * Kept as the raw string from the reply; nothing here interprets it.
     */
    @SerializedName("isEstimated")
    @Expose
    private String isEstimated;

    @SerializedName("markup")
    @Expose
    private String markup;

    /**
     * netFare, markup and resellerMarkup must all hold parseable numbers before either total
     * getter is called, or parseDouble throws.
     */
    @SerializedName("netFare")
    @Expose
    private String netFare;

    @SerializedName("paxDataRequired")
    @Expose
    private RequiredPaxData paxDataRequired;

    @SerializedName("placeType")
    @Expose
    private String placeType;

    /**
     * Read from the JSON key possibleBookingRequests as a single object, not a list.
     */
    @SerializedName("possibleBookingRequests")
    @Expose
    private PossibleBookingRequest mPossibleBookingRequest;

    @SerializedName("resellerMarkup")
    @Expose
    private String resellerMarkup;

    @SerializedName("serviceClass")
    @Expose
    private String serviceClass;

    @SerializedName("serviceType")
    @Expose
    private String serviceType;

    @SerializedName("ticketOptions")
    @Expose
    private List<TicketOption> ticketOptions = null;

    /**
     * A boxed Integer, so it stays null when the reply has no totalFarePlaces.
     */
    @SerializedName("totalFarePlaces")
    @Expose
    private Integer totalFarePlaces;

    public List<Amenity> getAmenities() {
        return amenities;
    }

    public List<CarObject> getCars() {
        return cars;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFareName() {
        return fareName;
    }

    public String getFareOfferId() {
        return fareOfferId;
    }

    public String getFareOfferType() {
        return fareOfferType;
    }

    public String getIsEstimated() {
        return isEstimated;
    }

    public String getMarkup() {
        return markup;
    }

    public String getNetFare() {
        return netFare;
    }

    public RequiredPaxData getPaxDataRequired() {
        return paxDataRequired;
    }

    public String getPlaceType() {
        return placeType;
    }

    public PossibleBookingRequest getPossibleBookingRequest() {
        return mPossibleBookingRequest;
    }

    public String getResellerMarkup() {
        return resellerMarkup;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    /**
     * Joins the two fields as "fareName (serviceClass)", so fare name X and class Y give "X (Y)";
     * a missing field prints as "null".
     */
    public String getServiceClassLabel() {
        return fareName + " (" + serviceClass + ")";
    }

    public String getServiceType() {
        return serviceType;
    }

    public List<TicketOption> getTicketOptions() {
        return ticketOptions;
    }

    public Integer getTotalFarePlaces() {
        return totalFarePlaces;
    }

    /**
     * For example, 100.2 + 15 + 4.1 = 119.3, which rounds up to 120 and returns "120".
     */
    public String getTotalPrice() {
        Double totalPrice = (Double.parseDouble(netFare) + Double.parseDouble(markup) + Double.parseDouble(resellerMarkup));

        return String.valueOf((int) Math.ceil(totalPrice));
    }

    /**
     * Adds the three amounts as doubles and rounds up to a whole number, as in getTotalPrice. The
     * integer sum is passed to getPriceString for display.
     */
    public String getTotalPriceFmt() {
        int totalSum = (int) Math.ceil(Double.parseDouble(netFare) + Double.parseDouble(markup) + Double.parseDouble(resellerMarkup));

        return StringExtensionKt.getPriceString(String.valueOf(totalSum));
    }

    public void setAmenities(List<Amenity> amenities) {
        this.amenities = amenities;
    }

    public void setCars(List<CarObject> cars) {
        this.cars = cars;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFareName(String fareName) {
        this.fareName = fareName;
    }

    public void setFareOfferId(String fareOfferId) {
        this.fareOfferId = fareOfferId;
    }

    public void setFareOfferType(String fareOfferType) {
        this.fareOfferType = fareOfferType;
    }

    public void setIsEstimated(String isEstimated) {
        this.isEstimated = isEstimated;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setNetFare(String netFare) {
        this.netFare = netFare;
    }

    public void setPaxDataRequired(RequiredPaxData paxDataRequired) {
        this.paxDataRequired = paxDataRequired;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public void setPossibleBookingRequest(PossibleBookingRequest possibleBookingRequest) {
        this.mPossibleBookingRequest = possibleBookingRequest;
    }

    public void setResellerMarkup(String resellerMarkup) {
        this.resellerMarkup = resellerMarkup;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setTicketOptions(List<TicketOption> ticketOptions) {
        this.ticketOptions = ticketOptions;
    }

    public void setTotalFarePlaces(Integer totalFarePlaces) {
        this.totalFarePlaces = totalFarePlaces;
    }
}
