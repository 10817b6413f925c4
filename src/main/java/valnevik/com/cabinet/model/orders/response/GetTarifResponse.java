/*
 * Holds two strings from a tariff reply, the rule and the site rule, read from the JSON keys rule
 * and rule_site.
 */
package valnevik.com.cabinet.model.orders.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTarifResponse {
    @Expose
    @SerializedName("rule")
    private String mRule;
    /**
     * Filled from rule_site; stays null when the reply omits that key.
     */
    @Expose
    @SerializedName("rule_site")
    private String mRuleSite;

    public String getRule() {
        return mRule;
    }

    public String getRuleSite() {
        return mRuleSite;
    }

    public void setRule(String mRule) {
        this.mRule = mRule;
    }

    public void setRuleSite(String mRuleSite) {
        this.mRuleSite = mRuleSite;
    }
}
