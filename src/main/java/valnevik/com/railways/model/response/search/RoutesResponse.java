/*
 * Gson model for a route search reply. It holds the route data from the "data" key and the reply's
 * "code" string, with a plain getter and setter for each.
 */
package valnevik.com.railways.model.response.search;

import valnevik.com.railways.model.search.RouteData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoutesResponse {

    @Expose
    @SerializedName("data")
    private RouteData data;

    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public RouteData getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(RouteData data) {
        this.data = data;
    }
}
