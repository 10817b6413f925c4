/*
 * Header row for a credit pay transaction list that holds a title and a tag and reports
 * TYPE_HEADER. Two headers are equal when both strings match.
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

public class CreditPayTransactionHeaderItem implements CreditPayTransactionItem {

    public String mTitle;
    public String mTag;

    public CreditPayTransactionHeaderItem(String title, String tag) {
        this.mTitle = title;
        this.mTag = tag;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals this one, even with
        // the same title and tag.
        if (o == null || CreditPayTransactionHeaderItem.class != o.getClass()) return false;

        CreditPayTransactionHeaderItem that = (CreditPayTransactionHeaderItem) o;

        // Assumes mTitle and mTag are non-null, as hashCode does too.
        if (!mTitle.equals(that.mTitle)) return false;
        return mTag.equals(that.mTag);
    }

    @Override
    public int hashCode() {
        int result = mTitle.hashCode();
        result = 31 * result + mTag.hashCode();
        return result;
    }
}
