/*
 * Gson-mapped page of bonus transactions: the limit, offset and next_offset numbers from the
 * response sit beside the list of UserBonusTransaction entries, with plain accessors and no logic.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusTransactions {
    @SerializedName("limit")
    @Expose
    private Integer limit;
    @SerializedName("next_offset")
    @Expose
    private Integer nextOffset;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    /**
     * Unlike the other keys, this one is camelCase and arrives as a String, so a caller that needs
     * a count must parse it and handle a null or non-numeric value.
     */
    @SerializedName("totalRows")
    @Expose
    private String totalRows;
    /**
     * Stays null when the response has no userBonusTransactions key.
     */
    @SerializedName("userBonusTransactions")
    @Expose
    private List<UserBonusTransaction> userBonusTransactions = null;

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getNextOffset() {
        return nextOffset;
    }

    public void setNextOffset(Integer nextOffset) {
        this.nextOffset = nextOffset;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public List<UserBonusTransaction> getUserBonusTransactions() {
        return userBonusTransactions;
    }

    public void setUserBonusTransactions(List<UserBonusTransaction> userBonusTransactions) {
        this.userBonusTransactions = userBonusTransactions;
    }

}
