/*
 * Carries a reply code and the list of Card objects read from the data array.
 */
package valnevik.com.cabinet.model.orders.response;

import valnevik.com.cabinet.model.Card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadCardsResponse {

    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * Stays null, not empty, when the reply has no data key, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Card> data = null;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<Card> getData() {
        return data;
    }

    public void setData(List<Card> data) {
        this.data = data;
    }

}
