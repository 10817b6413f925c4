/*
 * Describes one page of corporate bonus transactions for an email and turns it into a map of query
 * parameters. Instances come only from the nested Builder, whose values the private constructor
 * copies once. getBasicRequest fills a first page of OFFSET items. The AccountType and
 * TransactionType annotations let lint check values against the string and int constants at
 * compile time.
 */
package valnevik.com.cabinet.model.corporate.request;

import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Transactions request object to filter and query corporate bonus transactions
 */

public class BonusTransactionsRequest {

    // acc deposit - пополнение
    // acc credit - списание

    public static final String ACCOUNT_ALL = "all";
    public static final String ACCOUNT_DEPOSIT = "deposit";
    public static final String ACCOUNT_CREDIT = "credit"; // списание

    // general request
    private String mEmail;

    @AccountType
    private String mAccount;

    @TransactionType
    private int mTransactionType = -1;

    private int mStart;
    private int mLength;
    /**
     * Page size used by getBasicRequest; start 0 with length 10 asks for the first ten rows.
     */
    public static final int OFFSET = 10;

    public static BonusTransactionsRequest getBasicRequest(String email) {
        return new BonusTransactionsRequest.Builder()
                .withEmail(email)
                .withStart(0)
                .withLength(OFFSET)
                .build();
    }

    /**
     * Always sends email, start and length. type is added only when the transaction type differs
     * from TYPE_ALL (-1); for example, TYPE_REFUND gives email, type=2, start and length.
     */
    public Map<String, Object> getParams() {
        final Map<String, Object> params = new HashMap<>();

        params.put("email", mEmail);

        if (mTransactionType != TYPE_ALL) {
            params.put("type", mTransactionType);
        }

        params.put("start", mStart);
        params.put("length", mLength);
        return params;
    }

    private BonusTransactionsRequest(Builder builder) {

        mEmail = builder.mEmail;
        mAccount = builder.mAccount;
        mTransactionType = builder.mTransactionType;

        mStart = builder.mStart;
        mLength = builder.mLength;
    }

    public static final class Builder {

        private String mEmail;
        @AccountType private String mAccount;
        /**
         * Starts at 0, the value of TYPE_REPLENISHMENT, not TYPE_ALL. A request built without
         * withTransactionType, getBasicRequest included, therefore sends type=0.
         */
        @TransactionType private int mTransactionType;

        private int mStart;
        private int mLength;

        public BonusTransactionsRequest build() {
            return new BonusTransactionsRequest(this);
        }

        public BonusTransactionsRequest.Builder withAccount(@AccountType String val) {
            this.mAccount = val;
            return this;
        }

        public BonusTransactionsRequest.Builder withEmail(String val) {
            this.mEmail = val;
            return this;
        }

        public BonusTransactionsRequest.Builder withLength(int val) {
            this.mLength = val;
            return this;
        }

        public BonusTransactionsRequest.Builder withStart(int val) {
            this.mStart = val;
            return this;
        }

        public BonusTransactionsRequest.Builder withTransactionType(@TransactionType int val) {
            this.mTransactionType = val;
            return this;
        }
    }

    /**
     * SOURCE retention makes these annotations lint checks only, with nothing kept at runtime; a
     * plain int or String still compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_REPLENISHMENT, TYPE_DEPOSIT, TYPE_REFUND, TYPE_ALL})
    public @interface TransactionType{}

    public static final int TYPE_REPLENISHMENT = 0; // пополнение
    public static final int TYPE_DEPOSIT = 1; // списание
    public static final int TYPE_REFUND = 2; // refund

    public static final int TYPE_ALL = -1;

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ACCOUNT_ALL, ACCOUNT_DEPOSIT, ACCOUNT_CREDIT})
    public @interface AccountType{}
}
