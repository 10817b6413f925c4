/*
 * Holds one order booking as Gson maps it from JSON, with every field kept as a String under its
 * snake_case key, and carries it between Android components as a Parcelable. Parcelling writes all
 * eighteen fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * Android uses CREATOR to call that constructor or to allocate arrays. isRoundtrip is the one
 * method that interprets a value instead of returning it.
 */
package valnevik.com.cabinet.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Book implements Parcelable{

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("rail_booking_id")
    @Expose
    private String railBookingId;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("fare_offer_id")
    @Expose
    private String fareOfferId;

    @SerializedName("roundtrip_fare_offer_id")
    @Expose
    private String roundtripFareOfferId;

    @SerializedName("operator_booking_id")
    @Expose
    private String operatorBookingId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("create_date_time")
    @Expose
    private String createDateTime;

    @SerializedName("confirm_limit")
    @Expose
    private String confirmLimit;

    @SerializedName("total_fare_id")
    @Expose
    private String totalFareId;

    @SerializedName("ticket_type")
    @Expose
    private String ticketType;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    @SerializedName("coupon_id")
    @Expose
    private String couponId;

    @SerializedName("user_email")
    @Expose
    private String userEmail;

    @SerializedName("user_phone")
    @Expose
    private String userPhone;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("user_surname")
    @Expose
    private String userSurname;

    /**
     * Kept as the raw JSON string. getIsRoundtrip returns it as is, while isRoundtrip parses it as
     * a number.
     */
    @SerializedName("is_roundtrip")
    @Expose
    private String isRoundtrip;

    /**
     * Gson uses this no-argument constructor when it creates instances, then fills the fields by
     * reflection.
     */
    public Book() {}

    public String getConfirmLimit() {
        return confirmLimit;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFareOfferId() {
        return fareOfferId;
    }

    public String getId() {
        return id;
    }

    public String getIsRoundtrip() {
        return isRoundtrip;
    }

    public String getOperatorBookingId() {
        return operatorBookingId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRailBookingId() {
        return railBookingId;
    }

    public String getRoundtripFareOfferId() {
        return roundtripFareOfferId;
    }

    public String getStatus() {
        return status;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTotalFareId() {
        return totalFareId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserSurname() {
        return userSurname;
    }

    /**
     * Parses the stored string as a decimal int and compares it with 1. "1" gives true and "0" or
     * "2" give false; null or non-numeric text such as "true" throws NumberFormatException.
     */
    public boolean isRoundtrip() {
        return Integer.valueOf(isRoundtrip) == 1;
    }

    public void setConfirmLimit(String confirmLimit) {
        this.confirmLimit = confirmLimit;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setFareOfferId(String fareOfferId) {
        this.fareOfferId = fareOfferId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRoundtrip(String isRoundtrip) {
        this.isRoundtrip = isRoundtrip;
    }

    public void setOperatorBookingId(String operatorBookingId) {
        this.operatorBookingId = operatorBookingId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRailBookingId(String railBookingId) {
        this.railBookingId = railBookingId;
    }

    public void setRoundtripFareOfferId(String roundtripFareOfferId) {
        this.roundtripFareOfferId = roundtripFareOfferId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setTotalFareId(String totalFareId) {
        this.totalFareId = totalFareId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSurname(String userSurname) {
        this.userSurname = userSurname;
    }

    // Parcelables methods

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the contract: each field here must be read at the same position in
        // Book(Parcel), or values shift into the wrong fields. flags is not used.
        dest.writeString(id);
        dest.writeString(railBookingId);
        dest.writeString(customerId);
        dest.writeString(fareOfferId);
        dest.writeString(roundtripFareOfferId);
        dest.writeString(operatorBookingId);
        dest.writeString(status);
        dest.writeString(createDateTime);
        dest.writeString(confirmLimit);
        dest.writeString(totalFareId);
        dest.writeString(ticketType);
        dest.writeString(paymentType);
        dest.writeString(couponId);
        dest.writeString(userEmail);
        dest.writeString(userPhone);
        dest.writeString(userName);
        dest.writeString(userSurname);
        // isRoundtrip is written last, so it must be read last.
        dest.writeString(isRoundtrip);

    }

    /**
     * Reads the eighteen strings back in writeToParcel's order. Adding a field means adding it at
     * the same position in both methods.
     */
    public Book(Parcel from) {
        id = from.readString();
        railBookingId = from.readString();
        customerId = from.readString();
        fareOfferId = from.readString();
        roundtripFareOfferId = from.readString();
        operatorBookingId = from.readString();
        status = from.readString();
        createDateTime = from.readString();
        confirmLimit = from.readString();
        totalFareId = from.readString();
        ticketType = from.readString();
        paymentType = from.readString();
        couponId = from.readString();
        userEmail = from.readString();
        userPhone = from.readString();
        userName = from.readString();
        userSurname = from.readString();
        isRoundtrip = from.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild Books from a Parcel. newArray
     * allocates a typed array of null slots.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

}
