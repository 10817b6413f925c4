package valnevik.com.widgets.order;

import android.view.View;
import android.widget.TextView;

import com.valnevik.R;

import valnevik.com.cabinet.model.orders.ExchangeHistory;

/**
 * One message of an exchange's history (layout_history_in or layout_history_out): its text and the
 * date the server gives with it.
 */
public class ExchangeHistoryViewHolder extends BaseHistoryViewHolder<ExchangeHistory> {
    public TextView mMessageView;
    public TextView mDateView;

    public ExchangeHistoryViewHolder(View itemView) {
        super(itemView);
        mMessageView = itemView.findViewById(R.id.message);
        mDateView = itemView.findViewById(R.id.date);
    }

    public void bindMessage(ExchangeHistory history) {
        mMessageView.setText(history.getMessage());
        mDateView.setText(history.getLastDate());
    }
}
