/*
 * Gathers the finance parts of one reply: the bonus account, its history and its transactions,
 * each read from its own key, plus a code. Each part is filled independently, so any of them can
 * be null while the others are set.
 */
package valnevik.com.cabinet.model.response;

import valnevik.com.cabinet.model.BonusAccount;
import valnevik.com.cabinet.model.BonusHistory;
import valnevik.com.cabinet.model.BonusTransactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinancesResponse {

    @Expose
    @SerializedName("bonus_account")
    private BonusAccount bonusAccount;

    /**
     * Boxed, so a missing code reads as null rather than 0; compare with care.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("bonus_history")
    private BonusHistory bonusHistory;

    @Expose
    @SerializedName("bonus_transactions")
    private BonusTransactions bonusTransactions;


    public BonusAccount getBonusAccount() {
        return bonusAccount;
    }

    public BonusHistory getBonusHistory() {
        return bonusHistory;
    }

    public BonusTransactions getBonusTransactions() {
        return bonusTransactions;
    }

    public Integer getCode() {
        return code;
    }

    public void setBonusAccount(BonusAccount bonusAccount) {
        this.bonusAccount = bonusAccount;
    }

    public void setBonusHistory(BonusHistory bonusHistory) {
        this.bonusHistory = bonusHistory;
    }

    public void setBonusTransactions(BonusTransactions bonusTransactions) {
        this.bonusTransactions = bonusTransactions;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
}
