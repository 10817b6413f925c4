/*
 * Renders a bonus screen list in a RecyclerView where only header items are supported.
 * getItemViewType passes each item's own type to onCreateViewHolder, which inflates the bonus
 * header layout for TYPE_HEADER and throws for anything else. onBindViewHolder then casts both the
 * holder and the item to their header types, so every item in the list must be a BonusHeader. The
 * constructor keeps the caller's list itself rather than a copy.
 */
package valnevik.com.cabinet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.BonusAccount;
import valnevik.com.cabinet.ui.adapter.model.BonusHeader;
import valnevik.com.cabinet.ui.adapter.model.FinanceListItem;

import com.valnevik.R;

import java.util.List;

public class BonusesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FinanceListItem> mBonusListItems;

    public BonusesAdapter(List<FinanceListItem> bonusListItems) {
        mBonusListItems = bonusListItems;
    }

    @Override
    public int getItemCount() {
        return mBonusListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is used as the view type, so it must match a case in
        // onCreateViewHolder.
        return mBonusListItems.get(position).getItemType();
    }

    /**
     * Both casts assume a header at this position. A different FinanceListItem subclass with
     * TYPE_HEADER would fail here with ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BonusHeaderViewHolder) holder).bindHeader(((BonusHeader) mBonusListItems.get(position)).getBonusAccount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){

            // bonus header view type
            case FinanceListItem.TYPE_HEADER:
                return new BonusHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bonus_header,parent,false));

            default:
                // Any type other than TYPE_HEADER fails here at creation, before any binding
                // happens.
                throw new IllegalArgumentException("Invalid view type is passed");
        }
    }

    public class BonusHeaderViewHolder extends RecyclerView.ViewHolder{

        public TextView mBonusView;
        public TextView mRemainingBonusView;

        public BonusHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mBonusView = itemView.findViewById(R.id.bonus_label);
            mRemainingBonusView = itemView.findViewById(R.id.remaining_bonus_label);
            ImageView bonusIcon = itemView.findViewById(R.id.bonus_icon);
        }

        /**
         * The text comes only from string resources, so every header shows the same disabled
         * message and reason whatever account is passed in.
         */
        public void bindHeader(BonusAccount bonusAccount){
            mBonusView.setText(itemView.getContext().getString(R.string.bonus_system_disable));

            mRemainingBonusView.setText(itemView.getContext().getString(R.string.bonus_system_disable_reason));
        }
    }
}
