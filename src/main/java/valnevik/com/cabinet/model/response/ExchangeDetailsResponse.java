/*
 * Unwraps the Exchange object that a details reply nests under the action key; it is null when
 * that key is absent.
 */
package valnevik.com.cabinet.model.response;

import valnevik.com.cabinet.model.orders.Exchange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeDetailsResponse {

    @Expose
    @SerializedName("action")
    private Exchange mExchange;

    public Exchange getExchange() {
        return mExchange;
    }

    public void setExchange(Exchange exchange) {
        mExchange = exchange;
    }
}
