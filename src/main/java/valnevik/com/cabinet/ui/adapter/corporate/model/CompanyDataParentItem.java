/*
 * Company data row that reports the parent type and adds a list of InfoRowItem children to the
 * icon, label and tag it inherits from CabinetItem. This lets one list entry group several info
 * rows under it.
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

import valnevik.com.cabinet.ui.adapter.model.CabinetItem;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;

import java.util.List;

public class CompanyDataParentItem extends CabinetItem implements CompanyDataItem {

    public List<InfoRowItem> mChildItems;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getChildItems.
     */
    public CompanyDataParentItem(int iconRes, String label, String tag, List<InfoRowItem> childItems) {
        super(iconRes, label, tag);
        mChildItems = childItems;
    }

    public List<InfoRowItem> getChildItems() {
        return mChildItems;
    }

    @Override
    public int getItemType() {
        return TYPE_PARENT;
    }
}
