/*
 * Holds one checkbox row of a filter list: a display label, a tag, the checked state, a
 * caller-defined checkbox type and a priority. The four-argument constructor leaves the priority
 * at 0. getType always reports TYPE_CHECKBOX, while getCheckboxType returns the type the caller
 * supplied.
 */
package valnevik.com.avia.ui.adapter.search.model;

public class CheckBoxFilterItem implements FilterItem {
    public String mLabel;
    public String mTag;
    public boolean mChecked;
    public int mType;
    public int mPriority;

    public CheckBoxFilterItem(String label, String tag, boolean checked, int type){
        mLabel = label;
        mTag = tag;
        mChecked = checked;
        mType = type;
    }

    public CheckBoxFilterItem(String label, String tag, boolean checked, int type, int priority) {
        mLabel = label;
        mTag = tag;
        mChecked = checked;
        mType = type;
        mPriority = priority;
    }

    public int getCheckboxType() {
        return mType;
    }

    @Override
    public int getType() {
        return TYPE_CHECKBOX;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getTag() {
        return mTag;
    }

    public int getPriority() {
        return mPriority;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CheckBoxFilterItem that = (CheckBoxFilterItem) o;

        // Two items are equal only when their tags match and both are checked. Two unchecked items
        // with the same tag are not equal, and neither is an unchecked item compared with itself
        // through a different instance.
        return mTag.equals(that.mTag) && isChecked() && that.isChecked();

    }

    @Override
    public int hashCode() {
        // Combines the tag hash with the checked flag. mTag must be non-null here and in equals.
        int result = mTag.hashCode();
        result = 31 * result + (mChecked ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CheckBoxFilterItem{" +
                "mLabel='" + mLabel + '\'' +
                ", mTag='" + mTag + '\'' +
                ", mChecked=" + mChecked +
                '}';
    }
}
