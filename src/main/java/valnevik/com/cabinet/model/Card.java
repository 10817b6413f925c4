/*
 * Gson fills a card record into these fields, and the class offers plain getters and setters plus
 * isActive(), which tests a flag field against "1". Every field, including the date and the flags,
 * is kept as raw JSON text with no parsing.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card {
    @Expose
    @SerializedName("card_hash")
    private String cardHash;
    @Expose
    @SerializedName("card_name")
    private String cardName;
    @Expose
    @SerializedName("create_date")
    private String createDate;
    @Expose
    @SerializedName("customer_id")
    private String customerId;
    @Expose
    @SerializedName("hash")
    private String hash;
    /**
     * Flags such as is_active and is_secure stay strings, so callers compare their text, as
     * isActive() does with "1".
     */
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("is_secure")
    private String isSecure;
    @Expose
    @SerializedName("secure")
    private String secure;

    public String getCardHash() {
        return cardHash;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getHash() {
        return hash;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsSecure() {
        return isSecure;
    }

    public String getSecure() {
        return secure;
    }

    public boolean isActive() {
        // Calls equals on the field directly, so a card whose is_secure key was missing throws
        // NullPointerException here. "1" gives true, and "0" or any other text gives false.
        return isSecure.equals("1");
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsSecure(String isSecure) {
        this.isSecure = isSecure;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }
}
