/*
 * Maps a user information reply: a code, the Subscriber, a flag read from is_msb_account, and
 * settings and customer left as untyped values.
 */
package valnevik.com.cabinet.model.response;

import valnevik.com.cabinet.model.Subscriber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("subscriber")
    private Subscriber subscriber;
    /**
     * Typed Object, so Gson builds generic maps, lists, strings or doubles here instead of the
     * Settings class below.
     */
    @Expose
    @SerializedName("settings")
    private Object settings;

    /**
     * An Integer flag, not a boolean; it is null when the key is missing.
     */
    @Expose
    @SerializedName("is_msb_account")
    private Integer isMsbAccount;

    @Expose
    @SerializedName("customer")
    private Object customer = null;

    public Integer getCode() {
        return code;
    }

    public Object getCustomer() {
        return customer;
    }

    public Integer getIsMsbAccount() {
        return isMsbAccount;
    }

    public Object getSettings() {
        return settings;
    }

    public Subscriber getSubscriber() {
        return subscriber;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCustomer(Object customer) {
        this.customer = customer;
    }

    public void setIsMsbAccount(Integer isMsbAccount) {
        this.isMsbAccount = isMsbAccount;
    }

    public void setSettings(Object settings) {
        this.settings = settings;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
    /**
     * Models the invoices_interval setting, the same name SubscriptionRequest uses as its default
     * type; the settings field does not use this class, so reading it needs a conversion step.
     */
    public class Settings {

        @Expose
        @SerializedName("invoices_interval")
        private String mInvoicesInterval;

        public String getInvoicesInterval() {
            return mInvoicesInterval;
        }

        public void setInvoicesInterval(String invoicesInterval) {
            mInvoicesInterval = invoicesInterval;
        }
    }
}
