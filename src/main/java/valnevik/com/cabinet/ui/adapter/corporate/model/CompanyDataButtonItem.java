/*
 * Company data row that always reports the button type, 0.
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

public class CompanyDataButtonItem implements CompanyDataItem {

    @Override
    public int getItemType() {
        return TYPE_BUTTON;
    }
}
