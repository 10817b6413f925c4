package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model returned after posting an exchange message. It carries the history-entry fields plus
 * a "code" and a "result".
 */
public class ExchangeMessageResponse {

    @SerializedName("admin")
    @Expose
    private String admin;
    /**
     * This is a boxed Integer, so it is null when "code" is absent. Unboxing it, for example in
     * `getCode() == 200` with an int, throws NullPointerException. A non-numeric string in this
     * key makes Gson fail the whole parse.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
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
     * Only "new_status"/"old_status" are mapped here. "status_new"/"status_old" in the payload are
     * ignored for this class.
     */
    @SerializedName("new_status")
    @Expose
    private String newStatus;
    @SerializedName("old_status")
    @Expose
    private String oldStatus;
    /**
     * "result" is kept as raw text. Its meaning is left to the caller.
     */
    @SerializedName("result")
    @Expose
    private String result;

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
     *     The code
     */
    public Integer getCode() {
        return code;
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
     *     The result
     */
    public String getResult() {
        return result;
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
     * @param code
     *     The code
     */
    public void setCode(Integer code) {
        this.code = code;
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
     * @param result
     *     The result
     */
    public void setResult(String result) {
        this.result = result;
    }

}
