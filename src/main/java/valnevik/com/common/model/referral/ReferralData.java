package valnevik.com.common.model.referral;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One referral history entry as parsed by Gson, with the related action nested in action.
 */
public class ReferralData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("amount_formatted")
    @Expose
    private String amountFormatted;
    @SerializedName("action_id")
    @Expose
    private Integer actionId;
    @SerializedName("account_id")
    @Expose
    private Integer accountId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed Object, so Gson keeps whatever arrives: a String for text, a Double for a number, null
     * for null.
     */
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    @SerializedName("date_formatted")
    @Expose
    private String dateFormatted;
    @SerializedName("action")
    @Expose
    private ReferralAction action;

    /**
     * @return The accountId
     */
    public Integer getAccountId() {
        return accountId;
    }

    /**
     * @return The action
     */
    public ReferralAction getAction() {
        return action;
    }

    /**
     * @return The actionId
     */
    public Integer getActionId() {
        return actionId;
    }

    /**
     * @return The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * @return The amountFormatted
     */
    public String getAmountFormatted() {
        return amountFormatted;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        // Returns the text before the first space, e.g. "part1 part2" gives "part1". With no space
        // the whole string comes back. A leading space gives "". A null dateFormatted throws
        // NullPointerException.
        return dateFormatted.split(" ")[0];
    }

    /**
     * @return The dateFormatted
     */
    public String getDateFormatted() {
        return dateFormatted;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The updatedAt
     */
    public Object getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param accountId The account_id
     */
    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    /**
     * @param action The action
     */
    public void setAction(ReferralAction action) {
        this.action = action;
    }

    /**
     * @param actionId The action_id
     */
    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * @param amountFormatted The amount_formatted
     */
    public void setAmountFormatted(String amountFormatted) {
        this.amountFormatted = amountFormatted;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param dateFormatted The date_formatted
     */
    public void setDateFormatted(String dateFormatted) {
        this.dateFormatted = dateFormatted;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

}
