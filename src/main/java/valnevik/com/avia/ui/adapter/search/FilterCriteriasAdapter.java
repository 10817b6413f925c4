/*
 * Binds one filter section's items into a RecyclerView. Each item's type picks one of four row
 * layouts: range slider, price inputs, checkbox or radio group. Slider and radio changes write
 * straight into the shared AviaFilterParams. Checkbox and price edits go to listeners instead, and
 * the holder throws IllegalStateException if a user edit arrives before its listener is set.
 * mIsCheckedAll is adapter-wide state that every checkbox row reads when it binds. Bind methods
 * silence their own callbacks while they push stored values into views, so only real user input
 * reaches the params or listeners.
 */
package valnevik.com.avia.ui.adapter.search;

import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.search.AviaFilterParams;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterItem;
import valnevik.com.avia.ui.adapter.search.model.PriceRangeFilterItem;
import valnevik.com.avia.ui.adapter.search.model.RadioGroupFilterItem;
import valnevik.com.avia.ui.adapter.search.model.RangeFilterItem;
import valnevik.com.databinding.LayoutItemFilterCheckboxBinding;
import valnevik.com.databinding.LayoutItemFilterPriceRangeBinding;
import valnevik.com.databinding.LayoutItemFilterRadiogroupBinding;
import valnevik.com.databinding.LayoutItemFilterRangeBinding;
import valnevik.com.util.StringUtil;
import valnevik.com.util.input.MultiTextWatcher;

import com.valnevik.R;
import com.edmodo.rangebar.RangeBar;

import java.util.List;

public class FilterCriteriasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows are indexed by this list, and each item's getType decides its row layout. A list
     * holding an "all" checkbox must hold only CheckBoxFilterItem entries, because toggling that
     * row casts every item.
     */
    public List<FilterItem> mFilterItems;
    /**
     * When true, every checkbox row binds as checked whatever its own item says.
     */
    public boolean           mIsCheckedAll;
    public AviaFilterParams        mFilterParams;
    public OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    public OnPriceChangedListener   mOnPriceChangedListener;

    public FilterCriteriasAdapter(List<FilterItem> filterItems, AviaFilterParams aviaFilterParams) {
        mFilterItems = filterItems;
        mFilterParams = aviaFilterParams;
    }

    @Override
    public int getItemCount() {
        return mFilterItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value must be one of the four FilterItem TYPE_ constants handled in
        // onCreateViewHolder, or creation throws.
        return mFilterItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The holder class follows from the item's type, so the item at pos is cast to the model
        // class paired with that holder.
        if (viewHolder instanceof RangeViewHolder) {
            ((RangeViewHolder)viewHolder).setupRange((RangeFilterItem)mFilterItems.get(pos));
        }
        if (viewHolder instanceof PriceRangeViewHolder) {
            ((PriceRangeViewHolder) viewHolder).bindPriceRange((PriceRangeFilterItem) mFilterItems.get(pos));
        }
        if (viewHolder instanceof CheckBoxViewHolder) {
            ((CheckBoxViewHolder) viewHolder).bindCheckbox((CheckBoxFilterItem) mFilterItems.get(pos));
        }
        if (viewHolder instanceof RadioGroupViewHolder) {
            ((RadioGroupViewHolder) viewHolder).bindRadioGroup((RadioGroupFilterItem) mFilterItems.get(pos));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case FilterItem.TYPE_SLIDER:
                LayoutItemFilterRangeBinding filterRangeBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_item_filter_range, viewGroup, false);
                return new RangeViewHolder(filterRangeBinding);
            case FilterItem.TYPE_PRICE_RANGE:
                LayoutItemFilterPriceRangeBinding priceRangeBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_item_filter_price_range, viewGroup, false);
                return new PriceRangeViewHolder(priceRangeBinding);
            case FilterItem.TYPE_CHECKBOX:
                LayoutItemFilterCheckboxBinding checkboxBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_item_filter_checkbox, viewGroup, false);
                return new CheckBoxViewHolder(checkboxBinding);
            case FilterItem.TYPE_RADIOGROUP:
                LayoutItemFilterRadiogroupBinding layoutItemFilterRadiogroupBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.layout_item_filter_radiogroup, viewGroup, false);
                return new RadioGroupViewHolder(layoutItemFilterRadiogroupBinding);
            default:
                throw new IllegalArgumentException("Invalid view type is passed: " + viewType);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so bindCheckbox rereads the new flag. Setting false
     * leaves rows checked whose own item is still checked.
     */
    public void setCheckedAll(boolean isCheckedAll) {
        this.mIsCheckedAll = isCheckedAll;
        notifyDataSetChanged();
    }

    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener checkBoxChangeListener) {
        this.mOnCheckBoxChangeListener = checkBoxChangeListener;
    }

    public void setOnPriceChangedListener(OnPriceChangedListener onPriceChangedListener) {
        this.mOnPriceChangedListener = onPriceChangedListener;
    }

    public interface OnPriceChangedListener {
        void onPriceFromChanged(String price);
        void onPriceToChanged(String priceTo);
    }

    public class RadioGroupViewHolder extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener {

        public LayoutItemFilterRadiogroupBinding mRadiogroupBinding;

        public RadioGroupViewHolder(LayoutItemFilterRadiogroupBinding radiogroupBinding) {
            super(radiogroupBinding.getRoot());
            mRadiogroupBinding = radiogroupBinding;
        }

        public void bindRadioGroup(RadioGroupFilterItem radioGroupFilterItem) {
            // Checking a button inside the group would otherwise report the bind-time default
            // through onCheckedChanged.
            mRadiogroupBinding.stopRadiogroup.setOnCheckedChangeListener(null);
            for (int childIndex = 0; childIndex < mRadiogroupBinding.stopRadiogroup.getChildCount(); childIndex++) {
                // Each child needs a tag. The one equal to the item's default tag is checked, and
                // if none matches the group keeps whichever button was checked before.
                if (mRadiogroupBinding.stopRadiogroup.getChildAt(childIndex).getTag().equals(radioGroupFilterItem.getDefaultTypeTag())) {
                    RadioButton radioButton = (RadioButton) mRadiogroupBinding.stopRadiogroup.getChildAt(childIndex);
                    radioButton.setChecked(true);

                }
            }
            // The listener is detached while the default is checked above, so that does not call
            // changeStopType.
            mRadiogroupBinding.stopRadiogroup.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedRadioButtonId) {
            RadioButton selectedRadioButton = radioGroup.findViewById(checkedRadioButtonId);
            // The chosen button's String tag is passed as the new stop type in the shared params.
            String stopTag = (String) selectedRadioButton.getTag();
            mFilterParams.changeStopType(stopTag);
        }
    }

    public class CheckBoxViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        /**
         * The item from the latest bind. The check callback reports this item, so a recycled
         * holder always speaks for its current row.
         */
        public CheckBoxFilterItem                 mCheckBoxFilterItem;
        public LayoutItemFilterCheckboxBinding    mCheckboxBinding;

        public CheckBoxViewHolder(LayoutItemFilterCheckboxBinding checkboxBinding) {
            super(checkboxBinding.getRoot());
            mCheckboxBinding = checkboxBinding;
        }

        public void bindCheckbox(CheckBoxFilterItem checkBoxFilterItem) {
            this.mCheckBoxFilterItem = checkBoxFilterItem;
            mCheckboxBinding.checkbox.setText(checkBoxFilterItem.getLabel());
            mCheckboxBinding.checkbox.setOnCheckedChangeListener(null);
            // Checked if either the item or the adapter-wide flag says so, e.g. item unchecked
            // with mIsCheckedAll true gives a checked box.
            mCheckboxBinding.checkbox.setChecked(checkBoxFilterItem.isChecked() || mIsCheckedAll);
            // Set after setChecked, so the bind-time check is not reported as a user change.
            mCheckboxBinding.checkbox.setOnCheckedChangeListener(this);
        }

        /**
         * Resolves a string resource through the row view's context.
         */
        public final String getString(int stringId) {
            return itemView.getContext().getString(stringId);
        }

        /**
         * True when the bound item's tag exactly equals any one of five "all" tag strings from
         * resources. The item must have a non-null tag.
         */
        public final boolean isAllChecked() {
            return (mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_airlines_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_stop_cities_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_arrival_airports_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_section_departure_airports_all_tag)) ||
                    mCheckBoxFilterItem.getTag().equals(getString(R.string.filter_criteria_stop_type_all_tag)));
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The listener is only required once the user actually toggles a box; binding works
            // without it.
            if (mOnCheckBoxChangeListener == null) {
                throw new IllegalStateException("Checkbox change listener cannot be null");
            }
            // An "all" row copies its new state into every item model in this list. The views
            // themselves are refreshed later through setCheckedAll.
            if (isAllChecked()) {
                for (FilterItem item : mFilterItems) {
                    ((CheckBoxFilterItem)item).setChecked(isChecked);
                }
            }

            // Called after the models are updated, so the listener sees the list already in its
            // new state.
            mOnCheckBoxChangeListener.onCheckBoxChanged(mCheckBoxFilterItem, isChecked);
        }
    }

    public class PriceRangeViewHolder extends RecyclerView.ViewHolder implements MultiTextWatcher.TextWatcherCallback {

        public LayoutItemFilterPriceRangeBinding mPriceRangeBinding;
        /**
         * Created on the first bind and kept, so recycling the holder never registers the inputs
         * twice.
         */
        private MultiTextWatcher mWatcher;
        /**
         * True only while bindPriceRange sets the stored prices, which makes afterTextChanged
         * ignore those edits.
         */
        private boolean mIsBinding;

        public PriceRangeViewHolder(LayoutItemFilterPriceRangeBinding priceRangeBinding) {
            super(priceRangeBinding.getRoot());
            mPriceRangeBinding = priceRangeBinding;
        }

        @Override
        public void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(EditText editText, CharSequence s, int start, int before, int count) {
        }

        /**
         * Only the finished text matters; the two earlier callbacks do nothing.
         */
        @Override
        public void afterTextChanged(EditText editText, Editable s) {
            if (mIsBinding) {
                return;
            }
            if (mOnPriceChangedListener == null) {
                throw new IllegalStateException("Price change lisener cannot be null");
            }
            String price = s.toString();
            // The from-input is matched by id. Any other registered input is treated as the upper
            // price, and the raw text, possibly empty, is passed on unchanged.
            if (editText.getId() == R.id.price_from_input) {
               mOnPriceChangedListener.onPriceFromChanged(price);
            } else {
                mOnPriceChangedListener.onPriceToChanged(price);
            }
        }

        public void bindPriceRange(PriceRangeFilterItem priceRangeFilterItem) {
            // The watcher is registered once per holder, and text set during bind is not
            // reported.
            mIsBinding = true;
            mPriceRangeBinding.priceFromInput.setText(priceRangeFilterItem.getMinPrice());
            mPriceRangeBinding.priceToInput.setText(priceRangeFilterItem.getMaxPrice());
            // On the first bind the watcher does not exist yet. The flag matters on later binds,
            // when the watcher is already registered.
            mIsBinding = false;

            // Both inputs share one watcher whose callback is this holder, so afterTextChanged
            // tells them apart by view id.
            if (mWatcher == null) {
                MultiTextWatcher watcher = new MultiTextWatcher();
                watcher.registerEditText(mPriceRangeBinding.priceFromInput);
                watcher.registerEditText(mPriceRangeBinding.priceToInput);
                watcher.setCallback(this);
                mWatcher = watcher;
            }
        }
    }

    public class RangeViewHolder extends RecyclerView.ViewHolder implements RangeBar.OnRangeBarChangeListener {

        public LayoutItemFilterRangeBinding mRangeBinding;
        public RangeFilterItem             mRangeFilterItem;

        public RangeViewHolder(LayoutItemFilterRangeBinding filterRangeBinging) {
            super(filterRangeBinging.getRoot());
            mRangeBinding = filterRangeBinging;
        }

        @Override
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
            // A RANGE_DURATION item shows thumb indices as duration strings; any other range type
            // uses the time string format.
            String minValue = mRangeFilterItem.getRangeType() == AviaFilterParams.RANGE_DURATION ?
                    StringUtil.getDurationStringForValue(leftThumbIndex) : StringUtil.getTimeStringForValue(leftThumbIndex);
            String maxValue = mRangeFilterItem.getRangeType() == AviaFilterParams.RANGE_DURATION ?
                    StringUtil.getDurationStringForValue(rightThumbIndex) : StringUtil.getTimeStringForValue(rightThumbIndex);
            mRangeBinding.minValueView.setText(minValue);
            mRangeBinding.maxValueView.setText(maxValue);
            // The right index is stored one lower, and setupRange adds one back when it restores
            // the thumbs. For example, thumbs 3 and 10 store (3, 9), and restoring sets thumbs 3
            // and 10.
            mFilterParams.setTimeRangeForType(mRangeFilterItem.getRangeFilterType(),
                    leftThumbIndex, rightThumbIndex - 1);
        }

        public void setupRange(RangeFilterItem rangeFilterItem) {
            this.mRangeFilterItem = rangeFilterItem;
            int tickCount = mFilterParams.getTickCountForRangeType(rangeFilterItem.getRangeType(), rangeFilterItem.getRangeFilterType());
            // A count below 2 is raised to 2, so a range with zero or one tick still gets a bar
            // with two positions.
            if (tickCount < 2) {
                tickCount = 2;
            }
            mRangeBinding.rangeBar.setConnectingLineColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
            mRangeBinding.rangeBar.setThumbColorNormal(ContextCompat.getColor(itemView.getContext(), R.color.range_bar_color));
            mRangeBinding.rangeBar.setThumbColorPressed(ContextCompat.getColor(itemView.getContext(), R.color.range_bar_color_pressed));
            mRangeBinding.rangeBar.setBarColor(ContextCompat.getColor(itemView.getContext(), R.color.range_bar_color));
            // A zero tick height draws the bar without visible tick marks.
            mRangeBinding.rangeBar.setTickHeight(0f);
            mRangeBinding.rangeBar.setTickCount(tickCount);

            // The false and true flags ask the params for the lower and upper label of this range.
            mRangeBinding.minValueView.setText(mFilterParams.getValueForRangeType(rangeFilterItem.getRangeType(), false, rangeFilterItem.getRangeFilterType()));
            mRangeBinding.maxValueView.setText(mFilterParams.getValueForRangeType(rangeFilterItem.getRangeType(), true, rangeFilterItem.getRangeFilterType()));
            mRangeBinding.rangeTitle.setText(rangeFilterItem.getTitle());
            mRangeBinding.rangeBar.setOnRangeBarChangeListener(this);

            Pair<Integer, Integer> currentPair = mFilterParams.getTimeRangeForType(mRangeFilterItem.getRangeFilterType());
            Pair<Integer, Integer> validPair = mFilterParams.getDefaultTimeRangeForType(mRangeFilterItem.getRangeFilterType());
            // The values are compared with intValue so boxed Integers are compared by value rather
            // than identity. The thumbs are moved only when the stored range differs from the
            // default.
            if (currentPair.first.intValue() != validPair.first.intValue() || currentPair.second.intValue() != validPair.second.intValue()) {
                mRangeBinding.rangeBar.setThumbIndices(currentPair.first, currentPair.second + 1);
            }
        }

    }

    /**
     * Receives the toggled item and its new state after any "all" propagation has updated the
     * models.
     */
    public interface OnCheckBoxChangeListener {
        void onCheckBoxChanged(CheckBoxFilterItem filterItem, boolean isChecked);
    }
}
