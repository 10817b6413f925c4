/*
 * Holds the payload of the companies reply: the list of companies, a credit indicator and the
 * corporate bonus account, each bound by Gson to its JSON key.
 */
package valnevik.com.cabinet.model.response.corporate;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.corporate.CorporateBonusAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCompaniesResponseData {
    /**
     * A missing companies key leaves this null, so getCompanies can return null rather than an
     * empty list.
     */
    @SerializedName("companies")
    @Expose
    private List<Company> companies = null;
    /**
     * Boxed Integer: null when the key is absent, so comparing it after auto-unboxing throws
     * NullPointerException.
     */
    @SerializedName("has_credit")
    @Expose
    private Integer hasCredit;
    @SerializedName("bonus_account")
    @Expose
    private CorporateBonusAccount bonusAccount;

    public CorporateBonusAccount getBonusAccount() {
        return bonusAccount;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public Integer getHasCredit() {
        return hasCredit;
    }

    public void setBonusAccount(CorporateBonusAccount bonusAccount) {
        this.bonusAccount = bonusAccount;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public void setHasCredit(Integer hasCredit) {
        this.hasCredit = hasCredit;
    }
}
