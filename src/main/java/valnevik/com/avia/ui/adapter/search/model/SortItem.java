/*
 * Defines the sort row contract: getItemType returns a TYPE_ constant, and TYPE_RADIO_GROUP is the
 * only one defined.
 */
package valnevik.com.avia.ui.adapter.search.model;

public interface SortItem {

    int TYPE_RADIO_GROUP = 0;

    int getItemType();
}
