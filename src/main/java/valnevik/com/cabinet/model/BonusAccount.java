/*
 * Gson fills these fields from a bonus account JSON object using the @SerializedName keys, and the
 * getters and setters only read and write them, with no checks or conversions. Every field uses a
 * boxed type, so a key missing from the JSON leaves its field null rather than zero or false.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusAccount {

    /**
     * This is an Integer, not an int, so a caller that unboxes getBonusSum() into an int gets a
     * NullPointerException when the response had no bonus_sum key.
     */
    @SerializedName("bonus_sum")
    @Expose
    private Integer bonusSum;

    @SerializedName("bonus_to_use_amount")
    @Expose
    private Integer bonusToUseAmount;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("first_bonus_order_id")
    @Expose
    private String firstBonusOrderId;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * is_active is kept as the raw JSON string, while is_first_bonus_used below is parsed as a
     * Boolean, so callers must compare this one's text themselves.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;

    @SerializedName("is_first_bonus_used")
    @Expose
    private Boolean isFirstBonusUsed;

    @SerializedName("remaining")
    @Expose
    private Integer remaining;

    public Integer getBonusSum() {
        return this.bonusSum;
    }

    public Integer getBonusToUseAmount() {
        return this.bonusToUseAmount;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstBonusOrderId() {
        return this.firstBonusOrderId;
    }

    public String getId() {
        return this.id;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public Boolean getIsFirstBonusUsed() {
        return this.isFirstBonusUsed;
    }

    public Integer getRemaining() {
        return this.remaining;
    }

    public void setBonusSum(Integer bonusSum) {
        this.bonusSum = bonusSum;
    }

    public void setBonusToUseAmount(Integer bonusToUseAmount) {
        this.bonusToUseAmount = bonusToUseAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstBonusOrderId(String firstBonusOrderId) {
        this.firstBonusOrderId = firstBonusOrderId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsFirstBonusUsed(Boolean isFirstBonusUsed) {
        this.isFirstBonusUsed = isFirstBonusUsed;
    }

    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }
}
