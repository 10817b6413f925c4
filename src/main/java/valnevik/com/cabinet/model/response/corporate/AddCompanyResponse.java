package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding or editing a company: a code (0 on success) and, on failure, an error.
 */
public class AddCompanyResponse {

    @SerializedName("code")
    @Expose
    private int mCode;

    @SerializedName("error")
    @Expose
    private String mError;

    public int getCode() {
        return mCode;
    }

    public String getError() {
        return mError;
    }

    public boolean isSuccess() {
        return mCode == 0;
    }
}
