/*
 * Holds the figures for one bonus fee group, nested inside BonusModel, as three nullable Integer
 * values that Gson fills from their JSON keys.
 */
package valnevik.com.cabinet.model.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusType {

    /**
     * A JSON value with a fractional part or outside the int range makes deserialization fail
     * instead of being rounded.
     */
    @SerializedName("fees_count")
    @Expose
    private Integer feesCount;

    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("service_fee_amount")
    @Expose
    private Integer serviceFeeAmount;

    public Integer getAmount() {
        return amount;
    }

    public Integer getFeesCount() {
        return feesCount;
    }

    public Integer getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setFeesCount(Integer feesCount) {
        this.feesCount = feesCount;
    }

    public void setServiceFeeAmount(Integer serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }
}
