/*
 * Feeds a RecyclerView with one flat list that mixes header rows and transaction rows, and
 * inflates a different data-bound layout for each based on the item's own type. A single
 * multi-selection flag is read through getMode whenever a row binds. It decides whether headers
 * show the open or close icon and whether transaction rows show a checkbox or an invoice link. The
 * two mode-switch methods flip this flag and rebind every row. Checkbox changes write the selected
 * flag back into the list item, so getSelectedItemCount and getSelectedOrderIds read selection
 * from the data, not from the views. User actions reach the screen only through
 * TransactionClickListener, which must be set before any click.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.ui.adapter.corporate.model.CreditPayTransactionHeaderItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CreditPayTransactionItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CreditPayTransactionListItem;
import valnevik.com.databinding.LayoutItemCreditPayTransactionBinding;
import valnevik.com.databinding.LayoutItemCreditPayTransactionHeaderBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class CreditPayTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public TransactionClickListener mClickListener;
    /**
     * Holds header and transaction items in display order, and an adapter position indexes this
     * list directly. The casts in the bind and selection code depend on each entry's getItemType
     * matching its class.
     */
    public List<CreditPayTransactionItem> mCreditPayTransactionItems = new ArrayList();
    /**
     * Both view holders read this through getMode at bind time, so changing it without a notify
     * leaves visible rows in the old mode.
     */
    public boolean mIsMultiSelectionMode;

    public interface TransactionClickListener {
        void onGetInvoiceLabelClicked(String orderId);

        void onItemChecked(int selectedCount);

        void onMultipleInvoiceButtonClicked(String tag, String title, int mode);

        void onOrderIdLabelClicked(String orderId);
    }

    public CreditPayTransactionsAdapter(boolean isMultiSelectionMode) {
        this.mIsMultiSelectionMode = isMultiSelectionMode;
    }

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's list,
     * so later edits to that list show only after another call. The full notify rebinds every row.
     */
    public void setCreditPayTransactionItems(List<CreditPayTransactionItem> creditPayTransactionItems) {
        this.mCreditPayTransactionItems.clear();
        this.mCreditPayTransactionItems.addAll(creditPayTransactionItems);
        notifyDataSetChanged();
    }

    public void setClickListener(TransactionClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Each mode switch rebinds all rows, which swaps every header icon and toggles the checkbox or
     * invoice link on every transaction row. Selected flags stored on items are kept.
     */
    public void changeToSingleSelectionMode() {
        this.mIsMultiSelectionMode = false;
        notifyDataSetChanged();
    }

    public void changeToMultipleSelectionMode() {
        this.mIsMultiSelectionMode = true;
        notifyDataSetChanged();
    }

    /** Returns 1 in multiple selection mode, 0 otherwise. */
    public int getMode() {
        return this.mIsMultiSelectionMode ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The value must be TYPE_HEADER or TYPE_TRANSACTION, because any other type makes
        // onCreateViewHolder throw.
        return this.mCreditPayTransactionItems.get(position).getItemType();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case CreditPayTransactionItem.TYPE_HEADER:
                LayoutItemCreditPayTransactionHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_credit_pay_transaction_header, parent, false);
                return new CreditPayTransactionHeaderViewHolder(headerBinding);
            case CreditPayTransactionListItem.TYPE_TRANSACTION:
                LayoutItemCreditPayTransactionBinding transactionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_credit_pay_transaction, parent, false);
                return new CreditPayTransactionItemViewHolder(transactionBinding);
            default:
                throw new IllegalStateException("Invalid view type is passed " + viewType);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by the view type when it was created, picks which item cast
        // runs, and the two checks never both match.
        if (holder instanceof CreditPayTransactionHeaderViewHolder) {
            onBindHeader(holder, position);
        }
        if (holder instanceof CreditPayTransactionItemViewHolder) {
            onBindItem(holder, position);
        }
    }

    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        CreditPayTransactionListItem item = (CreditPayTransactionListItem) this.mCreditPayTransactionItems.get(position);
        ((CreditPayTransactionItemViewHolder) holder).bindTransaction(item);
    }

    public final void onBindHeader(RecyclerView.ViewHolder holder, int position) {
        CreditPayTransactionHeaderItem headerItem = (CreditPayTransactionHeaderItem) this.mCreditPayTransactionItems.get(position);
        ((CreditPayTransactionHeaderViewHolder) holder).bindHeader(headerItem);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mCreditPayTransactionItems.size();
    }

    /**
     * Counts only transaction items, so headers never add to the total; for example, two headers
     * and three rows with one checked give 1.
     */
    public final int getSelectedItemCount() {
        int result = 0;
        for (CreditPayTransactionItem item : this.mCreditPayTransactionItems) {
            if ((item instanceof CreditPayTransactionListItem) && ((CreditPayTransactionListItem) item).isSelected()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Joins the order ids of checked rows in list order with commas; for example, checked rows
     * with ids 17 and 42 give "17,42", and with nothing checked no ids are joined.
     */
    public String getSelectedOrderIds() {
        List<String> selectedOrderIds = new ArrayList<>();
        for (CreditPayTransactionItem item : this.mCreditPayTransactionItems) {
            if ((item instanceof CreditPayTransactionListItem) && ((CreditPayTransactionListItem) item).isSelected()) {
                selectedOrderIds.add(((CreditPayTransactionListItem) item).getData().getOrderId());
            }
        }
        return TextUtils.join(",", selectedOrderIds);
    }

    public class CreditPayTransactionHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CreditPayTransactionHeaderItem mHeaderItem;
        public LayoutItemCreditPayTransactionHeaderBinding mHeaderBinding;

        public CreditPayTransactionHeaderViewHolder(LayoutItemCreditPayTransactionHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.mHeaderBinding = headerBinding;
        }

        public void bindHeader(CreditPayTransactionHeaderItem headerItem) {
            this.mHeaderItem = headerItem;
            // Single mode shows ic_download_bill and multiple mode shows the close variant, so
            // after every rebind the icon reflects the adapter flag.
            Drawable drawable = ContextCompat.getDrawable(this.itemView.getContext(), CreditPayTransactionsAdapter.this.getMode() == 0 ? R.drawable.ic_download_bill : R.drawable.ic_download_bill_close);
            this.mHeaderBinding.selectMultipleButton.setImageDrawable(drawable);
            this.mHeaderBinding.headerLabel.setText(headerItem.getTitle());
            this.mHeaderBinding.selectMultipleButton.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Passes the opposite of the current mode to the listener and swaps the icon to match,
            // but leaves the adapter flag unchanged. Rows change mode only when
            // changeToSingleSelectionMode or changeToMultipleSelectionMode is called.
            int mode = CreditPayTransactionsAdapter.this.getMode() == 1 ? 0 : 1;
            Drawable drawable = ContextCompat.getDrawable(this.itemView.getContext(), CreditPayTransactionsAdapter.this.getMode() == 1 ? R.drawable.ic_download_bill : R.drawable.ic_download_bill_close);
            this.mHeaderBinding.selectMultipleButton.setImageDrawable(drawable);
            // Needs mClickListener to be set; the header's tag and title go out unchanged together
            // with the new mode.
            CreditPayTransactionsAdapter.this.mClickListener.onMultipleInvoiceButtonClicked(this.mHeaderItem.getTag(), this.mHeaderItem.getTitle(), mode);
        }
    }

    public class CreditPayTransactionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public LayoutItemCreditPayTransactionBinding mTransactionBinding;

        public CreditPayTransactionItemViewHolder(LayoutItemCreditPayTransactionBinding transactionBinding) {
            super(transactionBinding.getRoot());
            this.mTransactionBinding = transactionBinding;
        }

        public void bindTransaction(CreditPayTransactionListItem transactionListItem) {
            // The OR keeps the other flags and leaves the flag set only once when a recycled view
            // is bound again.
            this.mTransactionBinding.orderNoView.setPaintFlags(this.mTransactionBinding.orderNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            this.mTransactionBinding.getInvoiceView.setPaintFlags(this.mTransactionBinding.getInvoiceView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Multiple mode hides the invoice link and shows the checkbox; single mode does the
            // reverse.
            this.mTransactionBinding.getInvoiceView.setVisibility(CreditPayTransactionsAdapter.this.getMode() == 1 ? View.GONE : View.VISIBLE);
            this.mTransactionBinding.checkboxContainer.setVisibility(CreditPayTransactionsAdapter.this.getMode() == 1 ? View.VISIBLE : View.GONE);
            // Detaching the listener before restoring the checked state keeps setChecked on a
            // recycled view from firing onCheckedChanged, which would otherwise send a count to
            // the listener that the user never triggered.
            this.mTransactionBinding.checkbox.setOnCheckedChangeListener(null);
            this.mTransactionBinding.checkbox.setChecked(transactionListItem.isSelected());
            this.mTransactionBinding.orderNoView.setOnClickListener(this);
            this.mTransactionBinding.getInvoiceView.setOnClickListener(this);
            this.mTransactionBinding.setTransaction(transactionListItem.getData());
            // Reattached only after the state is restored, so only later user taps reach
            // onCheckedChanged.
            this.mTransactionBinding.checkbox.setOnCheckedChangeListener(this);
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A holder that is being removed or not yet laid out has no position, so the change is
            // dropped instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            ((CreditPayTransactionListItem) CreditPayTransactionsAdapter.this.mCreditPayTransactionItems.get(getAdapterPosition())).setSelected(isChecked);
            CreditPayTransactionsAdapter.this.mClickListener.onItemChecked(CreditPayTransactionsAdapter.this.getSelectedItemCount());
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Both labels pass the clicked view's tag, cast to String, to the listener as the
            // order id, so the tag must be a String.
            switch (v.getId()) {
                case R.id.get_invoice_view:
                    CreditPayTransactionsAdapter.this.mClickListener.onGetInvoiceLabelClicked((String) v.getTag());
                    return;
                case R.id.order_no_view:
                    CreditPayTransactionsAdapter.this.mClickListener.onOrderIdLabelClicked((String) v.getTag());
                    return;
                default:
                    return;
            }
        }
    }
}
