/*
 * Groups sort rows under a section label. The list is stored by reference, so later changes to it
 * show through getSortItems.
 */
package valnevik.com.avia.ui.adapter.search.model;

import java.util.List;

public class SortSectionItem {

    public String mLabel;

    public List<SortItem> mSortItems;

    public SortSectionItem(String label, List<SortItem> sortItems) {
        mLabel = label;
        mSortItems = sortItems;
    }

    public String getLabel() {
        return mLabel;
    }

    public List<SortItem> getSortItems() {
        return mSortItems;
    }
}
