/*
 * Shows the cabinet menu entries and turns taps into calls on a listener. Each bound row gets the
 * item's icon and label, stores the item's tag string on the row view and registers its holder as
 * the click handler. onClick reads that tag back and dispatches on its value to one of seven
 * listener methods. setItemClickListener must be called before the first tap, because onClick
 * calls the listener without a null check. A tag outside the seven known strings falls through
 * with no call.
 */
package valnevik.com.cabinet.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.ui.adapter.model.CabinetItem;
import valnevik.com.databinding.LayoutCabinetItemBinding;

import com.valnevik.R;

import java.util.List;

public class CabinetAdapter extends RecyclerView.Adapter<CabinetAdapter.CabinetViewHolder> {

    public List<CabinetItem> mCabinetItems;
    public OnCabinetItemClickListener mItemClickListener;

    public CabinetAdapter(List<CabinetItem> cabinetItems) {
        mCabinetItems = cabinetItems;
    }

    @Override
    public int getItemCount() {
        return mCabinetItems.size();
    }

    public void setItemClickListener(OnCabinetItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public CabinetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        LayoutCabinetItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_cabinet_item,
                parent,
                false);
        return new CabinetViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CabinetViewHolder holder, int position) {
        holder.bindItem(mCabinetItems.get(position));
    }

    public class CabinetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutCabinetItemBinding mCabinetItemBinding;

        public CabinetViewHolder(LayoutCabinetItemBinding cabinetItemBinding) {
            super(cabinetItemBinding.getRoot());
            mCabinetItemBinding = cabinetItemBinding;
        }

        public void bindItem(CabinetItem cabinetItem){
            // getIconRes must be a drawable resource id; it is resolved against the row's context
            // so the current theme applies.
            mCabinetItemBinding.itemIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), cabinetItem.getIconRes()));
            mCabinetItemBinding.itemLabel.setText(cabinetItem.getLabel());

            // The tag lets onClick know which entry was tapped without keeping the item. It is
            // rewritten on every bind, so a recycled row dispatches its current entry.
            itemView.setTag(cabinetItem.getTag());
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag must be a non-null String: the cast fails on other types, and a switch on a
            // null String throws NullPointerException.
            String tag = (String) v.getTag();
            switch (tag){
                // Each case string must equal the tag set on the matching CabinetItem, for example
                // "my_cards" leads to onCardsClicked.
                case "bonuses":
                    mItemClickListener.onBonusesClicked();
                    break;
                case "finances":
                    mItemClickListener.onFinancesClicked();
                    break;
                case "my_cards":
                    mItemClickListener.onCardsClicked();
                    break;
                case "my_passengers":
                    mItemClickListener.onPassengersClicked();
                    break;
                case "my_orders":
                    mItemClickListener.onOrdersClicked();
                    break;
                case "settings":
                    mItemClickListener.onSettingsClicked();
                    break;
                case "feedback":
                    mItemClickListener.onFeedbackClicked();
                    break;
            }
        }
    }

    /**
     * One callback per menu entry; the implementer decides what each tap opens.
     */
    public interface OnCabinetItemClickListener{
        void onBonusesClicked();
        void onFinancesClicked();
        void onCardsClicked();
        void onPassengersClicked();
        void onOrdersClicked();
        void onSettingsClicked();
        void onFeedbackClicked();
    }
}
