/*
 * Holds one ticket's passenger and seat data as Gson reads it from JSON, with every value kept as
 * a String under the key named by its @SerializedName. Apart from getters and setters, the only
 * logic is getTotalPrice, which parses three of those strings as numbers, adds them and formats
 * the sum with a fixed currency suffix. isRefunded is a plain public field with no Gson
 * annotations and no accessors.
 */
package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTicket {
    @Expose
    @SerializedName("birth_date")
    private String birthDate;
    @Expose
    @SerializedName("car_number")
    private String carNumber;
    @Expose
    @SerializedName("service_class")
    private String serviceClass;
    @Expose
    @SerializedName("document_number")
    private String documentNumber;
    @Expose
    @SerializedName("document_type")
    private String documentType;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    /**
     * markup, netFare and resellerMarkup must hold text that Double.parseDouble accepts, or
     * getTotalPrice fails.
     */
    @Expose
    @SerializedName("markup")
    private String markup;
    @Expose
    @SerializedName("net_fare")
    private String netFare;
    @Expose
    @SerializedName("patronymic")
    private String patronymic;
    @Expose
    @SerializedName("place_number")
    private String placeNumber;
    @Expose
    @SerializedName("place_type")
    private String placeType;
    @Expose
    @SerializedName("reseller_markup")
    private String resellerMarkup;
    @Expose
    @SerializedName("residence")
    private String residence;
    @Expose
    @SerializedName("salutation")
    private String salutation;
    @Expose
    @SerializedName("service_type")
    private String serviceType;
    @Expose
    @SerializedName("surname")
    private String surname;
    @Expose
    @SerializedName("tariff_code")
    private String tariffCode;
    @Expose
    @SerializedName("ticket_supplier_id")
    private String ticketSupplierId;

    public boolean isRefunded;

    /**
     * Getters return the raw stored strings, which are null where the JSON lacked the key.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMarkup() {
        return markup;
    }

    public String getNetFare() {
        return netFare;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getPlaceNumber() {
        return placeNumber;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getResellerMarkup() {
        return resellerMarkup;
    }

    public String getResidence() {
        return residence;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getServiceClass() {
        return serviceClass;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSurname() {
        return surname;
    }

    public String getTariffCode() {
        return tariffCode;
    }

    public String getTicketSupplierId() {
        return ticketSupplierId;
    }

    /**
     * Parses netFare, markup and resellerMarkup as doubles, adds them, truncates toward zero with
     * the int cast and appends the suffix; for example, 1500.75 + 200.5 + 0 = 1701.25, which is
     * shown as 1701 plus the suffix. A null field makes parseDouble throw NullPointerException,
     * and non-numeric text throws NumberFormatException. Sums beyond the int range clamp to
     * Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public String getTotalPrice() {
        return String.valueOf((int)(Double.parseDouble(netFare) + Double.parseDouble(markup) + Double.parseDouble(resellerMarkup))) + " тг.";
    }

    /**
     * Setters store values unchecked, so a non-numeric fare or markup only fails later, in
     * getTotalPrice.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setNetFare(String netFare) {
        this.netFare = netFare;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public void setResellerMarkup(String resellerMarkup) {
        this.resellerMarkup = resellerMarkup;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setServiceClass(String serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTariffCode(String tariffCode) {
        this.tariffCode = tariffCode;
    }

    public void setTicketSupplierId(String ticketSupplierId) {
        this.ticketSupplierId = ticketSupplierId;
    }
}
