/*
 * Holds one feedback exchange as Gson fills it from the JSON keys named in each @SerializedName: a
 * question, its author's contact details and an optional reply. Every field keeps the raw string
 * from the payload, dates and ids included, and the getters and setters pass values through
 * unchanged. The only logic is compareTo, which orders messages by questionDate read as a whole
 * number, so sorting a list of them puts the earliest question first.
 */
package valnevik.com.cabinet.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementing Comparable lets a List of these be sorted with Collections.sort without a separate
 * Comparator; the order depends on questionDate alone.
 */
public class FeedbackMessage implements Comparable<FeedbackMessage>{

    /**
     * A key missing from the JSON leaves its field null, since Gson assigns only the keys it
     * finds.
     */
    @SerializedName("answer_author_id")
    @Expose
    private String answerAuthorId;
    @SerializedName("answer_date")
    @Expose
    private String answerDate;
    @SerializedName("answer_text")
    @Expose
    private String answerText;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("message_group")
    @Expose
    private String messageGroup;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * compareTo parses this with Long.parseLong, so any message that gets sorted needs it to hold
     * only digits, with an optional leading sign.
     */
    @SerializedName("question_date")
    @Expose
    private String questionDate;
    @SerializedName("question_file")
    @Expose
    private String questionFile;
    @SerializedName("question_text")
    @Expose
    private String questionText;
    @SerializedName("question_type")
    @Expose
    private String questionType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("surname")
    @Expose
    private String surname;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getAnswerAuthorId() {
        return answerAuthorId;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getMessageGroup() {
        return messageGroup;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getQuestionDate() {
        return questionDate;
    }

    public String getQuestionFile() {
        return questionFile;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getStatus() {
        return status;
    }

    public String getSurname() {
        return surname;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnswerAuthorId(String answerAuthorId) {
        this.answerAuthorId = answerAuthorId;
    }

    public void setAnswerDate(String answerDate) {
        this.answerDate = answerDate;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageGroup(String messageGroup) {
        this.messageGroup = messageGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuestionDate(String questionDate) {
        this.questionDate = questionDate;
    }

    public void setQuestionFile(String questionFile) {
        this.questionFile = questionFile;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int compareTo(FeedbackMessage o) {
        // Only the sign of the difference between the two parsed dates matters: "1500" against
        // "1200" gives 300, which places this message after the other. A null or non-numeric
        // questionDate on either side throws NumberFormatException.
        return (int) (Long.parseLong(questionDate) - Long.parseLong(o.questionDate));
    }
}
