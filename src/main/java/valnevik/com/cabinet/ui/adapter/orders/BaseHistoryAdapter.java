/*
 * Generic RecyclerView adapter base that stores items in mList and forwards the view type, create
 * and bind callbacks to abstract hooks that a subclass fills in. T is the stored item type, VH the
 * holder type and VT the type that convertTo produces.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.order.BaseHistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHistoryAdapter<T, VH extends BaseHistoryViewHolder, VT> extends RecyclerView.Adapter<VH> {

    public List<T> mList = new ArrayList<>();

    public abstract int getItemViewTypePosition(int position);
    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindItemViewHolderPosition(VH holder, int holderPosition);
    public abstract VT convertTo(T item);

    public T getItem(int position) {
        // Checks bounds here so that an out-of-range position fails with a message giving both the
        // position and the list size.
        if (position < 0 || position >= mList.size()) {
            throw new IndexOutOfBoundsException("You are trying to get item at position: " + position
                    + " but list size is: " + mList.size());
        }
        return mList.get(position);
    }

    public void setItems(List<T> items) {
        // Appends rather than replaces, so a call with 3 items followed by a call with 2 shows 5
        // rows. Every row is then redrawn.
        mList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewTypePosition(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindItemViewHolderPosition(holder, position);
    }
}
