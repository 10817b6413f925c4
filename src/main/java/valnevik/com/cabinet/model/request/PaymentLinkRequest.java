/*
 * Builds the parameter map for a payment link request from ids supplied once through the Builder,
 * with no setters afterwards, turned into string pairs by getRequestParams.
 */
package valnevik.com.cabinet.model.request;

import java.util.HashMap;
import java.util.Map;

public class PaymentLinkRequest {

    private String mOrderId;
    private String mOldOrderId;
    private String mExchangeId;
    private String mUserId;

    /**
     * Returns a new map on each call. order_id and version are always present, order_id even when
     * null; the other ids appear only when set. For example orderId "A" with userId "U" gives
     * order_id=A, version=2, customer_id=U.
     */
    public Map<String, String> getRequestParams() {
        Map<String, String> requestParams = new HashMap<>();
        // required
        requestParams.put("order_id", mOrderId);

        // version
        requestParams.put("version", "2");

        if (mUserId != null) {
            requestParams.put("customer_id", mUserId);
        }

        if (mOldOrderId != null) {
            requestParams.put("old_order_id", mOldOrderId);
        }

        if (mExchangeId != null) {
            requestParams.put("exchange_id", mExchangeId);
        }

        return requestParams;
    }

    /**
     * Each with method stores one id and returns the same builder so calls chain; unset ids stay
     * null.
     */
    public static final class Builder {

        private String mOrderId;
        private String mOldOrderId;
        private String mExchangeId;
        private String mUserId;

        public Builder() {
        }

        public Builder withOrderId(String orderId) {
            mOrderId = orderId;
            return this;
        }

        public Builder withOldOrderId(String oldOrderId) {
            mOldOrderId = oldOrderId;
            return this;
        }

        public Builder withExchangeId(String exchangeId) {
            mExchangeId = exchangeId;
            return this;
        }

        public Builder withUserId(String msbUserId) {
            mUserId = msbUserId;
            return this;
        }

        public PaymentLinkRequest build() {
            return new PaymentLinkRequest(this);
        }
    }

    private PaymentLinkRequest(Builder builder) {
        mUserId = builder.mUserId;
        mOrderId = builder.mOrderId;
        mOldOrderId = builder.mOldOrderId;
        mExchangeId = builder.mExchangeId;
    }
}
