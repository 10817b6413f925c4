/*
 * Unwraps the Refund that a details reply nests under action, the same key the exchange details
 * reply uses for its Exchange.
 */
package valnevik.com.cabinet.model.response;

import valnevik.com.cabinet.model.orders.Refund;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundDetailsResponse {

    @Expose
    @SerializedName("action")
    private Refund mRefund;

    public Refund getRefund() {
        return mRefund;
    }

    public void setRefund(Refund refund) {
        mRefund = refund;
    }
}
