/*
 * Wraps the single numeric code of a notification reply; isSuccess reports true only for code 0,
 * which is also the value when code is absent.
 */
package valnevik.com.cabinet.model.orders.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderNotificationResponse {

    @Expose
    @SerializedName("code")
    private int mCode;


    public int getCode() {
        return mCode;
    }

    public boolean isSuccess() {
        return mCode == 0;
    }

    public void setCode(int code) {
        mCode = code;
    }
}
