/*
 * Carries one subscriber record as Gson reads it from JSON, with each field mapped by its
 * @SerializedName key. Getters and setters pass values through without any conversion, so callers
 * interpret dates and flags themselves, except where isSubscribed does it for them. Nothing here
 * validates fields or ties them to each other, so an instance is only as complete as the JSON it
 * came from.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mailing-list subscriber record read by Gson. Flags such as subscribed, double_opt_in, exported
 * and is_valnevik stay raw strings. Only subscribed has a boolean helper.
 */
public class Subscriber {
    /**
     * Any key absent from the JSON leaves its field null, and its getter then returns null rather
     * than an empty string.
     */
    @SerializedName("birthday")
    @Expose
    private String birthday;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Dates are not parsed here, so comparing or formatting dateCreated and dateModified needs a
     * conversion on the caller's side.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("date_modified")
    @Expose
    private String dateModified;
    @SerializedName("double_opt_in")
    @Expose
    private String doubleOptIn;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("exported")
    @Expose
    private String exported;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("is_valnevik")
    @Expose
    private String isValnevik;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("pol")
    @Expose
    private String pol;
    /**
     * isSubscribed reads this field and treats only the exact string "1" as subscribed.
     */
    @SerializedName("subscribed")
    @Expose
    private String subscribed;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateModified() {
        return dateModified;
    }

    public String getDoubleOptIn() {
        return doubleOptIn;
    }

    public String getEmail() {
        return email;
    }

    public String getExported() {
        return exported;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getIsValnevik() {
        return isValnevik;
    }

    public String getName() {
        return name;
    }

    public String getPol() {
        return pol;
    }

    /**
     * Returns the raw flag. Unlike isSubscribed, this getter does not fail when the value is null.
     */
    public String getSubscribed() {
        return subscribed;
    }

    public String getSurname() {
        return surname;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSubscribed() {
        // equals is called on the field itself, so a null subscribed throws NullPointerException.
        // "1" gives true, while "0", "true" and " 1" all give false.
        return subscribed.equals("1");
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public void setDoubleOptIn(String doubleOptIn) {
        this.doubleOptIn = doubleOptIn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExported(String exported) {
        this.exported = exported;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsValnevik(String isValnevik) {
        this.isValnevik = isValnevik;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPol(String pol) {
        this.pol = pol;
    }

    public void setSubscribed(String subscribed) {
        // Pass "1" here for isSubscribed to report true afterwards. Any other non-null value makes
        // it false.
        this.subscribed = subscribed;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
