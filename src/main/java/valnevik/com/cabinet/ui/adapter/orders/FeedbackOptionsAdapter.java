/*
 * Single-choice list of feedback options in which each row is a checkable button bound through
 * data binding. The position of the checked row is kept in mCheckedItem. Checking a row sends the
 * option's name to the registered listener, stores that row's position and redraws all rows so
 * only it shows as checked. setOptions replaces the list, and setOnOptionChangedListener must be
 * called before the user checks any row.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.common.model.FeedbackItem;
import valnevik.com.databinding.LayoutItemFeedbackChoiceBinding;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackOptionsAdapter extends RecyclerView.Adapter<FeedbackOptionsAdapter.FeedbackOptionViewHolder> {

    public OnOptionChangedListener mOnOptionChangedListener;

    public List<FeedbackItem> mOptions = new ArrayList<>();
    /**
     * Position of the checked option. It starts at 0, so the first row shows as checked until
     * another is picked, and setOptions does not reset it.
     */
    public int mCheckedItem;

    public class FeedbackOptionViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public LayoutItemFeedbackChoiceBinding mChoiceBinding;

        public FeedbackOptionViewHolder(LayoutItemFeedbackChoiceBinding choiceBinding) {
            super(choiceBinding.getRoot());
            mChoiceBinding = choiceBinding;
        }

        public void bindOption(FeedbackItem option) {
            mChoiceBinding.choice.setText(option.getName());
            // Removing the listener before setChecked keeps a recycled row's restored state from
            // firing onCheckedChanged and reporting a change the user never made.
            mChoiceBinding.choice.setOnCheckedChangeListener(null);
            mChoiceBinding.choice.setChecked(mCheckedItem == getAdapterPosition());
            mChoiceBinding.choice.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // NO_POSITION means the holder has no current position to index mOptions. Either that
            // case or a missing listener leads to the exception below.
            if (mOnOptionChangedListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnOptionChangedListener.onOptionChanged(mOptions.get(getAdapterPosition()).getName());
                mCheckedItem = getAdapterPosition();
                // The full redraw rebinds every row so the previously checked one becomes
                // unchecked. The listener swap in bindOption keeps that rebind from calling back
                // into this method.
                notifyDataSetChanged();
            } else {
                throw new IllegalArgumentException("Option changed listener cannot be null");
            }
        }
    }

    public interface OnOptionChangedListener {
        void onOptionChanged(String option);
    }

    public FeedbackOptionsAdapter() {
    }

    @Override
    public FeedbackOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutItemFeedbackChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_item_feedback_choice, parent, false);
        return new FeedbackOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FeedbackOptionViewHolder holder, int position) {
        holder.bindOption(mOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public void setOnOptionChangedListener(OnOptionChangedListener onOptionChangedListener) {
        mOnOptionChangedListener = onOptionChangedListener;
    }

    /**
     * Clears and then copies, so later changes to the caller's list do not reach the adapter.
     */
    public void setOptions(List<FeedbackItem> options) {
        mOptions.clear();
        mOptions.addAll(options);
        notifyDataSetChanged();
    }
}
