/*
 * Shows fare families as expandable rows. Each row's header carries a radio button and a highlight
 * for the chosen fare, and its expandable body lists the fare's description lines with one icon
 * per line. The selection is held as a fare id in mSelectedItemId, set by setSelectedItemIndex or
 * by a header tap, and every bind compares the row's id to it. Each view holder registers its
 * expansion layout with one ExpansionLayoutCollection shared by the whole adapter. Header taps and
 * taps on the conditions view go to the OnFareClickedListener, which must be set before any tap.
 */
package valnevik.com.avia.ui.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.booking.farefamilies.FareFamilyData;
import valnevik.com.avia.model.booking.farefamilies.FareFamilyDescription;
import valnevik.com.databinding.LayoutItemFareFamilyBinding;
import valnevik.com.databinding.LayoutItemFareFamilyDescriptionBinding;
import valnevik.com.util.ViewUtils;
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class FareFamiliesAdapter extends RecyclerView.Adapter<FareFamiliesAdapter.FareFamilyViewHolder> {

    public List<FareFamilyData> mFareFamilyData = new ArrayList<>();
    public OnFareClickedListener mOnFareClickedListener;
    public ExpansionLayoutCollection mExpansionLayoutCollection;
    /**
     * Holds the id of the selected fare rather than its index. A data reload that keeps the same
     * id therefore keeps that row highlighted. The value stays "0" until a selection is made.
     */
    public String mSelectedItemId = "0";

    public FareFamiliesAdapter() {
        mExpansionLayoutCollection = new ExpansionLayoutCollection();
        mExpansionLayoutCollection.openOnlyOne(false);
    }

    @Override
    public int getItemCount() {
        return mFareFamilyData.size();
    }

    public void setFareFamilyData(List<FareFamilyData> fareFamilyData) {
        mFareFamilyData.clear();
        mFareFamilyData.addAll(fareFamilyData);
        notifyDataSetChanged();
    }

    public void setOnFareClickedListener(OnFareClickedListener onFareClickedListener) {
        mOnFareClickedListener = onFareClickedListener;
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        // Indexes at or beyond the list size are ignored, e.g. with 3 fares, index 3 leaves the
        // selection unchanged, and a negative index throws from get. Rows already on screen pick
        // up the new id at their next bind.
        if (selectedItemIndex < mFareFamilyData.size()) {
            mSelectedItemId = mFareFamilyData.get(selectedItemIndex).getId();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FareFamilyViewHolder holder, int position) {
        FareFamilyData fareFamilyData = mFareFamilyData.get(position);
        holder.bindFareFamily(fareFamilyData);
    }

    @NonNull
    @Override
    public FareFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LayoutItemFareFamilyBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.layout_item_fare_family, parent, false);
        return new FareFamilyViewHolder(binding);
    }

    public interface OnFareClickedListener {
        /**
         * isLastItem is true when the tapped row is the final one, e.g. position 3 of 4 fares.
         */
        void onFareClicked(FareFamilyData fareFamilyData, boolean isLastItem);

        void onFareConditionsClicked(String fareFamilyDataId);
    }

    public class FareFamilyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemFareFamilyBinding mLayoutItemFareFamilyBinding;

        public FareFamilyViewHolder(@NonNull LayoutItemFareFamilyBinding binding) {
            super(binding.getRoot());
            mLayoutItemFareFamilyBinding = binding;
            // Registration happens once per holder at creation, not on every bind. The collection
            // gains one layout for each holder RecyclerView creates and keeps it through
            // recycling.
            mExpansionLayoutCollection.add(mLayoutItemFareFamilyBinding.expansionLayout);
        }

        public void bindFareFamily(FareFamilyData fareFamilyData) {
            mLayoutItemFareFamilyBinding.setData(fareFamilyData);
            final LayoutItemFareFamilyBinding itemBinding = mLayoutItemFareFamilyBinding;
            // The header, indicator and expansion layout are linked again on each bind, because a
            // recycled holder may last have shown another fare.
            itemBinding.headerContainer
                    .setExpansionHeaderIndicator(itemBinding.headerIndicator);
            itemBinding.headerContainer
                    .setExpansionLayout(itemBinding.expansionLayout);

            List<FareFamilyDescription> fareFamilyDescriptionList = fareFamilyData
                    .getDescriptions();
            // Description rows are inflated on every bind. A recycled holder drops the rows it
            // already has.
            mLayoutItemFareFamilyBinding.familyTypesContainer.removeAllViews();
            if (mLayoutItemFareFamilyBinding.familyTypesContainer.getChildCount() == 0) {
                LayoutItemFareFamilyDescriptionBinding binding;
                for (FareFamilyDescription fareFamilyDescription: fareFamilyDescriptionList) {
                    binding = DataBindingUtil.inflate(
                            LayoutInflater.from(itemView.getContext()),
                            R.layout.layout_item_fare_family_description,
                            null,
                            false);
                    binding.setDescription(fareFamilyDescription);
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                            getIconByType(fareFamilyDescription)));
                    mLayoutItemFareFamilyBinding.familyTypesContainer
                            .addView(binding.getRoot());
                }
            }

            // Both branches set the background and the radio state, so a recycled row never keeps
            // the highlight of the fare it showed before.
            if (mSelectedItemId.equals(fareFamilyData.getId())) {
                mLayoutItemFareFamilyBinding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.selected_item_bg));
                mLayoutItemFareFamilyBinding.fareRadioButton.setChecked(true);
            } else {
                mLayoutItemFareFamilyBinding.headerLayout.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.white));
                mLayoutItemFareFamilyBinding.fareRadioButton.setChecked(false);
            }

            mLayoutItemFareFamilyBinding.headerLayout.setOnClickListener(this);
            // The indicator toggles only this row's expansion layout and leaves the selection
            // alone; a tap on the header changes the selection instead.
            mLayoutItemFareFamilyBinding.headerIndicator
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLayoutItemFareFamilyBinding.expansionLayout
                                    .toggle(true);
                        }
                    });

            mLayoutItemFareFamilyBinding.fareConditionsView
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the fare id is passed on. The anonymous listener captures the
                            // fareFamilyData given to this bind, and the next bind replaces it
                            // with a new listener.
                            mOnFareClickedListener.onFareConditionsClicked(fareFamilyData.getId());
                        }
                    });

            if (fareFamilyData.getMetaData().isOptimal()) {
                ViewUtils.showView(mLayoutItemFareFamilyBinding.optimalView);
            } else {
                ViewUtils.hideView(mLayoutItemFareFamilyBinding.optimalView, true);
            }

            // A non-null discount shows the discount view, labelled with the discount's family
            // name; otherwise the view is hidden.
            if (fareFamilyData.getMetaData().getDiscount() != null) {
                ViewUtils.showView(mLayoutItemFareFamilyBinding.discountView);
                mLayoutItemFareFamilyBinding.discountLabel
                        .setText(fareFamilyData.getMetaData().getDiscount().getFamilyName());
            } else {
                ViewUtils.hideView(mLayoutItemFareFamilyBinding.discountView, true);
            }
        }

        @DrawableRes
        public final int getIconByType(FareFamilyDescription fareFamilyDescription) {
            // The checks run in order, so a line that is both active and chargeable gets the green
            // check. Only lines that are neither active nor chargeable get the red cross.
            if (fareFamilyDescription.isActive()) {
                return R.drawable.ic_check_green;
            } else if (fareFamilyDescription.isChargable()) {
                return R.drawable.ic_dollar;
            } else {
                return R.drawable.ic_x_red;
            }
        }

        @Override
        public void onClick(@NonNull View view) {
            // A header tap made before setOnFareClickedListener throws instead of being dropped.
            if (mOnFareClickedListener == null) {
                throw new IllegalStateException("Fare clicked listener cannot be null");
            }
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // Stores the tapped fare's id so the next bind of each row compares against it, then
            // reports the fare. The position is read afresh for each use.
            mSelectedItemId = mFareFamilyData.get(getAdapterPosition()).getId();
            mOnFareClickedListener.onFareClicked(
                    mFareFamilyData.get(getAdapterPosition()),
                    getAdapterPosition() == mFareFamilyData.size() - 1);
        }
    }
}
