/*
 * Maps the reply to a sent feedback message: a code, the id the message received, and its text and
 * time as strings.
 */
package valnevik.com.cabinet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendFeedbackResponse {


    @Expose
    @SerializedName("code")
    private Integer code;
    /**
     * Boxed, so it is null when the reply carries no message_id.
     */
    @Expose
    @SerializedName("message_id")
    private Integer messageId;
    @Expose
    @SerializedName("message_text")
    private String messageText;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    @Expose
    @SerializedName("time")
    private String time;

    public Integer getCode() {
        return code;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
