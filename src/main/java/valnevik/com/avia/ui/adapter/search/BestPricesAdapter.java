/*
 * Shows best-price entries in a RecyclerView, one data-bound row per entry, and reports row taps
 * to a listener. setBestPriceData replaces the adapter's own list and redraws all rows.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the entry at that position
 * to the holder, which fills the binding and picks a direction icon. setClickedListener must be
 * called before any row is tapped, since a tap with no listener throws.
 */
package valnevik.com.avia.ui.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.search.BestPriceData;
import valnevik.com.databinding.LayoutItemBestPriceBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class BestPricesAdapter extends RecyclerView.Adapter<BestPricesAdapter.BestPriceViewHolder> {

    public List<BestPriceData> mBestPriceData = new ArrayList<>();
    public BestPriceClickedListener mClickedListener;

    @Override
    public int getItemCount() {
        return mBestPriceData.size();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes to the argument don't show until this is called again; a null argument fails
     * inside addAll.
     */
    public void setBestPriceData(List<BestPriceData> bestPriceData) {
        mBestPriceData.clear();
        mBestPriceData.addAll(bestPriceData);
        notifyDataSetChanged();
    }

    public void setClickedListener(BestPriceClickedListener clickedListener) {
        mClickedListener = clickedListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BestPriceViewHolder holder, int position) {
        BestPriceData data = mBestPriceData.get(position);
        holder.bindBestPrice(data);
    }

    @NonNull
    @Override
    public BestPriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LayoutItemBestPriceBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.layout_item_best_price, parent, false);
        return new BestPriceViewHolder(binding);
    }

    public class BestPriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemBestPriceBinding mBestPriceBinding;

        public BestPriceViewHolder(@NonNull LayoutItemBestPriceBinding bestPriceBinding) {
            super(bestPriceBinding.getRoot());
            mBestPriceBinding = bestPriceBinding;
        }

        public void bindBestPrice(BestPriceData data) {
            mBestPriceBinding.setBestPrice(data);
            // A return timestamp of 0 is treated as a one-way trip and selects the one-way icon;
            // any other value selects the round-trip icon.
            int iconRes = data.getToDateTimeStamp() == 0 ? R.drawable.ic_one_way_big :
                    R.drawable.ic_roundtrip_big;
            mBestPriceBinding.directionView.setImageDrawable(
                    ContextCompat.getDrawable(itemView.getContext(), iconRes));
            // The holder itself handles the click and looks up the entry by its adapter position
            // at tap time, so it never keeps a reference to the entry it bound.
            mBestPriceBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickedListener == null) {
                throw new IllegalStateException("Clicked listener cannot be null");
            }

            // NO_POSITION comes back while the row is out of step with the data, e.g. after
            // setBestPriceData but before the next layout; the tap is ignored then.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mClickedListener.onBestPriceClicked(mBestPriceData.get(position));
        }
    }

    public interface BestPriceClickedListener {
        void onBestPriceClicked(BestPriceData bestPriceData);
    }
}
