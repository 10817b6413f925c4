/*
 * Holds one referral account as received in JSON. Gson fills each field from the snake_case key
 * named in its @SerializedName. The class also implements Parcelable so an account can be passed
 * between Android components. writeToParcel and the Parcel constructor are a pair that must keep
 * the same field order, and CREATOR is how Android rebuilds instances through that constructor.
 * Flags such as isActive and hasTransactions are Integer values, not booleans, so callers compare
 * them as numbers.
 */
package valnevik.com.common.model.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralAccount implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("expire_date")
    @Expose
    private String expireDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * This numeric flag is an Integer, so Gson leaves it null when the is_active key is missing
     * from the JSON.
     */
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("bonus_amount")
    @Expose
    private Integer bonusAmount;
    @SerializedName("has_transactions")
    @Expose
    private Integer hasTransactions;

    /**
     * This no-argument constructor creates an empty account that Gson or the setters then fill in.
     */
    public ReferralAccount() {
    }

    /**
     * @return The bonusAmount
     */
    public Integer getBonusAmount() {
        return bonusAmount;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The expireDate
     */
    public String getExpireDate() {
        return expireDate;
    }

    /**
     * @return The hasTransactions
     */
    public Integer getHasTransactions() {
        return hasTransactions;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The isActive
     */
    public Integer getIsActive() {
        return isActive;
    }

    /**
     * @return The link
     */
    public String getLink() {
        return link;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns true for any non-zero bonusAmount: 0 gives false and 50 gives true. bonusAmount must
     * be set first, because it is unboxed for the comparison.
     */
    public boolean hasBonuses() {
        return bonusAmount != 0;
    }

    /**
     * @param bonusAmount The bonus_amount
     */
    public void setBonusAmount(Integer bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @param email The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param expireDate The expire_date
     */
    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * @param hasTransactions The has_transactions
     */
    public void setHasTransactions(Integer hasTransactions) {
        this.hasTransactions = hasTransactions;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param isActive The is_active
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * @param link The link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer fields use writeValue, which stores a type tag and so keeps null. Strings use
        // writeString. The reading constructor must read these ten values in exactly this order,
        // or every later field is shifted.
        dest.writeValue(this.id);
        dest.writeString(this.code);
        dest.writeString(this.email);
        dest.writeString(this.expireDate);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.link);
        dest.writeValue(this.isActive);
        dest.writeValue(this.bonusAmount);
        dest.writeValue(this.hasTransactions);
    }

    /**
     * Rebuilds an account by reading values back in the order writeToParcel wrote them. readValue
     * returns a boxed Integer or null, which is why each result is cast.
     */
    public ReferralAccount(Parcel in) {
        // The Integer class loader is passed so that readValue can resolve the stored boxed type.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.code = in.readString();
        this.email = in.readString();
        this.expireDate = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.link = in.readString();
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bonusAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasTransactions = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract. Android calls createFromParcel to restore one account
     * and newArray to allocate arrays of them.
     */
    public static final Parcelable.Creator<ReferralAccount> CREATOR = new Parcelable.Creator<ReferralAccount>() {
        @Override
        public ReferralAccount createFromParcel(Parcel source) {
            return new ReferralAccount(source);
        }

        @Override
        public ReferralAccount[] newArray(int size) {
            return new ReferralAccount[size];
        }
    };
}
