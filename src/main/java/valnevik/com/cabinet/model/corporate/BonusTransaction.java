/*
 * Maps one bonus account transaction from JSON through Gson, with one field per JSON key. Nearly
 * every value, amounts and dates included, is kept as the raw String from the payload, so callers
 * do any parsing or formatting. isReplenishment is the only method with logic, and it classifies
 * the entry by its text label.
 */
package valnevik.com.cabinet.model.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BonusTransaction {

    /**
     * Every field carries Expose, so the same fields are mapped whether or not the Gson instance
     * filters on that annotation.
     */
    @SerializedName("account_id")
    @Expose
    private String accountId;

    /**
     * Kept as text, so a JSON number such as 1500 arrives as "1500" and callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    /**
     * create_date and created_dt are separate JSON keys stored independently, and nothing here
     * ties one to the other.
     */
    @SerializedName("create_date")
    @Expose
    private String createDate;

    @SerializedName("created_dt")
    @Expose
    private String createdDt;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Read as text (Gson turns a JSON number into its digits); null when the transaction has no order.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("service_fee_amount")
    @Expose
    private String serviceFeeAmount;

    /**
     * Typed Object, so Gson builds whatever the JSON holds: a String, a Double for any number, a
     * map for an object, a list for an array, or null.
     */
    @SerializedName("service_type")
    @Expose
    private Object serviceType;

    @SerializedName("transfer_date")
    @Expose
    private String transferDate;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("type_txt")
    @Expose
    private String typeTxt;

    public String getAccountId() {
        return accountId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getServiceFeeAmount() {
        return serviceFeeAmount;
    }

    public Object getServiceType() {
        return serviceType;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public String getType() {
        return type;
    }

    public String getTypeTxt() {
        return typeTxt;
    }

    /**
     * Compares typeTxt with one fixed label, so the result depends on the exact wording and case
     * the server sends. typeTxt must be non-null, and the type code field is not consulted.
     */
    public boolean isReplenishment(){
        return typeTxt.equals("Начисление");
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreatedDt(String createdDt) {
        this.createdDt = createdDt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServiceFeeAmount(String serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }

    public void setServiceType(Object serviceType) {
        this.serviceType = serviceType;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeTxt(String typeTxt) {
        this.typeTxt = typeTxt;
    }
}
