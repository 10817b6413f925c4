/*
 * Single-method callback that receives a SimpleListItem when an item is selected.
 */
package valnevik.com.listeners;

import valnevik.com.common.model.SimpleListItem;

public interface ItemSelectedListener {
    void onItemSelected(SimpleListItem item);
}
