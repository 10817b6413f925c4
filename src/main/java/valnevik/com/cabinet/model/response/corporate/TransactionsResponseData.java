/*
 * Describes one transaction row as raw strings from the server: amount, order and company ids,
 * account, the type in both display-text and code form, and creation time. The only logic is
 * isReplenishment, which classifies the row by its display text rather than by the transaction
 * type code.
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionsResponseData {
    @Expose
    @SerializedName("sum")
    private String sum;
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("company_name")
    private String companyName;
    @Expose
    @SerializedName("account")
    private String account;
    /**
     * Display text for the type; isReplenishment compares against it, so the exact wording sent by
     * the server matters.
     */
    @Expose
    @SerializedName("type_txt")
    private String typeTxt;
    /**
     * Type code, not consulted by isReplenishment.
     */
    @Expose
    @SerializedName("transaction_type")
    private String transactionType;
    @Expose
    @SerializedName("created_dt")
    private String createdDt;
    @Expose
    @SerializedName("company_id")
    private String companyId;
    @Expose
    @SerializedName("id")
    private String id;

    public String getAccount() {
        return account;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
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

    public String getSum() {
        return sum;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTypeTxt() {
        return typeTxt;
    }

    /**
     * Exact, case-sensitive match of the display text against a fixed Russian word; calling equals
     * on the literal makes a null typeTxt give false instead of throwing, and any other spelling,
     * spacing or language also gives false.
     */
    public boolean isReplenishment() {
        return "Пополнение".equals(typeTxt);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setSum(String sum) {
        this.sum = sum;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTypeTxt(String typeTxt) {
        this.typeTxt = typeTxt;
    }
}
