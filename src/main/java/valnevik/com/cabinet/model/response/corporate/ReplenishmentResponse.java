/*
 * Parses a replenishment reply into an int status code and a nested Data object carrying only an
 * id string.
 */
package valnevik.com.cabinet.model.response.corporate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReplenishmentResponse {

    @SerializedName("data")
    @Expose
    private Data mData;
    /**
     * Primitive int: an absent code key yields 0, which cannot be told apart here from an explicit
     * zero.
     */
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

        /**
         * Id kept as text; null if the key is missing.
         */
        @SerializedName("id")
        @Expose
        private String mId;

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

    }

}
