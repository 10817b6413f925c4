/*
 * Holds the summary of a journey as Gson maps it from JSON: departure and arrival codes, names,
 * countries, dates and times, fare parts as strings, fare categories, ticket options and vehicle
 * names. Three fields have no JSON annotations and are filled by Gson only when it does not
 * require @Expose; otherwise only their setters fill them. getTotalPrice combines the three fare
 * strings, while toString prints the route and schedule without touching the fares.
 */
package valnevik.com.railways.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneyInfo {

    /**
     * Category list as delivered; it stays null when the key is absent, so callers check before
     * iterating.
     */
    @SerializedName("categories")
    @Expose
    private List<CategoryModel> categories;

    @SerializedName("departureCountry")
    @Expose
    private String departureCountry;

    @SerializedName("departureCode")
    @Expose
    private String departureCode;

    @SerializedName("departureName")
    @Expose
    private String departureName;

    /**
     * Departure date and time arrive as separate strings and are not parsed here, so their format
     * is whatever the response carries.
     */
    @SerializedName("departureDate")
    @Expose
    private String departureDate;

    @SerializedName("departureTime")
    @Expose
    private String departureTime;

    @SerializedName("arrivalCountry")
    @Expose
    private String arrivalCountry;

    @SerializedName("arrivalCode")
    @Expose
    private String arrivalCode;

    @SerializedName("arrivalName")
    @Expose
    private String arrivalName;

    @SerializedName("arrivalDate")
    @Expose
    private String arrivalDate;

    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;

    /**
     * faresAvailable and duration are kept as raw strings and are never interpreted in this class.
     */
    @SerializedName("faresAvailable")
    @Expose
    private String faresAvailable;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("fareOfferType")
    @Expose
    private String fareOfferType;

    @SerializedName("gmt_depart_text")
    @Expose
    private String gmtDepartText;

    @SerializedName("gmt_arriv_text")
    @Expose
    private String gmtArrivText;

    /**
     * The three fare parts are strings; getTotalPrice parses each one, so all three must hold
     * decimal numbers before it is called.
     */
    @SerializedName("markup")
    @Expose
    private String markup;

    @SerializedName("netFare")
    @Expose
    private String netFare;

    @SerializedName("resellerMarkup")
    @Expose
    private String resellerMarkup;

    /**
     * special_name is snake case in the JSON as well.
     */
    @SerializedName("special_name")
    @Expose
    private String specialName;

    /**
     * Null until set or delivered, like categories.
     */
    @SerializedName("ticketOptions")
    @Expose
    private List<TicketOption> ticketOptions = null;

    @SerializedName("vehicleArrivalName")
    @Expose
    private String vehicleArrivalName;

    @SerializedName("vehicleDepartureName")
    @Expose
    private String vehicleDepartureName;

    private String departureDateTime;
    private String arrivalDateTime;
    private int isTransit;

    public String getArrivalCode() {
        return arrivalCode;
    }

    public String getArrivalCountry() {
        return arrivalCountry;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    /**
     * Not built from arrivalDate and arrivalTime; it holds only what setArrivalDateTime or Gson
     * stored, otherwise null.
     */
    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDepartureCode() {
        return departureCode;
    }

    public String getDepartureCountry() {
        return departureCountry;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    /**
     * Not built from departureDate and departureTime; it holds only what setDepartureDateTime or
     * Gson stored, otherwise null.
     */
    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureName() {
        return departureName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getFareOfferType() {
        return fareOfferType;
    }

    public String getFaresAvailable() {
        return faresAvailable;
    }

    public String getGmtArrivText() {
        return gmtArrivText;
    }

    public String getGmtDepartText() {
        return gmtDepartText;
    }

    /**
     * Returns 0 unless setIsTransit or Gson stored another value.
     */
    public int getIsTransit() {
        return isTransit;
    }

    public String getMarkup() {
        return markup;
    }

    public String getNetFare() {
        return netFare;
    }

    public String getResellerMarkup() {
        return resellerMarkup;
    }

    public String getSpecialName() {
        return specialName;
    }

    public List<TicketOption> getTicketOptions() {
        return ticketOptions;
    }

    /**
     * Parses netFare, markup and resellerMarkup as doubles, sums them and casts to int, which
     * drops the fraction instead of rounding up: 1000.4 + 50 + 0.3 = 1050.7 gives 1050, where
     * JourneyCategory.getTotalPrice would give 1051. A null part throws NullPointerException and a
     * non-numeric one NumberFormatException.
     */
    public int getTotalPrice() {
        return (int) (Double.parseDouble(getNetFare()) + Double.parseDouble(getMarkup()) + Double.parseDouble(getResellerMarkup()));
    }

    public String getVehicleArrivalName() {
        return vehicleArrivalName;
    }

    public String getVehicleDepartureName() {
        return vehicleDepartureName;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public void setArrivalCountry(String arrivalCountry) {
        this.arrivalCountry = arrivalCountry;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    public void setDepartureCountry(String departureCountry) {
        this.departureCountry = departureCountry;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDepartureName(String departureName) {
        this.departureName = departureName;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFareOfferType(String fareOfferType) {
        this.fareOfferType = fareOfferType;
    }

    public void setFaresAvailable(String faresAvailable) {
        this.faresAvailable = faresAvailable;
    }

    public void setGmtArrivText(String gmtArrivText) {
        this.gmtArrivText = gmtArrivText;
    }

    public void setGmtDepartText(String gmtDepartText) {
        this.gmtDepartText = gmtDepartText;
    }

    public void setIsTransit(int isTransit) {
        this.isTransit = isTransit;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setNetFare(String netFare) {
        this.netFare = netFare;
    }

    public void setResellerMarkup(String resellerMarkup) {
        this.resellerMarkup = resellerMarkup;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setTicketOptions(List<TicketOption> ticketOptions) {
        this.ticketOptions = ticketOptions;
    }

    public void setVehicleArrivalName(String vehicleArrivalName) {
        this.vehicleArrivalName = vehicleArrivalName;
    }

    public void setVehicleDepartureName(String vehicleDepartureName) {
        this.vehicleDepartureName = vehicleDepartureName;
    }

    @Override
    public String toString() {
        return "JourneyInfo{" +
                "departureCode='" + departureCode + '\'' +
                ", departureName='" + departureName + '\'' +
                ", departureCountry='" + departureCountry + '\'' +
                ", departureDate='" + departureDate + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", arrivalCode='" + arrivalCode + '\'' +
                ", arrivalName='" + arrivalName + '\'' +
                ", arrivalCountry='" + arrivalCountry + '\'' +
                ", arrivalDate='" + arrivalDate + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", specialName='" + specialName + '\'' +
                '}';
    }
}
