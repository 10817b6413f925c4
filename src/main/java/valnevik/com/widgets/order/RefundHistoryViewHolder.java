package valnevik.com.widgets.order;

import android.view.View;
import android.widget.TextView;

import com.valnevik.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import valnevik.com.cabinet.model.orders.RefundHistory;

/**
 * One message of a refund's history (layout_history_in or layout_history_out): its text and its
 * time, last_date being the monolith's epoch seconds.
 */
public class RefundHistoryViewHolder extends BaseHistoryViewHolder<RefundHistory> {
    public TextView mMessageView;
    public TextView mDateView;

    public RefundHistoryViewHolder(View itemView) {
        super(itemView);
        mMessageView = itemView.findViewById(R.id.message);
        mDateView = itemView.findViewById(R.id.date);
    }

    public void bindMessage(RefundHistory history) {
        mMessageView.setText(history.message);
        mDateView.setText(new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(history.last_date * 1000)));
    }
}
