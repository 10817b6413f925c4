/*
 * Binds a list of FilterItem objects to three row kinds: range bars, checkboxes and a stop-type
 * radio group. The row layout is chosen from each item's getType(). Range and radio edits are
 * written straight into the shared NewAviaFilterParams. Checkbox toggles update the items and go
 * to an OnCheckBoxChangeListener, which must be set before the user toggles any box. The
 * mIsCheckedAll flag can force every checkbox to show as checked.
 */
package valnevik.com.airflow.presentation.ui.adapters;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.airflow.presentation.ui.model.NewAviaFilterParams;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterItem;
import valnevik.com.avia.ui.adapter.search.model.RadioGroupFilterItem;
import valnevik.com.avia.ui.adapter.search.model.RangeFilterItem;
import valnevik.com.databinding.LayoutItemFilterCheckboxBinding;
import valnevik.com.databinding.LayoutItemFilterRadiogroupBinding;
import valnevik.com.databinding.LayoutItemFilterRangeBinding;
import valnevik.com.util.StringUtil;

import com.valnevik.R;
import com.edmodo.rangebar.RangeBar;

import java.util.List;

public class NewFilterCriteriasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner view holders share this list, and an "all" checkbox writes its checked state into
     * every element of it.
     */
    public List<FilterItem> mFilterItems;
    public NewAviaFilterParams mFilterParams;
    public OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    /**
     * When true, every checkbox row shows as checked whatever its item says; the items' own
     * checked state is not changed by the flag.
     */
    public boolean mIsCheckedAll;

    public void setCheckedAll(boolean checkedAll) {
        mIsCheckedAll = checkedAll;
        // A full rebind lets the visible rows pick up the flag through bindCheckbox.
        notifyDataSetChanged();
    }

    public NewFilterCriteriasAdapter(List<FilterItem> filterItems, NewAviaFilterParams filterParams) {
        mFilterItems = filterItems;
        mFilterParams = filterParams;
    }

    @Override
    public int getItemCount() {
        return mFilterItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type values must be 0, 1 or 2 to match onCreateViewHolder; any other value throws there.
        return mFilterItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on items of types 0, 1 and 2 being a RangeFilterItem, CheckBoxFilterItem
        // and RadioGroupFilterItem; for example, a type 1 item gets a CheckBoxViewHolder and is
        // cast to CheckBoxFilterItem.
        if (holder instanceof RangeViewHolder) {
            ((RangeViewHolder) holder).setupRange(((RangeFilterItem) mFilterItems.get(position)));
        }

        if (holder instanceof CheckBoxViewHolder) {
            ((CheckBoxViewHolder) holder).bindCheckbox(((CheckBoxFilterItem) mFilterItems.get(position)));
        }

        if (holder instanceof RadioGroupViewHolder) {
            ((RadioGroupViewHolder) holder).bindRadioGroup(((RadioGroupFilterItem) mFilterItems.get(position)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 0 - range, 1 - checkbox, 2 - radio group
        switch (viewType) {
            case 0: {
                LayoutItemFilterRangeBinding itemRangeFilterBinding = DataBindingUtil.inflate(inflater, R.layout.layout_item_filter_range, parent, false);
                viewHolder = new RangeViewHolder(itemRangeFilterBinding);
                break;
            }
            case 1: {
                LayoutItemFilterCheckboxBinding itemCheckboxFilterBinding = DataBindingUtil.inflate(inflater, R.layout.layout_item_filter_checkbox, parent, false);
                viewHolder = new CheckBoxViewHolder(itemCheckboxFilterBinding);
                break;
            }
            case 2: {
                LayoutItemFilterRadiogroupBinding itemRadiogroupFilterBinding = DataBindingUtil.inflate(inflater, R.layout.layout_item_filter_radiogroup, parent, false);
                viewHolder = new RadioGroupViewHolder(itemRadiogroupFilterBinding);
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid view type is passed: " + viewType);
        }
        return viewHolder;
    }

    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener onCheckBoxChangeListener) {
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
    }

    public class RangeViewHolder extends RecyclerView.ViewHolder implements RangeBar.OnRangeBarChangeListener {

        public LayoutItemFilterRangeBinding mRangeBinding;
        /**
         * Set in setupRange before the change listener is attached there, so onIndexChangeListener
         * always sees the item this row is bound to.
         */
        public RangeFilterItem mRangeFilterItem;

        public RangeViewHolder(LayoutItemFilterRangeBinding rangeBinding) {
            super(rangeBinding.getRoot());

            mRangeBinding = rangeBinding;
        }

        @Override
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
            // range type 1 is a duration, anything else a time of day
            String leftValue = mRangeFilterItem.getRangeType() == 1
                    ? StringUtil.getDurationStringForValue(leftThumbIndex) : StringUtil.getTimeStringForValue(leftThumbIndex);
            String rightValue = mRangeFilterItem.getRangeType() == 1
                    ? StringUtil.getDurationStringForValue(rightThumbIndex) : StringUtil.getTimeStringForValue(rightThumbIndex);
            // Labels and stored parameters are updated together on every thumb move, using the
            // thumb indices as raw values.
            mRangeBinding.minValueView.setText(leftValue);
            mRangeBinding.maxValueView.setText(rightValue);
            mFilterParams.setTimeRangeForType(mRangeFilterItem.getRangeFilterType(), leftThumbIndex, rightThumbIndex-1);
        }

        public void setupRange(RangeFilterItem rangeFilterItem) {
            mRangeFilterItem = rangeFilterItem;
            // The tick count comes from the params for this range type and filter type.
            int tickCount = mFilterParams.getTickCountForRangeType(rangeFilterItem.getRangeType(),
                    rangeFilterItem.getRangeFilterType());
            // Counts of 0 or 1 are raised to 2, so the bar always has two distinct positions to
            // select between.
            if (tickCount < 2) {
                tickCount = 2;
            }
            mRangeBinding.rangeBar.setConnectingLineColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
            mRangeBinding.rangeBar.setThumbColorNormal(ContextCompat.getColor(itemView.getContext(), R.color.range_bar_color));
            mRangeBinding.rangeBar.setThumbColorPressed(ContextCompat.getColor(itemView.getContext(), R.color.range_bar_color_pressed));
            mRangeBinding.rangeBar.setBarColor(ContextCompat.getColor(itemView.getContext(), R.color.range_bar_color));
            mRangeBinding.rangeBar.setTickHeight(0f);
            mRangeBinding.rangeBar.setTickCount(tickCount);
            // The initial labels are read from the params: false asks for the minimum text and
            // true for the maximum.
            mRangeBinding.minValueView.setText(mFilterParams.getValueForRangeType(rangeFilterItem.getRangeType(), false, rangeFilterItem.getRangeFilterType()));
            mRangeBinding.maxValueView.setText(mFilterParams.getValueForRangeType(rangeFilterItem.getRangeType(), true, rangeFilterItem.getRangeFilterType()));
            mRangeBinding.rangeTitle.setText(rangeFilterItem.getTitle());
            mRangeBinding.rangeBar.setOnRangeBarChangeListener(this);
            Pair<Integer, Integer> rangeParam = mFilterParams.getTimeRangeForType(mRangeFilterItem.getRangeFilterType());
            Pair<Integer, Integer> defaultRangeParam = mFilterParams.getDefaultTimeRangeForType(mRangeFilterItem.getRangeFilterType());

            // When the stored range equals the default, the thumbs stay where setTickCount left
            // them. Otherwise they move to the stored indices; for example, a stored (6, 23)
            // against a default (0, 23) places the thumbs at 6 and 23.
            if (rangeParam.first.intValue() == defaultRangeParam.first.intValue() &&
            rangeParam.second.intValue() == defaultRangeParam.second.intValue()) {
                return;
            }
            mRangeBinding.rangeBar.setThumbIndices(rangeParam.first, rangeParam.second);
        }
    }

    public class CheckBoxViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public LayoutItemFilterCheckboxBinding mCheckboxBinding;
        public CheckBoxFilterItem mCheckBoxFilterItem;

        public CheckBoxViewHolder(LayoutItemFilterCheckboxBinding checkboxBinding) {
            super(checkboxBinding.getRoot());

            mCheckboxBinding = checkboxBinding;
        }

        public void bindCheckbox(CheckBoxFilterItem checkboxFilterItem) {
            mCheckBoxFilterItem = checkboxFilterItem;
            mCheckboxBinding.checkbox.setText(checkboxFilterItem.getLabel());
            // Detaching first stops a recycled row, whose listener still points at the holder,
            // from reporting the programmatic setChecked below as a user change.
            mCheckboxBinding.checkbox.setOnCheckedChangeListener(null);
            // The box shows as checked when the item is checked or the adapter-wide flag is set.
            mCheckboxBinding.checkbox.setChecked(checkboxFilterItem.isChecked() || mIsCheckedAll);
            mCheckboxBinding.checkbox.setOnCheckedChangeListener(this);
        }

        public final String getString(int id) {
            return itemView.getContext().getString(id);
        }

        public final boolean isAllChecked() {
            // An "all" row is recognised only by its tag matching one of these five string
            // resources.
            return mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_airlines_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_stop_cities_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_arrival_airports_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_departure_airports_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_criteria_stop_type_all_tag));
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // A missing listener fails on the first user toggle, so setOnCheckBoxChangeListener
            // must be called before the list is shown.
            if (mOnCheckBoxChangeListener == null) {
                throw new IllegalStateException("Checkbox change listener cannot be null");
            }

            // Toggling an "all" row sets every item in mFilterItems, itself included, to the same
            // state. This method does not rebind rows, so on-screen boxes change only on a later
            // bind.
            if (isAllChecked()) {
                for (FilterItem filterItem : mFilterItems) {
                    ((CheckBoxFilterItem) filterItem).setChecked(isChecked);
                }
            }

            // The listener is called after any bulk update, with the toggled item and its new
            // state.
            mOnCheckBoxChangeListener.onCheckBoxChanged(mCheckBoxFilterItem, isChecked);
        }
    }

    public class RadioGroupViewHolder extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener {

        public LayoutItemFilterRadiogroupBinding mRadiogroupBinding;

        public RadioGroupViewHolder(LayoutItemFilterRadiogroupBinding radiogroupBinding) {
            super(radiogroupBinding.getRoot());

            mRadiogroupBinding = radiogroupBinding;
        }

        public void bindRadioGroup(RadioGroupFilterItem radioGroupFilterItem) {
            mRadiogroupBinding.stopRadiogroup.setOnCheckedChangeListener(null);
            // Every child of the group needs a non-null tag, since equals is called on getTag();
            // the child whose tag matches the default tag is checked.
            for (int i = 0; i < mRadiogroupBinding.stopRadiogroup.getChildCount(); i++) {
                if (mRadiogroupBinding.stopRadiogroup.getChildAt(i)
                        .getTag().equals(radioGroupFilterItem.getDefaultTypeTag())) {
                    ((RadioButton) mRadiogroupBinding.stopRadiogroup.getChildAt(i)).setChecked(true);
                }
            }

            // The listener is detached during the loop and attached after it, so the default
            // selection does not reach changeStopType.
            mRadiogroupBinding.stopRadiogroup.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // checkedId is the id of the newly checked button, and its tag string is the stop type
            // passed to the params.
            String checkedStopTypeTag = (String) ((RadioButton) radioGroup.findViewById(checkedId)).getTag();
            mFilterParams.changeStopType(checkedStopTypeTag);
        }
    }

    /**
     * Implemented by the adapter's owner, which receives each user toggle after the item list has
     * been updated.
     */
    public interface OnCheckBoxChangeListener {
        void onCheckBoxChanged(CheckBoxFilterItem checkboxFilterItem, boolean isChecked);
    }
}
