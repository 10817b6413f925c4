/*
 * Holds a slider filter row with a title and two caller-defined int codes, the range type and the
 * range filter type, which are stored unchanged. getType always reports TYPE_SLIDER.
 */
package valnevik.com.avia.ui.adapter.search.model;

public class RangeFilterItem implements FilterItem {

    public int mRangeType;
    public int mRangeFilterType;
    public String mTitle;

    public RangeFilterItem(int rangeType, int rangeFilterType, String title) {
        mRangeType = rangeType;
        mRangeFilterType = rangeFilterType;
        mTitle = title;
    }

    public int getRangeFilterType() {
        return mRangeFilterType;
    }

    public int getRangeType() {
        return mRangeType;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getType() {
        return TYPE_SLIDER;
    }
}
