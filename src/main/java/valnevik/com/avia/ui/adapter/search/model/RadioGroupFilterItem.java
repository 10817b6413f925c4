/*
 * Holds a radio-group filter row whose only data is a default type tag. No constructor sets it, so
 * it is assigned through the public field.
 */
package valnevik.com.avia.ui.adapter.search.model;

public class RadioGroupFilterItem implements FilterItem {

    public String mDefaultTypeTag;

    public String getDefaultTypeTag() {
        return mDefaultTypeTag;
    }

    @Override
    public int getType() {
        return TYPE_RADIOGROUP;
    }
}
