/*
 * Holds a sort option shown as two radio choices, ascending and descending, each with its own
 * label and tag. getItemType always reports TYPE_RADIO_GROUP.
 */
package valnevik.com.avia.ui.adapter.search.model;

public class RadioGroupSortItem implements SortItem {

    public String mAscLabel;
    public String mDescLabel;
    public String mAscTag;
    public String mDescTag;

    /**
     * The argument order pairs label then tag for each direction, ascending first and descending
     * second, unlike the field order.
     */
    public RadioGroupSortItem(String ascLabel, String ascTag, String descLabel, String descTag) {
        mAscLabel = ascLabel;
        mAscTag = ascTag;
        mDescLabel = descLabel;
        mDescTag = descTag;
    }

    public String getAscLabel() {
        return mAscLabel;
    }

    public String getAscTag() {
        return mAscTag;
    }

    public String getDescLabel() {
        return mDescLabel;
    }

    public String getDescTag() {
        return mDescTag;
    }

    @Override
    public int getItemType() {
        return SortItem.TYPE_RADIO_GROUP;
    }
}
