/*
 * Maps a JSON reply holding a numeric code and an optional error object whose exception text
 * explains a failure; isSuccess treats code 0 as success.
 */
package valnevik.com.cabinet.model.orders.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceProcessResponse {

    @Expose
    @SerializedName("code")
    private int mCode;
    @Expose
    @SerializedName("error")
    private Error mError;

    public int getCode() {
        return mCode;
    }

    public Error getError() {
        return mError;
    }

    /**
     * An absent code stays at the int default 0, so a reply without a code counts as success.
     */
    public boolean isSuccess() {
        return mCode == 0;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setError(Error error) {
        mError = error;
    }

    public class Error {

        @Expose
        @SerializedName("exception")
        private String mException;

        public String getException() {
            return mException;
        }

        public void setException(String exception) {
            mException = exception;
        }
    }
}
