/*
 * Wraps one transaction entry for a list and keeps a selection flag beside it. The data is fixed
 * at construction; the flag starts false and changes only through setSelected.
 */
package valnevik.com.cabinet.ui.adapter.corporate.model;

import valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse;

/**
 * Transaction row in the credit-pay list (view type 2); it remembers whether its checkbox is ticked.
 */
public class CreditPayTransactionListItem implements CreditPayTransactionItem {

    /**
     * Every instance reports this same type from getItemType.
     */
    public static final int TYPE_TRANSACTION = 2;

    private final CreditPayTransactionsResponse.Data mData;
    private boolean mSelected;

    public CreditPayTransactionListItem(CreditPayTransactionsResponse.Data data) {
        this.mData = data;
    }

    public CreditPayTransactionsResponse.Data getData() {
        return mData;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public int getItemType() {
        return TYPE_TRANSACTION;
    }
}
