/*
 * Holds an icon resource id, a label and a tag for one list row. CompanyDataParentItem extends it
 * to add child rows.
 */
package valnevik.com.cabinet.ui.adapter.model;

public class CabinetItem {

    public int mIconRes;
    public String mLabel;
    public String mTag;

    public CabinetItem(int iconRes, String label, String tag) {
        this.mIconRes = iconRes;
        this.mLabel = label;
        this.mTag = tag;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getTag() {
        return mTag;
    }
}
