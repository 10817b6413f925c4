package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an exchange request. The amounts and flags are JSON strings, so callers must
 * parse them before doing arithmetic or a boolean test.
 */
public class ExchangeInfo {

    /**
     * The money fields (commission and the total_* group) stay as text. This keeps the server's
     * formatting, but "10.50" and "10.5" will not compare equal as strings.
     */
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("expire_date")
    @Expose
    private String expireDate;
    /**
     * id, order_id and new_order_id are three separate keys. None of them is derived from another
     * here.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * is_pending, is_replied and is_urgent are strings, not booleans. Tests must compare text, and
     * a missing key gives null rather than false.
     */
    @SerializedName("is_pending")
    @Expose
    private String isPending;
    @SerializedName("is_replied")
    @Expose
    private String isReplied;
    @SerializedName("is_urgent")
    @Expose
    private String isUrgent;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives. That can be null, a String, a
     * Double for any number, or a map for a JSON object. Check the type with instanceof before
     * casting.
     */
    @SerializedName("locked_by")
    @Expose
    private Object lockedBy;
    /**
     * Here new_order_code and qiwi_order_id are Strings, while ExchangeOrderResponse declares them
     * as Object. Moving values between the two classes needs a conversion.
     */
    @SerializedName("new_order_code")
    @Expose
    private String newOrderCode;
    @SerializedName("new_order_id")
    @Expose
    private String newOrderId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("qiwi_order_id")
    @Expose
    private String qiwiOrderId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("total_emd")
    @Expose
    private String totalEmd;
    @SerializedName("total_fare")
    @Expose
    private String totalFare;
    @SerializedName("total_penalty")
    @Expose
    private String totalPenalty;
    @SerializedName("total_tax")
    @Expose
    private String totalTax;

    /**
     * 
     * @return
     *     The commission
     */
    public String getCommission() {
        return commission;
    }

    /**
     * 
     * @return
     *     The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * 
     * @return
     *     The expireDate
     */
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The isPending
     */
    public String getIsPending() {
        return isPending;
    }

    /**
     * 
     * @return
     *     The isReplied
     */
    public String getIsReplied() {
        return isReplied;
    }

    /**
     * 
     * @return
     *     The isUrgent
     */
    public String getIsUrgent() {
        return isUrgent;
    }

    /**
     * 
     * @return
     *     The lockedBy
     */
    public Object getLockedBy() {
        return lockedBy;
    }

    /**
     * 
     * @return
     *     The newOrderCode
     */
    public String getNewOrderCode() {
        return newOrderCode;
    }

    /**
     * 
     * @return
     *     The newOrderId
     */
    public String getNewOrderId() {
        return newOrderId;
    }

    /**
     * 
     * @return
     *     The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * 
     * @return
     *     The qiwiOrderId
     */
    public String getQiwiOrderId() {
        return qiwiOrderId;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The statusText
     */
    public String getStatusText() {
        return statusText;
    }

    /**
     * 
     * @return
     *     The total
     */
    public String getTotal() {
        return total;
    }

    /**
     * 
     * @return
     *     The totalEmd
     */
    public String getTotalEmd() {
        return totalEmd;
    }

    /**
     * 
     * @return
     *     The totalFare
     */
    public String getTotalFare() {
        return totalFare;
    }

    /**
     * 
     * @return
     *     The totalPenalty
     */
    public String getTotalPenalty() {
        return totalPenalty;
    }

    /**
     * 
     * @return
     *     The totalTax
     */
    public String getTotalTax() {
        return totalTax;
    }

    /**
     * 
     * @param commission
     *     The commission
     */
    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * 
     * @param createdDate
     *     The created_date
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * 
     * @param expireDate
     *     The expire_date
     */
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param isPending
     *     The is_pending
     */
    public void setIsPending(String isPending) {
        this.isPending = isPending;
    }

    /**
     * 
     * @param isReplied
     *     The is_replied
     */
    public void setIsReplied(String isReplied) {
        this.isReplied = isReplied;
    }

    /**
     * 
     * @param isUrgent
     *     The is_urgent
     */
    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    /**
     * 
     * @param lockedBy
     *     The locked_by
     */
    public void setLockedBy(Object lockedBy) {
        this.lockedBy = lockedBy;
    }

    /**
     * 
     * @param newOrderCode
     *     The new_order_code
     */
    public void setNewOrderCode(String newOrderCode) {
        this.newOrderCode = newOrderCode;
    }

    /**
     * 
     * @param newOrderId
     *     The new_order_id
     */
    public void setNewOrderId(String newOrderId) {
        this.newOrderId = newOrderId;
    }

    /**
     * 
     * @param orderId
     *     The order_id
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * @param qiwiOrderId
     *     The qiwi_order_id
     */
    public void setQiwiOrderId(String qiwiOrderId) {
        this.qiwiOrderId = qiwiOrderId;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @param statusText
     *     The status_text
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * 
     * @param totalEmd
     *     The total_emd
     */
    public void setTotalEmd(String totalEmd) {
        this.totalEmd = totalEmd;
    }

    /**
     * 
     * @param totalFare
     *     The total_fare
     */
    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * 
     * @param totalPenalty
     *     The total_penalty
     */
    public void setTotalPenalty(String totalPenalty) {
        this.totalPenalty = totalPenalty;
    }

    /**
     * 
     * @param totalTax
     *     The total_tax
     */
    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

}
