/*
 * Models a reply listing credit payment records: a status code plus a list of inner Data entries,
 * each mapped field by field from snake_case JSON keys by Gson. Almost every value is kept as the
 * raw string the server sent, so amounts, dates and ids reach callers unparsed, and the two
 * Object-typed fields take whatever JSON shape arrives. Data is a non-static inner class, so code
 * outside Gson that builds one needs an enclosing instance, as in response.new Data().
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditPayTransactionsResponse {

    /**
     * Null when the data key is absent or null in the reply; getData hands back this same list
     * reference, not a copy.
     */
    @SerializedName("data")
    @Expose
    private List<Data> mData;
    /**
     * Boxed Integer, so a missing code key reads as null rather than zero.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public List<Data> getData() {
        return mData;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<Data> data) {
        mData = data;
    }

    /**
     * One payment record as received; no method here checks its fields or derives one from
     * another.
     */
    public class Data {

        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Amount kept as the server's text; any arithmetic needs parsing by the caller, who must
         * also handle null when the key is missing.
         */
        @SerializedName("sum")
        @Expose
        private String sum;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        /**
         * Typed Object, so Gson fills it by JSON shape: a string becomes String, a number Double,
         * an object a map, an array a list, and JSON null or a missing key leaves null; check the
         * type before casting.
         */
        @SerializedName("already_paid")
        @Expose
        private Object alreadyPaid;
        /**
         * Same loose typing as alreadyPaid: test with instanceof before treating it as a date
         * string.
         */
        @SerializedName("payment_dt")
        @Expose
        private Object paymentDt;
        @SerializedName("penalty")
        @Expose
        private String penalty;
        /**
         * Deadline kept as unparsed text; no date format is assumed here.
         */
        @SerializedName("need_pay_until")
        @Expose
        private String needPayUntil;
        @SerializedName("created_dt")
        @Expose
        private String createdDt;
        @SerializedName("credit_account_id")
        @Expose
        private String creditAccountId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("company_id")
        @Expose
        private String companyId;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("need_payment")
        @Expose
        private String needPayment;
        /**
         * Kept as a plain string; nothing here checks that it is well formed.
         */
        @SerializedName("bill_url")
        @Expose
        private String billUrl;
        @SerializedName("to_pay")
        @Expose
        private String toPay;

        public String getOrderId() {
            return orderId;
        }

        public String getId() {
            return id;
        }

        public String getSum() {
            return sum;
        }

        public String getCompanyName() {
            return companyName;
        }

        public Object getAlreadyPaid() {
            return alreadyPaid;
        }

        public Object getPaymentDt() {
            return paymentDt;
        }

        public String getPenalty() {
            return penalty;
        }

        public String getNeedPayUntil() {
            return needPayUntil;
        }

        public String getCreatedDt() {
            return createdDt;
        }

        public String getCreditAccountId() {
            return creditAccountId;
        }

        public String getUserId() {
            return userId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getType() {
            return type;
        }

        public String getNeedPayment() {
            return needPayment;
        }

        public String getBillUrl() {
            return billUrl;
        }

        public String getToPay() {
            return toPay;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setAlreadyPaid(Object alreadyPaid) {
            this.alreadyPaid = alreadyPaid;
        }

        public void setPaymentDt(Object paymentDt) {
            this.paymentDt = paymentDt;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public void setNeedPayUntil(String needPayUntil) {
            this.needPayUntil = needPayUntil;
        }

        public void setCreatedDt(String createdDt) {
            this.createdDt = createdDt;
        }

        public void setCreditAccountId(String creditAccountId) {
            this.creditAccountId = creditAccountId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setNeedPayment(String needPayment) {
            this.needPayment = needPayment;
        }

        public void setBillUrl(String billUrl) {
            this.billUrl = billUrl;
        }

        public void setToPay(String toPay) {
            this.toPay = toPay;
        }

    }

}
