/*
 * Shows exchange history messages in two layouts. The view type comes from each item's customer
 * field, and each holder is bound with the item at its position from the base list filled through
 * setItems.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import valnevik.com.cabinet.model.orders.ExchangeHistory;
import valnevik.com.widgets.order.ExchangeHistoryViewHolder;

import com.valnevik.R;

public class ExchangeHistoryAdapter extends BaseHistoryAdapter<ExchangeHistory, ExchangeHistoryViewHolder, ExchangeHistory> {

    @Override
    public int getItemViewTypePosition(int position) {
        // messages with a customer are outgoing (1), the rest incoming (0)
        ExchangeHistory item = getItem(position);
        convertTo(item);
        // getCustomer() must not return null, because isEmpty is called on it directly.
        if (!item.getCustomer().isEmpty()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public ExchangeHistoryViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.layout_history_in;
        // Any nonzero type gets layout_history_out, so only type 0 uses the incoming layout.
        if (viewType != 0) {
            layout = R.layout.layout_history_out;
        }
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ExchangeHistoryViewHolder(view);
    }

    @Override
    public void onBindItemViewHolderPosition(ExchangeHistoryViewHolder holder, int holderPosition) {
        ExchangeHistory item = getItem(holderPosition);
        convertTo(item);
        holder.bindMessage(item);
    }

    /**
     * Identity conversion, since T and VT are both ExchangeHistory.
     */
    public ExchangeHistory convertTo(ExchangeHistory item) {
        return item;
    }
}
