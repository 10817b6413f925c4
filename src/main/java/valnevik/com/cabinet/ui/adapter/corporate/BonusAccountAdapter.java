/*
 * Shows bonus accounts in a single-type list with no click handling. setBonusAccountItems replaces
 * the whole list and redraws it. Each bind sets the title from a string resource and passes the
 * bonus type into the data-binding layout, whose expressions decide how that type is displayed.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.ui.adapter.corporate.model.BonusAccountItem;
import valnevik.com.databinding.LayoutItemBonusAccountBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class BonusAccountAdapter extends RecyclerView.Adapter<BonusAccountAdapter.BonusAccountViewHolder> {

    /**
     * Entries are copied into this list on each set, so the caller's list is not kept; an empty
     * input clears the rows.
     */
    public List<BonusAccountItem> mBonusAccountItems = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mBonusAccountItems.size();
    }

    public void setBonusAccountItems(List<BonusAccountItem> bonusAccountItems) {
        mBonusAccountItems.clear();
        mBonusAccountItems.addAll(bonusAccountItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BonusAccountAdapter.BonusAccountViewHolder holder, int position) {
        holder.bindItem(mBonusAccountItems.get(position));
    }

    @NonNull
    @Override
    public BonusAccountAdapter.BonusAccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BonusAccountViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_bonus_account,
                        parent,
                        false)
        );
    }

    public class BonusAccountViewHolder extends RecyclerView.ViewHolder {

        public LayoutItemBonusAccountBinding mBinding;

        public BonusAccountViewHolder(LayoutItemBonusAccountBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindItem(BonusAccountItem item) {
            // The title is a string resource id, passed to the setText(int) overload.
            mBinding.bonusAccountTitle.setText(item.getTitleRes());
            // Sets a layout variable; the rendering of the bonus comes from the layout's binding
            // expressions, not from Java code.
            mBinding.setBonus(item.getBonusType());
        }
    }
}
