/*
 * Shows a referral bonus history list in a RecyclerView, with header rows for the available bonus
 * and its expiry date and entry rows for single bonus changes. Each row's type comes from the list
 * item's getItemType, where 0 means header and 1 means entry. That type picks the layout in
 * onCreateViewHolder and the view holder that binds the row. Callers supply rows through
 * setReferralData, which replaces the list, or addReferralData, which appends to it; both redraw
 * the whole list.
 */
package valnevik.com.common.ui.adapter.referral;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.common.model.referral.ReferralAction;
import valnevik.com.common.model.referral.ReferralData;
import valnevik.com.common.ui.adapter.referral.model.HistoryHeaderItem;
import valnevik.com.common.ui.adapter.referral.model.HistoryItem;
import valnevik.com.common.ui.adapter.referral.model.HistoryListItem;
import valnevik.com.databinding.LayoutItemHistoryHeaderBinding;
import valnevik.com.databinding.LayoutItemReferralHistoryBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class ReferralHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list of rows in display order; headers and entries may be mixed in any order.
     */
    public List<HistoryListItem> mHistoryListItems;

    public ReferralHistoryAdapter() {
        mHistoryListItems= new ArrayList<>();
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call; passing an empty list clears the screen.
     */
    public void setReferralData(List<HistoryListItem> historyListItems) {
        mHistoryListItems.clear();
        mHistoryListItems.addAll(historyListItems);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so passing rows already shown makes them appear twice.
     */
    public void addReferralData(List<HistoryListItem> historyListItems) {
        mHistoryListItems.addAll(historyListItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHistoryListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for HistoryHeaderItem and 1 for HistoryItem; onCreateViewHolder rejects any
        // other value.
        return mHistoryListItems.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the row's type, so each cast below holds as long as getItemType
        // and the item class agree.
        if(holder instanceof HistoryItemViewHolder) {
            ((HistoryItemViewHolder) holder).bindItem(((HistoryItem)mHistoryListItems.get(position)).getReferralData());
        }

        if(holder instanceof HistoryHeaderViewHolder) {
            ((HistoryHeaderViewHolder)holder).bindHeader(((HistoryHeaderItem)mHistoryListItems.get(position)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Values match the item types: 0 inflates the header layout and 1 the entry layout;
        // anything else throws IllegalArgumentException.
        switch (viewType) {
            case 0:
                LayoutItemHistoryHeaderBinding headerBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_history_header, parent, false);
                return new HistoryHeaderViewHolder(headerBinding);
            case 1:
                LayoutItemReferralHistoryBinding itemBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_referral_history, parent, false);
                return new HistoryItemViewHolder(itemBinding);
            default:
                throw new IllegalArgumentException("Invalid view type: " + viewType);
        }
    }

    public class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {

        public LayoutItemHistoryHeaderBinding mBinding;

        public HistoryHeaderViewHolder(LayoutItemHistoryHeaderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Fills the bonus amount and expiry date into their format strings.
         */
        public void bindHeader(HistoryHeaderItem headerItem) {
            mBinding.bonusAmountLabel.setText(itemView.getContext()
                    .getString(R.string.available_bonus, headerItem.getAmount()));
            mBinding.expireDateLabel.setText(itemView.getContext()
                    .getString(R.string.bonus_expire_fmt, headerItem.getExpireDate()));
        }
    }

    public class HistoryItemViewHolder extends RecyclerView.ViewHolder {

        public LayoutItemReferralHistoryBinding mBinding;

        public HistoryItemViewHolder(LayoutItemReferralHistoryBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Hands the whole record to the data-bound layout, then sets the amount text and colour in
         * code, so the values set here are the ones shown.
         */
        public void bindItem(ReferralData referralData) {
            mBinding.setData(referralData);
            // Negative amounts show their absolute value in the negative format and in red; for
            // example, -25 is shown as 25 in negative_label. Zero and positive amounts use
            // positive_label and green.
            if(referralData.getAmount().intValue() < 0)
            {
                mBinding.bonusAmountView.setText(itemView.getContext()
                        .getString(R.string.negative_label, Math.abs(referralData.getAmount().intValue())));
                mBinding.bonusAmountView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_dark));
            } else {
                mBinding.bonusAmountView.setText(itemView.getContext()
                        .getString(R.string.positive_label, referralData.getAmount()));
                mBinding.bonusAmountView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green_dark));
            }

            // When the action has no known label, orderNoView is left as it was.
            int actionLabel = getStringForAction(referralData.getAction());
            if(actionLabel != -1) {
                mBinding.orderNoView.setText(actionLabel);
            }
        }

        /**
         * Returns a string resource id, or -1 when neither flag is set; isNewUser is checked
         * first, so it wins when both are true.
         */
        public final int getStringForAction(ReferralAction action) {
            if(action.isNewUser()) {
                return R.string.new_user_label;
            } else if(action.isUseBonus()) {
                return R.string.use_bonus_label;
            } else {
                return -1;
            }
        }
    }
}
