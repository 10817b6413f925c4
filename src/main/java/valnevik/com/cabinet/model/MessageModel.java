/*
 * Holds one chat message as its text, a numeric timestamp and an ownership flag, with compareTo
 * giving chronological order for sorting.
 */
package valnevik.com.cabinet.model;

public class MessageModel implements Comparable<MessageModel> {
    private String mMessage;
    /**
     * compareTo orders messages by this value. The unit is whatever callers pass, so all messages
     * in one list must use the same one.
     */
    private long   mMessageDate;
    private boolean mIsOwn;

    public MessageModel(String message, long messageDate, boolean isOwn) {
        mMessage     = message;
        mMessageDate = messageDate;
        mIsOwn       = isOwn;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getMessageDate() {
        return mMessageDate;
    }

    public boolean isOwn() {
        return mIsOwn;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setMessageDate(long messageDate) {
        mMessageDate = messageDate;
    }

    public void setOwn(boolean own) {
        mIsOwn = own;
    }

    /**
     * Sorts by mMessageDate ascending. For example, 100 against 40 gives a positive result, so this
     * message goes after the other.
     */
    @Override
    public int compareTo(MessageModel messageModel) {
        return Long.compare(mMessageDate, messageModel.getMessageDate());
    }
}
