/*
 * Shows the filter screen as a RecyclerView with two kinds of row: collapsible filter sections and
 * a button row that toggles the extended filter. Each section row hosts its own
 * NewFilterCriteriasAdapter of checkboxes. Every section and its checkbox adapter share one
 * NewAviaFilterParams, so a checkbox change is written straight into that object. Each section's
 * open or closed state is kept in mExpansionMap under the section's label, so it survives view
 * recycling. The button row reads and flips the adapter-level flag mIsExtendedFilterExpanded and
 * reports the new value to the registered OnExpandButtonClickListener.
 */
package valnevik.com.airflow.presentation.ui.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.airflow.presentation.ui.model.NewAviaFilterParams;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterSectionItem;
import valnevik.com.databinding.LayoutItemExtendedFilterButtonBinding;
import valnevik.com.databinding.LayoutItemFilterSectionBinding;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;
import valnevik.com.widgets.expansionpanel.viewgroup.ExpansionLayoutCollection;

import com.valnevik.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFilterSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Positions come from this list: getItemCount and getItemViewType both read it, so after
     * changing it the caller must call one of the notify methods.
     */
    public List<FilterSectionItem> mSectionItems;
    /**
     * Maps a section label to the expansion state the user last chose. A label with no entry falls
     * back to the position rule in bindSection. Two sections with the same label share one entry.
     */
    public Map<String, Boolean> mExpansionMap;
    /**
     * Every section view holder adds its ExpansionLayout to this collection once, when the holder
     * is created.
     */
    public ExpansionLayoutCollection mExpansionLayoutCollection;
    /**
     * This flag belongs to the adapter, so every button row shows the same icon. Only
     * ButtonViewHolder.onClick flips it.
     */
    public boolean mIsExtendedFilterExpanded;
    /**
     * Must be set through setOnExpandButtonClickListener before the button is tapped, because
     * onClick throws while it is null.
     */
    public OnExpandButtonClickListener mOnExpandButtonClickListener;
    public NewAviaFilterParams mAviaFilterParams;


    public NewFilterSectionsAdapter(List<FilterSectionItem> sectionList, NewAviaFilterParams aviaFilterParams) {
        this.mSectionItems = sectionList;
        mExpansionLayoutCollection = new ExpansionLayoutCollection();
        mExpansionLayoutCollection.openOnlyOne(false);
        this.mAviaFilterParams = aviaFilterParams;
        mExpansionMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return mSectionItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item supplies the view type: 0 is a section and 1 is the button. Any other value
        // makes onCreateViewHolder throw IllegalArgumentException.
        return mSectionItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class rather than on the view type. A holder is only
        // ever one of the two classes, so at most one branch runs.
        if (holder instanceof FilterSectionViewHolder)
            ((FilterSectionViewHolder) holder).bindSection(mSectionItems.get(position));
        if (holder instanceof ButtonViewHolder)
            ((ButtonViewHolder) holder).bindButtonLayout();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                LayoutItemFilterSectionBinding sectionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_filter_section, parent, false);
                return new FilterSectionViewHolder(sectionBinding);
            case 1:
                LayoutItemExtendedFilterButtonBinding filterButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_extended_filter_button, parent, false);
                return new ButtonViewHolder(filterButtonBinding);
            default:
                throw new IllegalArgumentException("Invalid view type: " + viewType);
        }
    }

    public void removeExtendedFilterItems() {
        // Both this method and showExtendedFilterItems only redraw every row. The caller is
        // expected to change mSectionItems first, and the full rebind then shows the change.
        notifyDataSetChanged();
    }

    public void showExtendedFilterItems() {
        notifyDataSetChanged();
    }

    public interface OnExpandButtonClickListener {
        /**
         * Receives the state after the toggle, so true means the extended filter has just been
         * expanded.
         */
        void onExpandButtonClicked(boolean isSeeMoreVisible);
    }

    public class FilterSectionViewHolder extends RecyclerView.ViewHolder implements ExpansionLayout.Listener,
            NewFilterCriteriasAdapter.OnCheckBoxChangeListener {


        public LayoutItemFilterSectionBinding mFilterSectionBinding;
        public NewFilterCriteriasAdapter mFilterCriteriasAdapter;
        /**
         * True only while bindSection restores the saved state, so that onExpansionChanged can
         * tell changes made by code apart from taps by the user.
         */
        private boolean mIsBinding;

        public FilterSectionViewHolder(LayoutItemFilterSectionBinding binding) {
            super(binding.getRoot());
            this.mFilterSectionBinding = binding;
            // Registering in the constructor rather than in bindSection adds each layout once per
            // holder, however often the holder is rebound.
            mExpansionLayoutCollection.add(binding.expansionLayout);
        }

        public void bindSection(FilterSectionItem sectionItem) {
            mFilterSectionBinding.sectionLabel.setText(sectionItem.getLabel());
            // A new criteria adapter is built on every bind, so a recycled holder never keeps the
            // items of the section it showed before.
            mFilterCriteriasAdapter = new NewFilterCriteriasAdapter(sectionItem.getFilterItems(), mAviaFilterParams);
            mFilterCriteriasAdapter.setOnCheckBoxChangeListener(this);
            mFilterSectionBinding.filterItemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mFilterSectionBinding.filterItemsList.setAdapter(mFilterCriteriasAdapter);
            mFilterSectionBinding.headerContainer.setExpansionHeaderIndicator(mFilterSectionBinding.headerIndicator);
            mFilterSectionBinding.headerContainer.setExpansionLayout(mFilterSectionBinding.expansionLayout);
            // The first two sections start open. The state is applied while mIsBinding is set, so
            // it is not written into mExpansionMap.
            mIsBinding = true;
            Boolean storedExpanded = mExpansionMap.get(sectionItem.getLabel());
            // Example: a section that was never toggled has no entry, so at position 1 it opens (1
            // < 2) and at position 2 it stays closed. Once the user closes the section at position
            // 0, the stored false wins on every later bind.
            boolean expand = storedExpanded != null ? storedExpanded : getAdapterPosition() < 2;
            if (expand) {
                mFilterSectionBinding.expansionLayout.expand(false);
            } else {
                mFilterSectionBinding.expansionLayout.collapse(false);
            }
            mFilterSectionBinding.expansionLayout.addListener(this);
            mIsBinding = false;
        }

        @Override
        public void onCheckBoxChanged(CheckBoxFilterItem filterItem, boolean isChecked) {
            // Any tag that contains the substring "all" is treated as the select-all item of its
            // section. Other tags update one item.
            if (filterItem.getTag().contains("all")) {
                // Handler() attaches to the current thread's looper, so setCheckedAll runs only
                // after this callback has returned. The params update below happens at once.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mFilterCriteriasAdapter.setCheckedAll(isChecked);
                    }
                });
                mAviaFilterParams.updateAllCheckboxes(filterItem, isChecked);
            } else {
                mAviaFilterParams.updateCheckboxItemByType(filterItem, isChecked);
            }
        }

        @Override
        public void onExpansionChanged(ExpansionLayout layout, boolean expanded) {
            if (mIsBinding) {
                return;
            }
            // The key is the label text now on screen, which bindSection set from
            // sectionItem.getLabel(), so it matches the key that bindSection looks up.
            mExpansionMap.put(mFilterSectionBinding.sectionLabel.getText().toString(), expanded);
        }
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemExtendedFilterButtonBinding mFilterButtonBinding;

        public ButtonViewHolder(LayoutItemExtendedFilterButtonBinding binding) {
            super(binding.getRoot());
            this.mFilterButtonBinding = binding;
        }

        public void bindButtonLayout() {
            mFilterButtonBinding.extendedFilterButton.setOnClickListener(this);
            // The icon shows the current state: ic_collapse while expanded and ic_expand
            // otherwise.
            int currentState = mIsExtendedFilterExpanded ? R.drawable.ic_collapse : R.drawable.ic_expand;
            mFilterButtonBinding.stateButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), currentState));
        }

        @Override
        public void onClick(View v) {
            if (mOnExpandButtonClickListener == null) {
                throw new IllegalStateException("Expand button listener cannot be null");
            }
            // The icon is picked from the state before the flip. Example: with the flag false, a
            // tap shows ic_collapse, sets the flag to true and passes true to the listener.
            int newState = mIsExtendedFilterExpanded ? R.drawable.ic_expand : R.drawable.ic_collapse;
            mFilterButtonBinding.stateButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), newState));
            mIsExtendedFilterExpanded = !mIsExtendedFilterExpanded;
            mOnExpandButtonClickListener.onExpandButtonClicked(mIsExtendedFilterExpanded);
        }
    }

    public void setOnExpandButtonClickListener(OnExpandButtonClickListener listener) {
        this.mOnExpandButtonClickListener = listener;
    }

}
