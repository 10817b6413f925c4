/*
 * Row type contract for company data lists, with two type ids, button (0) and parent (1).
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

public interface CompanyDataItem {

    int TYPE_BUTTON = 0;
    int TYPE_PARENT = 1;

    int getItemType();
}
