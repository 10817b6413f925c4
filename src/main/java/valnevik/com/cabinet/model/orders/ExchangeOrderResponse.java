package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the exchange-order reply. It has the ExchangeInfo fields minus locked_by, plus
 * "code" and "result".
 */
public class ExchangeOrderResponse {

    /**
     * A null Integer when the key is absent, so unboxing needs a null check first. Gson accepts a
     * JSON number or a numeric string here; any other string aborts deserialization with an
     * exception.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("commission")
    @Expose
    private String commission;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("expire_date")
    @Expose
    private String expireDate;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The flag fields are strings, not booleans. They are compared as text, and absence means
     * null.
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
     * Declared as Object, so Gson stores a JSON number as a Double. For example, 12345 arrives as
     * 12345.0, and String.valueOf gives "12345.0". A JSON string stays a String, and null stays
     * null.
     */
    @SerializedName("new_order_code")
    @Expose
    private Object newOrderCode;
    @SerializedName("new_order_id")
    @Expose
    private String newOrderId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * The same Object typing as new_order_code applies. Numeric ids gain a ".0" when turned into
     * text, so callers must handle the Double case themselves.
     */
    @SerializedName("qiwi_order_id")
    @Expose
    private Object qiwiOrderId;
    /**
     * "result" and "code" are the only status fields not present in ExchangeInfo.
     */
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    /**
     * total and its parts (emd, fare, penalty, tax) are independent strings. Nothing here checks
     * that the parts add up to the total, so any sum must be parsed and computed by the caller.
     */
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
     *     The code
     */
    public Integer getCode() {
        return code;
    }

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
     *     The newOrderCode
     */
    public Object getNewOrderCode() {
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
    public Object getQiwiOrderId() {
        return qiwiOrderId;
    }

    /**
     * 
     * @return
     *     The result
     */
    public String getResult() {
        return result;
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
     * @param code
     *     The code
     */
    public void setCode(Integer code) {
        this.code = code;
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
     * @param newOrderCode
     *     The new_order_code
     */
    public void setNewOrderCode(Object newOrderCode) {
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
    public void setQiwiOrderId(Object qiwiOrderId) {
        this.qiwiOrderId = qiwiOrderId;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(String result) {
        this.result = result;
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
