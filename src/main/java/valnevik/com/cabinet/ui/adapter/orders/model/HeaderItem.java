/*
 * A list entry with no data that reports only TYPE_INFO.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

public class HeaderItem implements ListItem{


    public HeaderItem() {

    }

    @Override
    public int getItemType() {
        return TYPE_INFO;
    }
}
