/*
 * Header row of the referral history list, holding the bonus amount and expiry date shown by the
 * header view holder; its item type, 0, selects the header layout.
 */
package valnevik.com.common.ui.adapter.referral.model;

public class HistoryHeaderItem implements HistoryListItem {

    public int mAmount;
    public String mExpireDate;

    public HistoryHeaderItem(int amount, String expireDate) {
        mAmount = amount;
        mExpireDate = expireDate;
    }

    public int getAmount() {
        return mAmount;
    }

    public String getExpireDate() {
        return mExpireDate;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
