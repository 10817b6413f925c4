/*
 * Describes one referral action parsed from JSON by Gson and classifies it by comparing its code
 * string with two fixed values.
 */
package valnevik.com.common.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralAction {

    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    private final static String NEW_USER = "new_user";

    private final static String USE_BONUS = "use_bonus";

    public Integer getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only when code equals new_user exactly, including case. code must be non-null, because
     * equals is called on it.
     */
    public boolean isNewUser() {
        return code.equals(NEW_USER);
    }

    /**
     * Makes the same exact comparison against use_bonus, so an action matches at most one of the
     * two checks.
     */
    public boolean isUseBonus() {
        return code.equals(USE_BONUS);
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
