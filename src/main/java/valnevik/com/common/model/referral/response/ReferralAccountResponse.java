/*
 * Wraps a server reply that carries a referral account and a numeric result code, both filled by
 * Gson from the account and code keys.
 */
package valnevik.com.common.model.referral.response;

import valnevik.com.common.model.referral.ReferralAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralAccountResponse {

    @SerializedName("account")
    @Expose
    private ReferralAccount account;
    /**
     * This is an Integer, so it is null when the reply has no code key.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * @return The account
     */
    public ReferralAccount getAccount() {
        return account;
    }

    /**
     * @return The code
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @param account The account
     */
    public void setAccount(ReferralAccount account) {
        this.account = account;
    }

    /**
     * @param code The code
     */
    public void setCode(Integer code) {
        this.code = code;
    }
}
