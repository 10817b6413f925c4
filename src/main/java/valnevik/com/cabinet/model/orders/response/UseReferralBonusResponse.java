/*
 * Reads one integer amount from a referral bonus reply; it stays 0 when the reply omits amount.
 */
package valnevik.com.cabinet.model.orders.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UseReferralBonusResponse {

    @Expose
    @SerializedName("amount")
    private int mAmount;

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        mAmount = amount;
    }
}
