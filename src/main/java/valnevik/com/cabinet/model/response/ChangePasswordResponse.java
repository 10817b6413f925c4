/*
 * Exposes the reply code as a public field; isSuccess is true only when it equals 0.
 */
package valnevik.com.cabinet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {

    @Expose
    @SerializedName("code")
    public int code;

    public boolean isSuccess() {
        return code == 0;
    }
}
