/*
 * Describes a change to a mail subscription and turns it into request parameters. The Builder
 * fills only email and user id; the subscribe flag, type and value are set through setters
 * afterwards, and getRequestParams reads whatever state they hold at call time.
 */
package valnevik.com.cabinet.model.request;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionRequest {

    private String mEmail;
    /**
     * Primitive, so it is sent as 0 unless setSubscription is called.
     */
    private int mSubscription;
    private String mType;
    private String mUserId;
    private String mValue;

    public String getEmail() {
        return mEmail;
    }

    /**
     * customer_id, email and subscribe are always put, null values included; type falls back to
     * invoices_interval when unset, and value is added only when non-null. For instance email set,
     * user set and setSubscription(1) gives those three keys plus type=invoices_interval.
     */
    public Map<String, Object> getRequestParams() {
        Map<String, Object> requestParams
                = new HashMap<>();

        requestParams.put("customer_id", mUserId);
        requestParams.put("email", mEmail);
        requestParams.put("subscribe", mSubscription);
        if (mType == null) {
            requestParams.put("type", "invoices_interval");
        } else {
            requestParams.put("type", mType);
        }
        if (mValue != null) {
            requestParams.put("value", mValue);
        }

        return requestParams;
    }

    public int getSubscription() {
        return mSubscription;
    }

    public String getType() {
        return mType;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getValue() {
        return mValue;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setSubscription(int subscription) {
        mSubscription = subscription;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public static final class Builder {
        private String mEmail;
        private String mUserId;

        public Builder() {
        }

        public Builder withMEmail(String email) {
            mEmail = email;
            return this;
        }

        public Builder withMUserId(String userId) {
            mUserId = userId;
            return this;
        }

        public SubscriptionRequest build() {
            return new SubscriptionRequest(this);
        }
    }

    private SubscriptionRequest(Builder builder) {
        mUserId = builder.mUserId;
        mEmail = builder.mEmail;
    }
}
