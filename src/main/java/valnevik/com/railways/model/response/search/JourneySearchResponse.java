/*
 * Gson model for a journey search reply. It carries the journey data together with the reply's
 * code, dsc and fault strings, and isSuccess checks the code.
 */
package valnevik.com.railways.model.response.search;

import valnevik.com.railways.model.search.JourneyData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JourneySearchResponse {

    @Expose
    @SerializedName("data")
    private JourneyData data;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("dsc")
    private String dsc;

    @Expose
    @SerializedName("fault")
    private String fault;

    public String getCode() {
        return code;
    }

    public JourneyData getData() {
        return data;
    }

    public String getDsc() {
        return dsc;
    }

    public String getFault() {
        return fault;
    }

    /**
     * Success means the code is exactly "0". A reply without a code leaves the field null, and
     * this call then throws.
     */
    public boolean isSuccess() {
        return code.equals("0");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(JourneyData data) {
        this.data = data;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    @Override
    public String toString() {
        return "JourneySearchResponse{" +
                "data=" + data +
                '}';
    }
}
