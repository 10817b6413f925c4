/*
 * Holds a parsed bonus account reply: a nested bonus model, an amount kept as unparsed text and a
 * status code, each bound by Gson to the JSON key on its field.
 */
package valnevik.com.cabinet.model.response.corporate;

import valnevik.com.cabinet.model.corporate.BonusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusAccountResponse {
    @SerializedName("bonus")
    @Expose
    private BonusModel mBonusModel;
    @SerializedName("bonus_amount")
    @Expose
    private String bonusAmount;
    /**
     * Boxed Integer, so a reply without a code key leaves it null rather than zero.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    public String getBonusAmount() {
        return bonusAmount;
    }

    public BonusModel getBonusModel() {
        return mBonusModel;
    }

    public Integer getCode() {
        return code;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setBonusModel(BonusModel mBonusModel) {
        this.mBonusModel = mBonusModel;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

}
