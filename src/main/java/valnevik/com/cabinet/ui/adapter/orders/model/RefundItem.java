/*
 * Holds a single Refund as a list entry that reports TYPE_REFUND; the getter returns the same
 * object that was passed in.
 */
package valnevik.com.cabinet.ui.adapter.orders.model;

import valnevik.com.cabinet.model.orders.Refund;

public class RefundItem implements ListItem {

    public Refund mRefund;

    public RefundItem(Refund refund) {
        mRefund = refund;
    }

    public Refund getRefund() {
        return mRefund;
    }

    @Override
    public int getItemType() {
        return TYPE_REFUND;
    }
}
