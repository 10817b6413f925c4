/*
 * Holds the payment page link returned for an order together with the optional links that signal
 * success or failure, and can travel between Android components as a Parcelable. isSavedCardLink
 * tells the two reply shapes apart by whether both outcome links are missing.
 */
package valnevik.com.cabinet.model.orders.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentLinkResponse implements Parcelable {

    @Expose
    @SerializedName("payment_link")
    private String paymentLink;
    @Expose
    @SerializedName("success_link")
    private String successLink;
    @Expose
    @SerializedName("failure_link")
    private String failureLink;

    /**
     * Set only through setExchange; it has no Gson annotations and writeToParcel does not write
     * it, so a copy rebuilt from a Parcel holds false.
     */
    private boolean mIsExchange;

    public String getFailureLink() {
        return failureLink;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public String getSuccessLink() {
        return successLink;
    }

    /**
     * For example a reply carrying only payment_link yields true, while one with success_link set
     * yields false.
     */
    public boolean isSavedCardLink() {
        return successLink == null && failureLink == null;
    }

    public void setExchange(boolean exchange) {
        mIsExchange = exchange;
    }

    public void setFailureLink(String failureLink) {
        this.failureLink = failureLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public void setSuccessLink(String successLink) {
        this.successLink = successLink;
    }

    @Override
    public String toString() {
        return "PaymentLinkResponse{" +
                "paymentLink='" + paymentLink + '\'' +
                ", successLink='" + successLink + '\'' +
                ", failureLink='" + failureLink + '\'' +
                '}';
    }

    // region Parcelable
    public static final Parcelable.Creator<PaymentLinkResponse> CREATOR
            = new Parcelable.Creator<PaymentLinkResponse>() {
        public PaymentLinkResponse createFromParcel(Parcel in) {
            return new PaymentLinkResponse(in);
        }

        public PaymentLinkResponse[] newArray(int size) {
            return new PaymentLinkResponse[size];
        }
    };

    public PaymentLinkResponse() {};

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written in a fixed order that the Parcel constructor reads back in the
     * same order; changing one side without the other swaps the links.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentLink);
        out.writeString(successLink);
        out.writeString(failureLink);
    }

    public PaymentLinkResponse(Parcel in) {
        paymentLink = in.readString();
        successLink = in.readString();
        failureLink = in.readString();
    }
    // endregion
}
