/*
 * Holds the code, result and description of a void order reply as boxed values, each null when its
 * key is missing.
 */
package valnevik.com.cabinet.model.orders.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoidOrderResponse {

    /**
     * Boxed, so comparing it with 0 needs a null check first.
     */
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("dsc")
    private String dsc;
    @Expose
    @SerializedName("result")
    private Integer result;

    public Integer getCode() {
        return code;
    }

    public String getDsc() {
        return dsc;
    }

    public Integer getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

}
