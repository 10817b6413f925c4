/*
 * Shows a promo code list made of a header followed by promo code rows. TYPE_HEADER items get a
 * plain header holder and TYPE_PROMOCODE items get a data-bound row holder. onBindViewHolder
 * chooses its branch by holder class and casts the item to match, so an item's type and its class
 * must agree. The header shows how many codes are available, or an empty state with a greyed icon
 * when the list holds nothing beyond the header. Tapping a row passes its displayed code and the
 * row view to the listener; without a listener, taps are ignored.
 */
package valnevik.com.cabinet.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.HistoryData;
import valnevik.com.cabinet.ui.adapter.model.FinanceListItem;
import valnevik.com.cabinet.ui.adapter.model.PromocodeHeader;
import valnevik.com.cabinet.ui.adapter.model.PromocodeItem;
import valnevik.com.databinding.LayoutItemPromocodeBinding;
import valnevik.com.util.StringUtil;

import com.valnevik.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FinancePromocodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FinanceListItem> mPromocodeListItems;
    public OnPromocodeSelectedListener mOnPromocodeSelectedListener;

    public FinancePromocodesAdapter(List<FinanceListItem> promocodeListItems) {
        mPromocodeListItems = promocodeListItems;
    }

    @Override
    public int getItemCount() {
        return mPromocodeListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mPromocodeListItems.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on holder class means that each holder and item pairing has to come from the
        // same getItemViewType result.
        if (holder instanceof PromocodeHeaderViewHolder){
            ((PromocodeHeaderViewHolder) holder).bindHeader(((PromocodeHeader) mPromocodeListItems.get(position)).getAvailablePromocode());
        }
        if (holder instanceof PromocodeViewHolder){
            ((PromocodeViewHolder) holder).bindPromocode(((PromocodeItem) mPromocodeListItems.get(position)).getHistoryData());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){

            // promocode header view type
            case FinanceListItem.TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_promocode_header,parent,false);
                return new PromocodeHeaderViewHolder(headerView);

            // promocode item view type
            case FinanceListItem.TYPE_PROMOCODE:
                LayoutItemPromocodeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_promocode,
                        parent,
                        false);
                return new PromocodeViewHolder(binding);

            default:
                throw new IllegalArgumentException("Invalid view type is passed");
        }

    }

    public class PromocodeHeaderViewHolder extends RecyclerView.ViewHolder{

        public TextView mPromocodeView;
        public LinearLayout mEmptyView;
        public ImageView mPromocodeIcon;

        public PromocodeHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mPromocodeView = itemView.findViewById(R.id.promocode_label);
            mEmptyView = itemView.findViewById(R.id.empty_promocode_container);
            mPromocodeIcon = itemView.findViewById(R.id.promocode_icon);
        }

        public void bindHeader(int availablePromocode){
            // The check uses the adapter's own list, not availablePromocode. A size of 0 or 1
            // means there are no promo rows, so the empty state shows even when the count passed
            // in is non-zero.
            if (mPromocodeListItems.size() <= 1){
                mPromocodeView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                // mutate gives this icon its own drawable state. Without it the grey tint could
                // spread to other views that share the same drawable resource.
                Drawable drawable = mPromocodeIcon.getDrawable().mutate();
                int grayColor = ContextCompat.getColor(itemView.getContext(), R.color.warm_grey);
                DrawableCompat.setTint(drawable, grayColor);
            }else {
                // The count fills the format argument of the string, for example 3 gives the label
                // with 3 in it.
                mPromocodeView.setText(itemView.getContext().getString(R.string.available_promocode_label, availablePromocode));
            }
        }
    }

    public class PromocodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemPromocodeBinding mItemPromocodeBinding;

        public PromocodeViewHolder(LayoutItemPromocodeBinding binding) {
            super(binding.getRoot());
            mItemPromocodeBinding = binding;
        }

        public void bindPromocode(HistoryData promocodeItem){
            mItemPromocodeBinding.promoNameView.setText(promocodeItem.getPromocode());
            mItemPromocodeBinding.sumView.setText(getPromocodeSumText(promocodeItem));

            // Used codes are shown in red with a minus sign and unused ones in green with a plus
            // sign; the sign comes from getPromocodeSumText.
            int textColor = promocodeItem.isPromocodeUsed() ? R.color.red_dark : R.color.green_dark;
            mItemPromocodeBinding.sumView.setTextColor(ContextCompat.getColor(itemView.getContext(),textColor));

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            // The timestamp is in seconds. Multiplying by 1000L turns it into milliseconds as a
            // long, so 1,000 seconds becomes 1,000,000 ms, and a large seconds value does not
            // overflow even if getTimestamp returns an int.
            String createdDate = sdf.format(new Date(promocodeItem.getTimestamp() * 1000L));
            mItemPromocodeBinding.createdDateView.setText(createdDate);
            mItemPromocodeBinding.expireDateView.setText(getPromocodeLabel(promocodeItem));

            // The same holder is registered on each bind. onClick reads the code from the view, so
            // it always reports the code bound last.
            mItemPromocodeBinding.getRoot().setOnClickListener(this);
        }

        /**
         * getUsed is split on a space: part 0 is taken for a used code and part 1 for an unused
         * one, then dashes become dots. For example "a-b c-d" gives "a.b" when used and "c.d" when
         * unused. An unused code whose string has no space throws ArrayIndexOutOfBoundsException.
         */
        public final String getPromocodeLabel(HistoryData historyData){

            //Getting due date // used Date
            String usedDate = historyData.getUsed().split(" ")[historyData.isPromocodeUsed() ? 0 : 1];
            usedDate = usedDate.replaceAll("-", ".");
            //Getting promocode status text
            int stringId = historyData.isPromocodeUsed() ? R.string.used_promocode_label : R.string.not_expired_promocode_label;

            return itemView.getContext().getString(stringId, usedDate);

        }
        /**
         * The sign is chosen the same way as the colour in bindPromocode, and the formatted amount
         * fills the string's argument.
         */
        public final String getPromocodeSumText(HistoryData historyData){
            int label = historyData.isPromocodeUsed() ? R.string.label_with_minus : R.string.label_with_plus;
            return itemView.getContext().getString(label, StringUtil.splitAndReturnPrice(historyData.getAmount()));
        }

        @Override
        public void onClick(View v) {
            if (mOnPromocodeSelectedListener != null){
                // The code is read back from the displayed text rather than from the HistoryData,
                // and the tapped row is passed along with it.
                mOnPromocodeSelectedListener.onPromocodeSelected(mItemPromocodeBinding.promoNameView.getText().toString(), v);
            }
        }
    }

    public void setOnPromocodeSelectedListener(OnPromocodeSelectedListener onPromocodeSelectedListener) {
        mOnPromocodeSelectedListener = onPromocodeSelectedListener;
    }

    public interface OnPromocodeSelectedListener{
        void onPromocodeSelected(String promocode, View sharedView);
    }
}
