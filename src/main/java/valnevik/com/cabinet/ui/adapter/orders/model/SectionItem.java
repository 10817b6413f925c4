package valnevik.com.cabinet.ui.adapter.orders.model;

/**
 * Section title row in the order details (view type 5).
 */
public class SectionItem implements ListItem {

    public static final int TYPE_SECTION = 5;

    private final String mTitle;

    public SectionItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getItemType() {
        return TYPE_SECTION;
    }
}
