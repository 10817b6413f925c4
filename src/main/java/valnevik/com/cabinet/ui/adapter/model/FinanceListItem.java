package valnevik.com.cabinet.ui.adapter.model;

/**
 * Finance rows report one of these as their view type; TYPE_HEADER is 1 and TYPE_PROMOCODE is 3.
 */
public interface FinanceListItem {

    int TYPE_HEADER = 1;
    int TYPE_PROMOCODE = 3;

    int getItemType();
}
