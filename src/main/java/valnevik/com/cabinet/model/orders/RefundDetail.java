/*
 * Describes one refunded order item as parsed by Gson. Each field carries @SerializedName, which
 * maps a snake_case JSON key to a camelCase field, and @Expose. Values arrive as strings except
 * productPrice and the nested orderDetailInfo, and the class only gets and sets them.
 */
package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundDetail {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("refund_id")
    @Expose
    private String refundId;

    @SerializedName("order_detail_id")
    @Expose
    private String orderDetailId;

    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * This field is boxed, so a missing key leaves it null rather than 0, and callers must
     * null-check before unboxing.
     */
    @SerializedName("product_price")
    @Expose
    private Integer productPrice;

    /**
     * The nested object is parsed recursively with its own field mapping.
     */
    @SerializedName("order_detail_info")
    @Expose
    private OrderDetailInfo orderDetailInfo;

    /**
     * amount, penalty and emdPrice are strings, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("penalty")
    @Expose
    private String penalty;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * lastDate is kept as the raw string from the JSON; no date format is applied here.
     */
    @SerializedName("last_date")
    @Expose
    private String lastDate;

    @SerializedName("emd_number")
    @Expose
    private String emdNumber;

    @SerializedName("emd_price")
    @Expose
    private String emdPrice;

    public String getId() {
        return id;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getProductPrice() {
        return productPrice;
    }

    public OrderDetailInfo getOrderDetailInfo() {
        return orderDetailInfo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getStatus() {
        return status;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getEmdNumber() {
        return emdNumber;
    }

    public String getEmdPrice() {
        return emdPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductPrice(Integer productPrice) {
        this.productPrice = productPrice;
    }

    public void setOrderDetailInfo(OrderDetailInfo orderDetailInfo) {
        this.orderDetailInfo = orderDetailInfo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setEmdNumber(String emdNumber) {
        this.emdNumber = emdNumber;
    }

    public void setEmdPrice(String emdPrice) {
        this.emdPrice = emdPrice;
    }
}
