package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of an exchange's history. Every value is kept as the raw JSON string,
 * so dates and statuses are never parsed here. A key missing from the payload leaves its field
 * null.
 */
public class ExchangeHistory {

    @SerializedName("admin")
    @Expose
    private String admin;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("exchange_id")
    @Expose
    private String exchangeId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("last_date")
    @Expose
    private String lastDate;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Both "new_status"/"old_status" and "status_new"/"status_old" are mapped to separate fields.
     * A payload may fill either pair, so callers must check both.
     */
    @SerializedName("new_status")
    @Expose
    private String newStatus;
    @SerializedName("old_status")
    @Expose
    private String oldStatus;
    @SerializedName("status_new")
    @Expose
    private String statusNew;
    @SerializedName("status_old")
    @Expose
    private String statusOld;

    /**
     * 
     * @return
     *     The admin
     */
    public String getAdmin() {
        return admin;
    }

    /**
     * 
     * @return
     *     The customer
     */
    public String getCustomer() {
        return customer;
    }

    /**
     * 
     * @return
     *     The exchangeId
     */
    public String getExchangeId() {
        return exchangeId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The lastDate
     */
    public String getLastDate() {
        return lastDate;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *     The newStatus
     */
    public String getNewStatus() {
        return newStatus;
    }

    /**
     * 
     * @return
     *     The oldStatus
     */
    public String getOldStatus() {
        return oldStatus;
    }

    /**
     * 
     * @return
     *     The statusNew
     */
    public String getStatusNew() {
        return statusNew;
    }

    /**
     * 
     * @return
     *     The statusOld
     */
    public String getStatusOld() {
        return statusOld;
    }

    /**
     * 
     * @param admin
     *     The admin
     */
    public void setAdmin(String admin) {
        this.admin = admin;
    }

    /**
     * 
     * @param customer
     *     The customer
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * 
     * @param exchangeId
     *     The exchange_id
     */
    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param lastDate
     *     The last_date
     */
    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @param newStatus
     *     The new_status
     */
    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    /**
     * 
     * @param oldStatus
     *     The old_status
     */
    public void setOldStatus(String oldStatus) {
        this.oldStatus = oldStatus;
    }

    /**
     * 
     * @param statusNew
     *     The status_new
     */
    public void setStatusNew(String statusNew) {
        this.statusNew = statusNew;
    }

    /**
     * 
     * @param statusOld
     *     The status_old
     */
    public void setStatusOld(String statusOld) {
        this.statusOld = statusOld;
    }

}
