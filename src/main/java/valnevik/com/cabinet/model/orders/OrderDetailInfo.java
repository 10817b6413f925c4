/*
 * Holds the details of one product line in an order, filled by Gson from the JSON keys named in
 * each @SerializedName. Nearly every value, including amounts, prices, dates and the is_ flags, is
 * kept as the raw String from the response, so callers must parse or compare the strings
 * themselves. The only nested object is a ProductInfo. Beyond plain getters and setters, the one
 * piece of logic is getPassengerName, which hands the product name to ProductInfo.
 */
package valnevik.com.cabinet.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailInfo {
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The flag fields hold whatever string the response sends, not booleans, so tests on them must
     * compare strings. A key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("is_discount")
    private String isDiscount;
    @Expose
    @SerializedName("is_exchanged")
    private String isExchanged;
    @Expose
    @SerializedName("is_refundable")
    private String isRefundable;
    @Expose
    @SerializedName("is_refunded")
    private String isRefunded;
    @Expose
    @SerializedName("is_exchangeable")
    private String isExchangeable;
    /**
     * lastDate stays an unparsed string; no date format is applied here.
     */
    @Expose
    @SerializedName("last_date")
    private String lastDate;
    /**
     * All identifier fields are typed String, so they must be compared with equals rather than ==.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_type_id")
    private String productTypeId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * The only non-string field; getPassengerName depends on it being non-null.
     */
    @Expose
    @SerializedName("product_info")
    private ProductInfo productInfo;
    @Expose
    @SerializedName("refund_exchange_commission")
    private String refundExchangeCommission;
    @Expose
    @SerializedName("refund_exchange_commission_extra")
    private String refundExchangeCommissionExtra;
    /**
     * price and userPrice are separate strings, and this class enforces no relation between them.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("transaction_type")
    private String transactionType;
    @Expose
    @SerializedName("user_price")
    private String userPrice;
    @Expose
    @SerializedName("provider_id")
    private String providerId;

    /**
     * Getters return the stored references as they are, so a null from a missing JSON key reaches
     * the caller unchanged.
     */
    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public String getIsExchanged() {
        return isExchanged;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public String getIsRefunded() {
        return isRefunded;
    }

    public String getIsExchangeable() {
        return isExchangeable;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public String getProductName() {
        return productName;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getRefundExchangeCommission() {
        return refundExchangeCommission;
    }

    public String getRefundExchangeCommissionExtra() {
        return refundExchangeCommissionExtra;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public String getProviderId() {
        return providerId;
    }

    /**
     * Setters assign without validation, so any string can be stored, including null or text that
     * is not a number.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsExchanged(String isExchanged) {
        this.isExchanged = isExchanged;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public void setIsRefunded(String isRefunded) {
        this.isRefunded = isRefunded;
    }

    public void setIsExchangeable(String isExchangeable) {
        this.isExchangeable = isExchangeable;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setRefundExchangeCommission(String refundExchangeCommission) {
        this.refundExchangeCommission = refundExchangeCommission;
    }

    public void setRefundExchangeCommissionExtra(String refundExchangeCommissionExtra) {
        this.refundExchangeCommissionExtra = refundExchangeCommissionExtra;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserPrice(String userPrice) {
        this.userPrice = userPrice;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    /**
     * Delegates to ProductInfo, passing productName along with the call. It throws
     * NullPointerException when productInfo is null.
     */
    public String getPassengerName() { return productInfo.getPassengerName(productName); }

}
