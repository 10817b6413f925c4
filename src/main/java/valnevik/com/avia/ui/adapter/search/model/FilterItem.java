/*
 * Defines the filter row contract: getType returns one of the four TYPE_ constants below.
 */
package valnevik.com.avia.ui.adapter.search.model;

public interface FilterItem {
    int TYPE_SLIDER = 0;
    int TYPE_CHECKBOX = 1;
    int TYPE_RADIOGROUP = 2;
    int TYPE_PRICE_RANGE = 3;

    int getType();
}
