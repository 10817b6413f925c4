/*
 * Gson model for a fare-offer search reply. The JSON "data" object is read into a FareOfferData
 * and exposed through a getter and a setter.
 */
package valnevik.com.railways.model.response.search;

import valnevik.com.railways.model.search.FareOfferData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareOfferSearchResponse {

    @Expose
    @SerializedName("data")
    private FareOfferData data;

    public FareOfferData getData() {
        return data;
    }

    public void setData(FareOfferData data) {
        this.data = data;
    }
}
