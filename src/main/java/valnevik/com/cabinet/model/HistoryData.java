/*
 * Represents one row of a history list read by Gson. rowType tells what kind of row it is, and
 * isPromocodeUsed checks for the promo-code-use kind by an exact match against the class constant.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryData {

    public static final String USED_PROMOCODE_ROW_TYPE = "used-promocode";

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("promocode")
    @Expose
    private String promocode;
    @SerializedName("row_type")
    @Expose
    private String rowType;
    /**
     * This is a boxed Integer, so it is null rather than 0 when the key is absent.
     */
    @SerializedName("timestamp")
    @Expose
    private Integer timestamp;
    @SerializedName("used")
    @Expose
    private String used;

    public String getAmount() {
        return amount;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getRowType() {
        return rowType;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public String getUsed() {
        return used;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public boolean isPromocodeUsed(){
        // The match is case-sensitive, so "Used-Promocode" gives false. rowType must be non-null,
        // or this call throws NullPointerException.
        return rowType.equals(USED_PROMOCODE_ROW_TYPE);
    }
}
