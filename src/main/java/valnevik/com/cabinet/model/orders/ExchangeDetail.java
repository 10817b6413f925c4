/*
 * Holds one line of an exchange as Gson reads it from JSON. It carries ids linking it to its
 * exchange, order, order detail and new order detail, plus a status, money values and a nested
 * OrderDetailInfo. Every scalar, fare, tax, penalty and EMD price included, arrives as a String,
 * so sums or comparisons need parsing first. Each field has a plain getter and setter with no
 * checks.
 */
package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeDetail {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("exchange_id")
    @Expose
    private String exchangeId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_detail_id")
    @Expose
    private String orderDetailId;
    @SerializedName("new_order_detail_id")
    @Expose
    private String newOrderDetailId;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Money values stay as strings, so "100.50" and "100.5" are unequal as text. Parse them, for
     * example with BigDecimal, before adding fare, tax and penalty.
     */
    @SerializedName("fare")
    @Expose
    private String fare;
    @SerializedName("tax")
    @Expose
    private String tax;

    @SerializedName("penalty")
    @Expose
    private String penalty;
    @SerializedName("emd_price")
    @Expose
    private String emdPrice;
    @SerializedName("emd_number")
    @Expose
    private String emdNumber;
    @SerializedName("last_date")
    @Expose
    private String lastDate;
    /**
     * Gson parses this as a nested object; it stays null when the key is absent.
     */
    @SerializedName("order_detail_info")
    @Expose
    private OrderDetailInfo orderDetailInfo;

    public String getEmdNumber() {
        return emdNumber;
    }

    public String getEmdPrice() {
        return emdPrice;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public String getFare() {
        return fare;
    }

    public String getId() {
        return id;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getNewOrderDetailId() {
        return newOrderDetailId;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public OrderDetailInfo getOrderDetailInfo() {
        return orderDetailInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public void setEmdNumber(String emdNumber) {
        this.emdNumber = emdNumber;
    }

    public void setEmdPrice(String emdPrice) {
        this.emdPrice = emdPrice;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setNewOrderDetailId(String newOrderDetailId) {
        this.newOrderDetailId = newOrderDetailId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    /**
     * Stores the reference given, so later changes to that object are visible through this detail.
     */
    public void setOrderDetailInfo(OrderDetailInfo orderDetailInfo) {
        this.orderDetailInfo = orderDetailInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
