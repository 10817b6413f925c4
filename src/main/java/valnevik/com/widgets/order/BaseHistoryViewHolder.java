/*
 * Abstract RecyclerView view holder that only passes its item view to the superclass.
 */
package valnevik.com.widgets.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHistoryViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseHistoryViewHolder(View itemView) {
        super(itemView);
    }
}
