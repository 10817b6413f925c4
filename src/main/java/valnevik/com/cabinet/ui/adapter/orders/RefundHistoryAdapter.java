/*
 * Shows refund messages as chat-style rows. Entries with an empty customer field are view type 0
 * and use the incoming layout. All others are type 1 and use the outgoing layout, and
 * RefundHistoryViewHolder fills each row.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import valnevik.com.cabinet.model.orders.RefundHistory;
import valnevik.com.widgets.order.RefundHistoryViewHolder;

import com.valnevik.R;

public class RefundHistoryAdapter extends BaseHistoryAdapter<RefundHistory,RefundHistoryViewHolder, RefundHistory> {
    @Override
    public int getItemViewTypePosition(int position) {
        RefundHistory history= convertTo(getItem(position));
        return history.customer.isEmpty()?0:1;
    }

    @Override
    public void onBindItemViewHolderPosition(RefundHistoryViewHolder viewHolder, int position) {
        RefundHistory history= convertTo(getItem(position));
        viewHolder.bindMessage(history);

    }

    @Override
    public RefundHistoryViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        view=LayoutInflater.from(parent.getContext())
                .inflate(viewType==0?R.layout.layout_history_in:R.layout.layout_history_out,parent,false);
        return new RefundHistoryViewHolder(view);
    }

    @Override
    public RefundHistory convertTo(RefundHistory o) {
        return o;
    }
}
