/*
 * Reads a deposit operation reply: an int status code and a nested Data object whose only content
 * is a link.
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositOperationResponse {

    /**
     * Null when the reply lacks a data key, so check getData for null before calling getLink on
     * it.
     */
    @SerializedName("data")
    @Expose
    private Data mData;
    @SerializedName("code")
    @Expose
    private int mCode;

    public int getCode() {
        return mCode;
    }

    public Data getData() {
        return mData;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setData(Data data) {
        mData = data;
    }

    public class Data {

        @SerializedName("link")
        @Expose
        private String mLink;

        public String getLink() {
            return mLink;
        }

        public void setLink(String link) {
            mLink = link;
        }

    }

}
