package valnevik.com.cabinet.ui.adapter.model;

/**
 * Holds a count of available promocodes. It reports TYPE_HEADER, the same view type as
 * BonusHeader.
 */
public class PromocodeHeader implements FinanceListItem {

    public int mAvailablePromocode;

    public PromocodeHeader(int availablePromocode) {
        this.mAvailablePromocode = availablePromocode;
    }

    public int getAvailablePromocode() {
        return mAvailablePromocode;
    }

    @Override
    public int getItemType() {
        return TYPE_HEADER;
    }
}
