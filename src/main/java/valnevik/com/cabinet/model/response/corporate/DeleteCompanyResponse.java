/*
 * Parses a delete-company reply into a link, an optional nested error holding an exception
 * message, and a numeric code, with isSuccess judging the outcome from the code alone.
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCompanyResponse {

    @SerializedName("link")
    @Expose
    private String mLink;

    @SerializedName("error")
    @Expose
    private Error mError;

    /**
     * Primitive int, so a reply without a code key leaves it at 0 and isSuccess then returns true.
     */
    @SerializedName("code")
    @Expose
    private int mCode;

    public int getCode() {
        return mCode;
    }

    public Error getError() {
        return mError;
    }

    public String getLink() {
        return mLink;
    }

    /**
     * Looks only at the code; a zero code arriving with a non-null error still counts as success.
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

    public void setLink(String link) {
        mLink = link;
    }

    public class Error {

        @SerializedName("exception")
        @Expose
        private String mException;

        public String getException() {
            return mException;
        }

        public void setException(String exception) {
            mException = exception;
        }

    }

}
