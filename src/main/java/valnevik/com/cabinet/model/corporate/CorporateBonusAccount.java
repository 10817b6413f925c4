/*
 * Holds one corporate bonus account as Gson reads it from JSON. Each field is bound to a
 * snake_case key through @SerializedName and is kept as a String, including amount and cashback
 * percent, so any arithmetic must parse them first.
 */
package valnevik.com.cabinet.model.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorporateBonusAccount {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("cashback_percent")
    @Expose
    private String cashbackPercent;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("create_date")
    @Expose
    private String createDate;

    public void setId(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashbackPercent() {
        return cashbackPercent;
    }

    public void setCashbackPercent(String cashbackPercent) {
        this.cashbackPercent = cashbackPercent;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
