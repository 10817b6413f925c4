/*
 * Shows transaction rows bound from TransactionsResponseData through the layout's binding
 * variable. setItems replaces the list and addItems appends to it, and both rebind every row. A
 * row tap resolves the transaction at the holder's current position and passes its order id to
 * OnTransactionClickListener, except for rows whose order id is "0", which ignore taps.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.response.corporate.TransactionsResponseData;
import valnevik.com.databinding.LayoutItemTransactionBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {
    public OnTransactionClickListener mOnTransactionClickListener;
    /**
     * Grows through addItems and is reset by setItems; adapter positions index it directly.
     */
    public List<TransactionsResponseData> mTransactionsResponseData = new ArrayList();

    public interface OnTransactionClickListener {
        void onTransactionClicked(String orderId);
    }

    public void setOnTransactionClickListener(OnTransactionClickListener transactionClickListener) {
        this.mOnTransactionClickListener = transactionClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<TransactionsResponseData> list = this.mTransactionsResponseData;
        return list == null ? 0 : list.size();
    }

    /**
     * Clears first, so afterwards the list holds only the given transactions.
     */
    public void setItems(List<TransactionsResponseData> transactions) {
        this.mTransactionsResponseData.clear();
        this.mTransactionsResponseData.addAll(transactions);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without checking for duplicates; for example, 20 shown plus
     * 20 added gives 40 rows, and a repeated transaction appears twice. The full notify rebinds
     * all of them.
     */
    public void addItems(List<TransactionsResponseData> transactions) {
        this.mTransactionsResponseData.addAll(transactions);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutItemTransactionBinding transactionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_transaction, parent, false);
        return new TransactionViewHolder(transactionBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.bindData(this.mTransactionsResponseData.get(position));
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LayoutItemTransactionBinding mBinding;

        public TransactionViewHolder(LayoutItemTransactionBinding transactionBinding) {
            super(transactionBinding.getRoot());
            this.mBinding = transactionBinding;
        }

        public void bindData(TransactionsResponseData transaction) {
            this.mBinding.setTransaction(transaction);
            this.mBinding.getRoot().setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Throws on the first tap when no listener was set, before the position is checked.
            if (TransactionsAdapter.this.mOnTransactionClickListener == null) {
                throw new IllegalStateException("TransactionClickListener cannot be null");
            }
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // A row whose order id is the string "0" is not forwarded to the listener. Calling
            // equals on the id requires the id to be non-null.
            if (TransactionsAdapter.this.mTransactionsResponseData.get(getAdapterPosition()).getOrderId().equals("0")) {
                return;
            }
            TransactionsAdapter.this.mOnTransactionClickListener.onTransactionClicked(TransactionsAdapter.this.mTransactionsResponseData.get(getAdapterPosition()).getOrderId());
        }
    }
}
