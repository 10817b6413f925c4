/*
 * Describes one page of corporate transactions for a user plus optional filters, and turns it into
 * query parameters. The nested Builder collects values, build() hands itself to the private
 * constructor, which copies them, and getParams() then emits only what was set. getBasicRequest
 * gives the first OFFSET rows with no filters. Company ids travel as one prebuilt string, such as
 * a comma-joined list.
 */
package valnevik.com.cabinet.model.corporate.request;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Transactions request object to filter and query corporate transactions
 */

public class TransactionsRequest {

    // acc deposit - пополнение
    // acc credit - списание

    public static final String ACCOUNT_ALL = "all";
    public static final String ACCOUNT_DEPOSIT = "deposit";
    public static final String ACCOUNT_CREDIT = "credit"; // списание

    // general request
    private String mUserId;

    @AccountType
    private String mAccount;

    @TransactionType
    private int mTransactionType = -1;

    // filter request
    private String mCompanyIds;
    private String mDateStart;
    private String mDateEnd;

    private int mStart;
    private int mLength;
    /**
     * Page size for getBasicRequest; a second page of the same size would start at 10.
     */
    public static final int OFFSET = 10;

    public static TransactionsRequest getBasicRequest(String id) {
        return new TransactionsRequest.Builder()
                .withUserId(id)
                .withStart(0)
                .withLength(OFFSET)
                .build();
    }

    /**
     * user_id, start and length are always present. account, company_ids, date_start and date_end
     * are added only when non-null, and transaction_type only when it is not TYPE_ALL. For
     * example, getBasicRequest("5") yields user_id=5, transaction_type=0, start=0 and length=10,
     * because the builder's type starts at 0.
     */
    public Map<String, Object> getParams() {
        final Map<String, Object> params = new HashMap<>();
        params.put("user_id", mUserId);

        // The test is for null, not for empty: an empty string set through the builder is still
        // sent.
        if (mAccount != null) {
            params.put("account", mAccount);
        }

        if (mTransactionType != TYPE_ALL) {
            params.put("transaction_type", mTransactionType);
        }

        if(mCompanyIds != null) {
            params.put("company_ids", mCompanyIds);
        }

        if (mDateStart != null) {
            params.put("date_start", mDateStart);
        }

        if (mDateEnd != null) {
            params.put("date_end", mDateEnd);
        }

        params.put("start", mStart);
        params.put("length", mLength);
        return params;
    }

    private TransactionsRequest(Builder builder) {

        mUserId = builder.mUserId;
        mAccount = builder.mAccount;
        mTransactionType = builder.mTransactionType;
        mCompanyIds = builder.mCompanyIds;
        mDateStart = builder.mDateStart;
        mDateEnd = builder.mDateEnd;

        mStart = builder.mStart;
        mLength = builder.mLength;
    }

    public static final class Builder {

        private String mUserId;
        @AccountType private String mAccount;
        /**
         * Defaults to 0 (TYPE_REPLENISHMENT), and build() copies that over the -1 initializer of
         * the outer field.
         */
        @TransactionType private int mTransactionType;

        private String mCompanyIds;
        private String mDateStart;
        private String mDateEnd;

        /**
         * Plain ints with no range checks; a negative start or length goes straight into the
         * parameters.
         */
        private int mStart;
        private int mLength;

        public TransactionsRequest build() {
            return new TransactionsRequest(this);
        }

        public TransactionsRequest.Builder withAccount(@AccountType String val) {
            this.mAccount = val;
            return this;
        }

        /**
         * Expects the ids already joined into one string; the builder does not split or join them.
         */
        public TransactionsRequest.Builder withCompanyIds(String val) {
            this.mCompanyIds = val;
            return this;
        }

        public TransactionsRequest.Builder withDateEnd(String val) {
            this.mDateEnd = val;
            return this;
        }

        public TransactionsRequest.Builder withDateStart(String val) {
            this.mDateStart = val;
            return this;
        }

        public TransactionsRequest.Builder withLength(int val) {
            this.mLength = val;
            return this;
        }

        public TransactionsRequest.Builder withStart(int val) {
            this.mStart = val;
            return this;
        }

        public TransactionsRequest.Builder withTransactionType(@TransactionType int val) {
            this.mTransactionType = val;
            return this;
        }

        public TransactionsRequest.Builder withUserId(String val) {
            this.mUserId = val;
            return this;
        }
    }

    /**
     * Source-only lint constraint. TYPE_ALL (-1) means no type filter and is the one value
     * getParams leaves out.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_REPLENISHMENT, TYPE_PURCHASE, TYPE_REFUND, TYPE_EXCHANGE, TYPE_ALL})
    public @interface TransactionType{}

    public static final int TYPE_REPLENISHMENT = 0; // пополнение
    public static final int TYPE_PURCHASE = 1; // списание
    public static final int TYPE_REFUND = 2; // refund
    public static final int TYPE_EXCHANGE = 3; // обмен

    public static final int TYPE_ALL = -1;

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ACCOUNT_ALL, ACCOUNT_DEPOSIT, ACCOUNT_CREDIT})
    public @interface AccountType{}
}
