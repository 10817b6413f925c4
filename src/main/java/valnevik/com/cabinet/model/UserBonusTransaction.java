/*
 * Describes one bonus-point transaction read by Gson and adds helpers that classify it. A
 * transaction is sorted by the sign of bonus, by matching transactionType against the two string
 * constants, and by whether expireDate has passed.
 */
package valnevik.com.cabinet.model;

import valnevik.com.util.DateUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserBonusTransaction {

    /**
     * Тип удаления бонусов
     */
    public static final String TRANSACTION_TYPE_USED   = "использовано";
    /**
     * isRefund matches this exactly, as isUsed does with TRANSACTION_TYPE_USED. A server value
     * with different case or spelling matches neither.
     */
    public static final String TRANSACTION_TYPE_REFUND = "возврат";

    @SerializedName("bonus")
    @Expose
    private Integer bonus;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("expire_date")
    @Expose
    private String expireDate;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("paid_price")
    @Expose
    private Integer paidPrice;
    @SerializedName("row_style")
    @Expose
    private String rowStyle;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;

    public Integer getBonus() {
        return bonus;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPaidPrice() {
        return paidPrice;
    }

    public String getRowStyle() {
        return rowStyle;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isExpired() {
        // The checks short-circuit in order. A null expireDate, or one that DateUtil cannot turn
        // into a Date, yields false, so unparsable dates never count as expired. Otherwise the
        // string is parsed a second time, and the result is true only when that date lies strictly
        // before the current moment.
        return expireDate != null && DateUtil.getDateFromStr(expireDate) != null && DateUtil.getDateFromStr(expireDate).before(new Date());
    }

    public boolean isNegative() {
        // bonus is unboxed here, so a missing bonus throws NullPointerException. A bonus of -50
        // gives true and 0 gives false.
        return bonus < 0;
    }

    public boolean isRefund() {
        // transactionType must be non-null. A null value throws NullPointerException here and in
        // isUsed.
        return transactionType.equals(TRANSACTION_TYPE_REFUND);
    }

    public boolean isUsed() {
        return transactionType.equals(TRANSACTION_TYPE_USED);
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaidPrice(Integer paidPrice) {
        this.paidPrice = paidPrice;
    }

    public void setRowStyle(String rowStyle) {
        this.rowStyle = rowStyle;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

}
