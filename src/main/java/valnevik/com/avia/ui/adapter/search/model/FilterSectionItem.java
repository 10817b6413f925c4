/*
 * Groups filter rows under one section label and records whether the section was given a row list.
 */
package valnevik.com.avia.ui.adapter.search.model;

import java.util.List;

public class FilterSectionItem {

    public String             mLabel;
    public int                mType;
    public List<FilterItem> mFilterItems;

    public FilterSectionItem(String label, List<FilterItem> filterItems) {
        mLabel = label;
        mFilterItems = filterItems;
        // Type 0 marks a section created with a row list and type 1 one created with null, so
        // callers can branch on getType instead of testing the list.
        mType = filterItems != null ? 0 : 1;
    }

    public List<FilterItem> getFilterItems() {
        return mFilterItems;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getType() {
        return mType;
    }
}
