/*
 * Shows the filter as a list of collapsible sections plus a row with an expand button. Each
 * section holds its own FilterCriteriasAdapter over the same AviaFilterParams, and the section
 * holder acts as that adapter's checkbox and price listener, turning events into updates of the
 * shared params. Each section's open or closed state is saved in mExpansionMap by label, so
 * rebinding restores it. The button flips mIsExtendedFilterExpanded and reports the new value.
 * showExtendedFilterItems and removeExtendedFilterItems change how many sections are counted, and
 * both trigger a full rebind.
 */
package valnevik.com.avia.ui.adapter.search;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.search.AviaFilterParams;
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

public class FilterSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<FilterSectionItem>  mSectionItems;
    public boolean                   mShouldShowExtendedFilter;
    public OnExpandButtonClickListener mOnExpandButtonClickListener;
    public AviaFilterParams                mAviaFilterParams;
    public ExpansionLayoutCollection mExpansionLayoutCollection;

    /**
     * Kept on the adapter, not the button holder, so the flag survives recycling of the button
     * row.
     */
    public boolean                mIsExtendedFilterExpanded = false;
    /**
     * Keyed by the section's label text, so two sections with the same label share one saved
     * state.
     */
    public Map<String, Boolean> mExpansionMap;

    public FilterSectionsAdapter(List<FilterSectionItem> sectionItems, AviaFilterParams aviaFilterParams) {
        this.mSectionItems = sectionItems;
        mExpansionLayoutCollection = new ExpansionLayoutCollection();
        mExpansionLayoutCollection.openOnlyOne(false);
        this.mAviaFilterParams = aviaFilterParams;
        mExpansionMap = new HashMap<>();
    }

    /**
     * The list must hold at least four items. With seven items and the extended filter hidden,
     * three rows are shown.
     */
    @Override
    public int getItemCount() {
        // The last four sections are hidden until the extended filter is shown
        return mShouldShowExtendedFilter ? mSectionItems.size() : mSectionItems.size() - 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 builds a section row and type 1 the button row; any other value throws in
        // onCreateViewHolder.
        return mSectionItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof FilterSectionViewHolder) {
            ((FilterSectionViewHolder)viewHolder).bindSection(mSectionItems.get(pos));
        }

        if (viewHolder instanceof ButtonViewHolder) {
            ((ButtonViewHolder) viewHolder).bindButtonLayout();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                LayoutItemFilterSectionBinding filterSectionBinding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_item_filter_section, viewGroup, false);
                return new FilterSectionViewHolder(filterSectionBinding);
            case 1:
                LayoutItemExtendedFilterButtonBinding buttonBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_item_extended_filter_button, viewGroup, false);
                return new ButtonViewHolder(buttonBinding);
            default:
                throw new IllegalArgumentException("Invalid view type: " + viewType);
        }
    }

    /**
     * Hiding changes the row count at the end of the list, so every row is rebound.
     */
    public void removeExtendedFilterItems() {
        mShouldShowExtendedFilter = false;
        notifyDataSetChanged();
    }

    public void setOnExpandButtonClickListener(OnExpandButtonClickListener listener) {
        this.mOnExpandButtonClickListener = listener;
    }

    public void showExtendedFilterItems() {
        mShouldShowExtendedFilter = true;
        notifyDataSetChanged();
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemExtendedFilterButtonBinding mFilterButtonBinding;

        public ButtonViewHolder(LayoutItemExtendedFilterButtonBinding filterButtonBinding) {
            super(filterButtonBinding.getRoot());
            mFilterButtonBinding = filterButtonBinding;
        }


        public void bindButtonLayout() {
            // The click listener is set on each bind, and the same holder instance handles every
            // click.
            mFilterButtonBinding.extendedFilterButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnExpandButtonClickListener == null) {
                throw new IllegalStateException("Expand button listener cannot be null");
            }
            // The icon is picked from the state before the flip. When collapsed (false),
            // ic_collapse is shown, the flag becomes true, and the listener receives true.
            int imageRes = mIsExtendedFilterExpanded ? R.drawable.ic_expand : R.drawable.ic_collapse;
            mFilterButtonBinding.stateButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), imageRes));
            mIsExtendedFilterExpanded = !mIsExtendedFilterExpanded;
            mOnExpandButtonClickListener.onExpandButtonClicked(mIsExtendedFilterExpanded);
        }
    }

    public class FilterSectionViewHolder extends RecyclerView.ViewHolder implements
            ExpansionLayout.Listener, FilterCriteriasAdapter.OnCheckBoxChangeListener, FilterCriteriasAdapter.OnPriceChangedListener {

        public LayoutItemFilterSectionBinding mFilterSectionBinding;
        public FilterCriteriasAdapter         mFilterCriteriasAdapter;

        public FilterSectionViewHolder(LayoutItemFilterSectionBinding filterSectionBinding) {
            super(filterSectionBinding.getRoot());
            mFilterSectionBinding = filterSectionBinding;
            // Added once at creation rather than on each bind, so every section's expansion layout
            // joins the shared collection a single time.
            mExpansionLayoutCollection.add(filterSectionBinding.expansionLayout);
        }

        public void bindSection(FilterSectionItem sectionItem) {
            mFilterSectionBinding.sectionLabel.setText(sectionItem.getLabel());
            // A new nested adapter is built on each bind from the section's items, with this
            // holder as both checkbox and price listener.
            mFilterCriteriasAdapter = new FilterCriteriasAdapter(sectionItem.getFilterItems(), mAviaFilterParams);
            mFilterCriteriasAdapter.setOnCheckBoxChangeListener(this);
            mFilterCriteriasAdapter.setOnPriceChangedListener(this);
            mFilterSectionBinding.filterItemsList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mFilterSectionBinding.filterItemsList.setAdapter(mFilterCriteriasAdapter);

            mFilterSectionBinding.headerContainer.setExpansionHeaderIndicator(mFilterSectionBinding.headerIndicator);
            mFilterSectionBinding.headerContainer.setExpansionLayout(mFilterSectionBinding.expansionLayout);
            // By default only rows at positions 0 and 1 open. A saved state for the same label
            // replaces that default.
            boolean shouldExpand = getAdapterPosition() < 2;
            // A saved open or closed state takes the place of the default.
            if (mExpansionMap.containsKey(sectionItem.getLabel())) {
                shouldExpand = mExpansionMap.get(sectionItem.getLabel());
            }
            if (shouldExpand) {
                mFilterSectionBinding.expansionLayout.expand(false);
            } else {
                mFilterSectionBinding.expansionLayout.collapse(false);
            }
            mFilterSectionBinding.expansionLayout.addListener(this);
        }


        @Override
        public void onCheckBoxChanged(final CheckBoxFilterItem filterItem, final boolean isChecked) {
            // This is a substring test on the tag, unlike the exact resource match in
            // isAllChecked. Posting to a Handler delays the nested adapter's full rebind until the
            // current check callback has returned.
            if (filterItem.getTag().contains("all")) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mFilterCriteriasAdapter.setCheckedAll(isChecked);
                    }
                });
                // The params are updated at once, before the posted rebind refreshes the checkbox
                // views.
                mAviaFilterParams.updateAllCheckboxes(filterItem, isChecked);
            } else {
                mAviaFilterParams.updateCheckboxItemByType(filterItem, isChecked);
            }
        }
        @Override
        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean isExpanded) {
            // Stores the state under the label currently shown, which is the key bindSection looks
            // up.
            mExpansionMap.put(mFilterSectionBinding.sectionLabel.getText().toString(), isExpanded);
        }

        @Override
        public void onPriceFromChanged(String price) {
            // The raw input text, possibly empty, is handed to the params unchanged.
            mAviaFilterParams.setMinPrice(price);
        }

        @Override
        public void onPriceToChanged(String price) {
            mAviaFilterParams.setMaxPrice(price);
        }
    }

    public interface OnExpandButtonClickListener {
        void onExpandButtonClicked(boolean shouldExpand);
    }
}
