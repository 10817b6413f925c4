/*
 * Holds tariff rule texts mapped from the JSON keys "rule" and "rule_site", with plain getters and
 * setters.
 */
package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tariff {

	@Expose
	@SerializedName("rule")
	private String mRule;

	@Expose
	@SerializedName("rule_site")
	private String mRuleSite;

	public String getRule() {
		return mRule;
	}

	public String getRuleSite() {
		return mRuleSite;
	}

	public void setRule(String rule) {
		mRule = rule;
	}

	public void setRuleSite(String ruleSite) {
		mRuleSite = ruleSite;
	}

}
