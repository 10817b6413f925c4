/*
 * Lists bonus transactions and reports taps on those that carry an order id, reusing the listener
 * type declared by TransactionsAdapter. The list is filled either by setBonusTransactions, which
 * replaces everything, or by addBonusTransactions, which appends for further loads. On a tap, the
 * holder looks up its transaction by its current adapter position rather than keeping it from bind
 * time.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.corporate.BonusTransaction;
import valnevik.com.databinding.LayoutItemBonusTransactionBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class BonusTransactionsAdapter extends RecyclerView.Adapter<BonusTransactionsAdapter.BonusTransactionViewHolder> {

    public List<BonusTransaction> mBonusTransactions = new ArrayList<>();

    public TransactionsAdapter.OnTransactionClickListener mOnTransactionClickListener;

    /**
     * Appends without clearing: loading 20 transactions and then 20 more gives 40 rows. It redraws
     * every row rather than notifying only the inserted range.
     */
    public void addBonusTransactions(List<BonusTransaction> bonusTransactions) {
        mBonusTransactions.addAll(bonusTransactions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the list field is null.
        return mBonusTransactions != null ? mBonusTransactions.size() : 0;
    }

    public void setBonusTransactions(List<BonusTransaction> bonusTransactions) {
        mBonusTransactions.clear();
        mBonusTransactions.addAll(bonusTransactions);
        notifyDataSetChanged();
    }

    public void setOnTransactionClickListener(TransactionsAdapter.OnTransactionClickListener onTransactionClickListener) {
        mOnTransactionClickListener = onTransactionClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BonusTransactionViewHolder holder, int position) {
        holder.bindBonusTransaction(mBonusTransactions.get(position));
    }

    @NonNull
    @Override
    public BonusTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BonusTransactionViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_bonus_transaction,
                        parent,
                        false
                )
        );
    }

    public class BonusTransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemBonusTransactionBinding mBinding;

        public BonusTransactionViewHolder(LayoutItemBonusTransactionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindBonusTransaction(BonusTransaction bonusTransaction) {
            mBinding.setTransaction(bonusTransaction);
            // Re-attaches itself as the click listener on each bind; because the holder is always
            // the same listener, repeating this has no further effect.
            mBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the row is being removed or the data is mid-change.
            // Transactions without an order id are not clickable, so no callback fires for them.
            if (getAdapterPosition() == RecyclerView.NO_POSITION
                    || mBonusTransactions.get(getAdapterPosition()).getOrderId() == null) {
                return;
            }

            // The listener must be set before rows can be tapped, since no null check guards this
            // call.
            mOnTransactionClickListener.onTransactionClicked(mBonusTransactions.get(getAdapterPosition()).getOrderId());
        }
    }
}
