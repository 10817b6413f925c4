/*
 * Gson-mapped feedback option, where each field takes the JSON key named in its annotation. Every
 * value, including the is_ flags and the priority, is kept as an unparsed string. Callers must
 * convert the values themselves, and this class sets no format for them.
 */
package valnevik.com.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackItem {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Flag held as raw text; this class checks nothing about its value and has no boolean view of
     * it.
     */
    @Expose
    @SerializedName("is_comment")
    private String isComment;
    @Expose
    @SerializedName("is_comment_required")
    private String isCommentRequired;
    @Expose
    @SerializedName("is_positive")
    private String isPositive;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("notify")
    private String notify;
    @Expose
    @SerializedName("priority")
    private String priority;
    @Expose
    @SerializedName("src_id")
    private String srcId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getIsCommentRequired() {
        return isCommentRequired;
    }

    public void setIsCommentRequired(String isCommentRequired) {
        this.isCommentRequired = isCommentRequired;
    }

    public String getIsPositive() {
        return isPositive;
    }

    public void setIsPositive(String isPositive) {
        this.isPositive = isPositive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    /**
     * Returned unparsed; comparing priorities as strings orders them lexically, so "10" would sort
     * before "9".
     */
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

}
