/*
 * Carries a page of transaction rows: a status code, a list of TransactionsResponseData entries
 * and two record counts, each bound by Gson to the JSON key on its field.
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionsResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Null when the data key is missing; getData returns this list itself, so changes made by a
     * caller show up here.
     */
    @SerializedName("data")
    @Expose
    private List<TransactionsResponseData> data = null;
    /**
     * Counts stay strings; parse them before comparing or doing arithmetic.
     */
    @SerializedName("recordsFiltered")
    @Expose
    private String recordsFiltered;
    @SerializedName("recordsTotal")
    @Expose
    private String recordsTotal;

    public Integer getCode() {
        return code;
    }

    public List<TransactionsResponseData> getData() {
        return data;
    }

    public String getRecordsFiltered() {
        return recordsFiltered;
    }

    public String getRecordsTotal() {
        return recordsTotal;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<TransactionsResponseData> data) {
        this.data = data;
    }

    public void setRecordsFiltered(String recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public void setRecordsTotal(String recordsTotal) {
        this.recordsTotal = recordsTotal;
    }
}
