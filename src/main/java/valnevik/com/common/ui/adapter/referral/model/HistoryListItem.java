package valnevik.com.common.ui.adapter.referral.model;

/**
 * The values must match the view types that ReferralHistoryAdapter.onCreateViewHolder creates.
 */
public interface HistoryListItem {
    /**
     * @return Type of Item in history list.
     * 0 for header.
     * 1 for items.
     */
    int getItemType();
}
