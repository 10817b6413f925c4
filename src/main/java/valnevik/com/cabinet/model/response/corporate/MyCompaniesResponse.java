/*
 * Wraps the my-companies reply: a status code and one data object whose contents
 * MyCompaniesResponseData parses.
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyCompaniesResponse {


    /**
     * Null when the reply has no data key; callers must check before reading companies or the
     * bonus account.
     */
    @SerializedName("data")
    @Expose
    private MyCompaniesResponseData data;
    @SerializedName("code")
    @Expose
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public MyCompaniesResponseData getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(MyCompaniesResponseData data) {
        this.data = data;
    }

}
