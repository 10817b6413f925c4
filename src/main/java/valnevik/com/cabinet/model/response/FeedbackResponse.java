/*
 * Maps a feedback history reply into a code and the list of FeedbackMessage entries read from
 * messages.
 */
package valnevik.com.cabinet.model.response;

import valnevik.com.cabinet.model.FeedbackMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackResponse {


    @Expose
    @SerializedName("code")
    private Integer code;

    /**
     * Null when the reply has no messages key, so an empty history and a missing one differ.
     */
    @Expose
    @SerializedName("messages")
    private List<FeedbackMessage> messages = null;

    public Integer getCode() {
        return code;
    }

    public List<FeedbackMessage> getMessages() {
        return messages;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessages(List<FeedbackMessage> messages) {
        this.messages = messages;
    }

}
