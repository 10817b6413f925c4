/*
 * Maps a promo code check reply: a code, a result, a description and an amount kept as the raw
 * string the server sent.
 */
package valnevik.com.cabinet.model.orders.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromocodeResponse {

    /**
     * Stored as a string, so any numeric use needs parsing first.
     */
    @Expose
    @SerializedName("amount")
    private String mAmount;
    @Expose
    @SerializedName("code")
    private Integer mCode;
    @Expose
    @SerializedName("dsc")
    private String mDsc;
    @Expose
    @SerializedName("result")
    private Integer mResult;

    public String getAmount() {
        return mAmount;
    }

    public Integer getCode() {
        return mCode;
    }

    public String getDsc() {
        return mDsc;
    }

    public Integer getResult() {
        return mResult;
    }

    /**
     * mCode is an Integer, so a reply without code unboxes null here and throws
     * NullPointerException; code 0 means success.
     */
    public boolean isSuccess() {
        return mCode == 0;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public void setCode(Integer code) {
        mCode = code;
    }

    public void setDsc(String dsc) {
        mDsc = dsc;
    }

    public void setResult(Integer result) {
        mResult = result;
    }
}
