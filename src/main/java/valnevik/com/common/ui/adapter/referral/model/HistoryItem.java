/*
 * Entry row of the referral history list that wraps one ReferralData record; its item type, 1,
 * selects the entry layout and HistoryItemViewHolder.
 */
package valnevik.com.common.ui.adapter.referral.model;

import valnevik.com.common.model.referral.ReferralData;

public class HistoryItem implements HistoryListItem {
    public ReferralData mReferralData;

    public HistoryItem(ReferralData referralData) {
        mReferralData = referralData;
    }

    public ReferralData getReferralData() {
        return mReferralData;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
