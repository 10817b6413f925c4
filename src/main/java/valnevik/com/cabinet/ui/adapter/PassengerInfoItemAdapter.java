/*
 * Shows a passenger form as a RecyclerView list. Each InfoRowItem's row type chooses its layout:
 * text input, chooser, date, gender toggle or scan button. Every holder writes edits into the one
 * shared CabinetPassenger through setItemValueByType, reports the row type to
 * PassengerInfoUpdateListener and updates the row's valid flag. Chooser rows only raise a listener
 * callback; the caller then passes the chosen value back through updateCitizenship or
 * updateCompany. underlineWarnings rebinds every row so that rows still marked invalid get a red
 * underline.
 */
package valnevik.com.cabinet.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.databinding.LayoutItemInfoGenderBinding;
import valnevik.com.databinding.LayoutItemPassengerButtonBinding;
import valnevik.com.databinding.LayoutUserDateInputBinding;
import valnevik.com.databinding.LayoutUserInfoInputBinding;
import valnevik.com.databinding.LayoutUserInputChooseBinding;
import valnevik.com.util.input.AlphaNumericInputFilter;
import valnevik.com.util.input.LatinInputFilter;
import valnevik.com.util.input.NumericFilter;
import valnevik.com.util.StringUtil;

import com.valnevik.R;
import com.valnevik.database.entities.Citizenship;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.List;

public class PassengerInfoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own List object, changed in place here. updateCitizenship and
     * updateCompany reach rows by the fixed indices 5 and 9, and holders find their row by adapter
     * position, so row order matters.
     */
    public List<InfoRowItem> mInfoRowItems;

    public boolean mIsEditMode;
    /**
     * Every holder reads from and writes into this one object. It is never null after construction
     * unless updatePassenger is given null.
     */
    public CabinetPassenger mCabinetPassenger;
    public Context mContext;

    public OnChooseCitizenshipClickedListener mChooseCitizenshipClickedListener;
    public OnChooseCompanyClickListener       mChooseCompanyClickListener;
    public OnButtonClickListener              mOnButtonClickListener;
    public PassengerInfoUpdateListener        mInfoUpdateListener;

    /**
     * Only underlineWarnings sets this, and nothing in this class sets it back to false.
     */
    public boolean mShouldUnderlineWarnings = false;

    public PassengerInfoItemAdapter(List<InfoRowItem> rowItems, boolean isEditMode,
                                    @Nullable CabinetPassenger cabinetPassenger, Context context) {
        if (isEditMode && cabinetPassenger == null) {
            throw new IllegalArgumentException("In edit mode passenger cannot be null");
        }
        mContext = context;
        mInfoRowItems = rowItems;
        mIsEditMode = isEditMode;
        // Outside edit mode the passenger argument is ignored and an empty CabinetPassenger
        // collects the input.
        mCabinetPassenger = (!isEditMode) ? new CabinetPassenger() : cabinetPassenger;
    }

    public List<InfoRowItem> getInfoRowItems() {
        return mInfoRowItems;
    }

    @Override
    public int getItemCount() {
        return mInfoRowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, so each type in the list needs a case in
        // onCreateViewHolder.
        return mInfoRowItems.get(position).getRowType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Button rows have no per-row data to bind. The gender row binds from the passenger, not
        // from its InfoRowItem.
        if (holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).setupInput(mInfoRowItems.get(position));
        }

        if (holder instanceof DateInputViewHolder) {
            ((DateInputViewHolder) holder).setupInput(mInfoRowItems.get(position));
        }

        if (holder instanceof ChooseViewHolder) {
            ((ChooseViewHolder) holder).setupLayout(mInfoRowItems.get(position));
        }

        if (holder instanceof GenderViewHolder) {
            ((GenderViewHolder) holder).setupGender(mCabinetPassenger);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The text-input cases must match the cases in InputViewHolder.getInputFilterByType, which
        // throws on any other type.
        switch (viewType) {
            // text input rows
            case 0:
            case 1:
            case 5:
            case 9:
            case 49:
                LayoutUserInfoInputBinding inputViewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_user_info_input,
                        parent,
                        false);
                return new InputViewHolder(inputViewBinding);
            // rows opening a chooser
            case 42:
            case 4:
                LayoutUserInputChooseBinding chooseBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_user_input_choose,
                        parent,
                        false);
                return new ChooseViewHolder(chooseBinding);
            // date rows
            case 3:
            case 6:
                LayoutUserDateInputBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_user_date_input,
                        parent,
                        false);
                return new DateInputViewHolder(binding);
            case 2:
                LayoutItemInfoGenderBinding genderBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_info_gender,
                        parent,
                        false);
                return new GenderViewHolder(genderBinding);
            case 23:
                LayoutItemPassengerButtonBinding buttonBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_passenger_button,
                        parent,
                        false);
                return new ButtonViewHolder(buttonBinding);
            default:
                throw new IllegalArgumentException("Invalid view type is passed " + viewType);

        }
    }

    public void setChooseCitizenshipClickedListener(OnChooseCitizenshipClickedListener listener) {
        mChooseCitizenshipClickedListener = listener;
    }

    public void setChooseCompanyClickListener(OnChooseCompanyClickListener listener) {
        mChooseCompanyClickListener = listener;
    }

    public void setInfoUpdateListener(PassengerInfoUpdateListener listener) {
        mInfoUpdateListener = listener;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    public void underlineWarnings() {
        mShouldUnderlineWarnings = true;
        // Rebinding every row is what lets the already-bound rows pick up the new flag.
        notifyDataSetChanged();
    }

    /**
     * For "KZ", an IIN row (type 49) is appended at the end of the list unless the list has one
     * already. For any other code, the first type-49 row is removed and the stored IIN is cleared.
     */
    public void updateCitizenship(Citizenship citizenship) {
        InfoRowItem iinItem = null;
        for (InfoRowItem item : mInfoRowItems) {
            if (item.getRowType() == 49) {
                iinItem = item;
                break;
            }
        }
        // getCode() is called with equals, so a citizenship with a null code throws here.
        if (!citizenship.getCode().equals("KZ")) {
            if (iinItem != null) {
                int iinPosition = mInfoRowItems.indexOf(iinItem);
                mInfoRowItems.remove(iinPosition);
                notifyItemRemoved(iinPosition);
            }
            // The IIN is cleared even when no IIN row was present.
            mCabinetPassenger.setIin("");
        } else if (iinItem == null) {
            mInfoRowItems.add(new InfoRowItem(
                    mContext.getString(R.string.order_ticket_iin_label),
                    mContext.getString(R.string.empty_iin_error),
                    false,
                    49));
            notifyItemInserted(mInfoRowItems.size() - 1);
        }
        // The listener is called in every branch, even for KZ with an IIN row already in place,
        // and it has no null check. setInfoUpdateListener must have been called first.
        mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, 49);

        // Position 5 is a fixed index into mInfoRowItems, taken to be the citizenship row.
        mInfoRowItems.get(5).setValue(citizenship.getName());
        // The display uses the name and the stored country uses getCodeIso, while the KZ test
        // above uses getCode. Any removal happens before index 5 is read, so index 5 is the
        // intended row only if the IIN row came after it.
        mCabinetPassenger.setDocCountryId(citizenship.getCodeIso());
        mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, 4);
        notifyItemChanged(5);
    }

    public void updateCompany(String companyName) {
        // Only the row's display value changes here; the passenger is not updated.
        // ChooseViewHolder.setupLayout shows this value in preference to the stored one.
        mInfoRowItems.get(9).setValue(companyName);
        notifyItemChanged(9);
    }

    public void updatePassenger(CabinetPassenger cabinetPassenger) {
        // Every holder reads the passenger again on rebind, so the fields refill from the new
        // object.
        mCabinetPassenger = cabinetPassenger;
        notifyDataSetChanged();
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemPassengerButtonBinding mBinding;

        public ButtonViewHolder(@NonNull LayoutItemPassengerButtonBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.btnScan.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the chooser rows, a click with no listener set fails instead of being
            // ignored.
            if (mOnButtonClickListener == null) {
                throw new IllegalStateException("Listener cannot be null");
            }
            mOnButtonClickListener.onButtonClicked();
        }
    }

    public class DateInputViewHolder extends RecyclerView.ViewHolder implements MaskedTextChangedListener.ValueListener {

        /**
         * Kept so that the next bind of this recycled holder can detach it. Otherwise an old mask
         * listener would keep firing.
         */
        public MaskedTextChangedListener mChangedListener;
        public LayoutUserDateInputBinding mDateInputBinding;

        public DateInputViewHolder(@NonNull LayoutUserDateInputBinding binding) {
            super(binding.getRoot());
            mDateInputBinding = binding;
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            // The check runs on the shown text with its dashes, not on extractedValue. "12-05-199"
            // has a non-empty extracted value but fails the regex: the row turns invalid and the
            // passenger keeps its last stored date.
            if (extractedValue.length() > 0 && validateDate(mDateInputBinding.inputView.getText().toString())) {
                // The stored value is the shown text after StringUtil.getReverseDate, not the
                // masked text itself.
                mCabinetPassenger.setItemValueByType(StringUtil.getReverseDate(mDateInputBinding.inputView.getText().toString()), mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                mInfoRowItems.get(getAdapterPosition()).setValid(false);
            }
        }

        public void setupInput(InfoRowItem rowItem) {
            mDateInputBinding.labelView.setText(rowItem.getLabel());
            mDateInputBinding.inputView.setHint(rowItem.getHint());
            if (mChangedListener != null) {
                mDateInputBinding.inputView.removeTextChangedListener(mChangedListener);
            }
            // A new mask listener is built on each bind, with this holder as the value listener
            // that receives onTextChanged.
            mChangedListener = new MaskedTextChangedListener(
                    "[00]-[00]-[0000]",
                    true,
                    mDateInputBinding.inputView,
                    null,
                    this);
            mDateInputBinding.inputView.addTextChangedListener(mChangedListener);

            // Digits and the dash are the only characters the key listener accepts, to match the
            // mask.
            mDateInputBinding.inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));

            // This styling uses the validity from before the setText below, which may change it
            // through onTextChanged.
            if (!rowItem.isValid() && mShouldUnderlineWarnings) {
                mDateInputBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mDateInputBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.underline_red));

            } else {
                mDateInputBinding.parentToUnderline.setBackgroundColor(Color.WHITE);
            }

            // The listener is attached before this point, so setText calls onTextChanged, which
            // revalidates the row and reports the loaded date to the listener.
            if (mIsEditMode || (mCabinetPassenger != null &&
                    (mCabinetPassenger.getBirthday() != null || mCabinetPassenger.getDocExpire() != null))) {
                mDateInputBinding.inputView.setText(mCabinetPassenger.getItemValueByItemType(
                        mInfoRowItems.get(getAdapterPosition()).getRowType()));
            }
        }

        /**
         * Only a whole date passes: two-digit day and month and a four-digit year, as
         * "12-05-1990". "12-05", "12-05-" and "12-05-19" fail.
         */
        public final boolean validateDate(String date) {
            // Only the shape is checked, so "31-02-2020" or "99-99-9999" passes.
            return date.matches("\\d{2}-\\d{2}-\\d{4}");
        }

    }

    public class GenderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemInfoGenderBinding mGenderBinding;

        public GenderViewHolder(@NonNull LayoutItemInfoGenderBinding binding) {
            super(binding.getRoot());
            mGenderBinding = binding;
            mGenderBinding.maleLabel.setOnClickListener(this);
            mGenderBinding.femaleLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked view's tag must be a String. A tag that is neither "male" nor "female"
            // sets nothing, yet the listener below is still called.
            switch ((String) v.getTag()) {
                case "male":
                    mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.right_rounded_bg_with_border_filled));
                    mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.left_rounded_bg_with_border_empty));
                    // The male label uses the right-rounded drawable and the female label the
                    // left-rounded one. The filled variant marks the chosen side.
                    mCabinetPassenger.setItemValueByType("male", mInfoRowItems.get(getAdapterPosition()).getRowType());
                    break;
                case "female":
                    mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.right_rounded_bg_with_border_empty));
                    mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.left_rounded_bg_with_border_filled));
                    mCabinetPassenger.setItemValueByType("female", mInfoRowItems.get(getAdapterPosition()).getRowType());
                    break;
            }

            // The listener has no null check, so a gender click before setInfoUpdateListener
            // throws.
            mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems.get(getAdapterPosition()).getRowType());
        }

        public void setupGender(CabinetPassenger passenger) {
            // With no sex stored, the backgrounds stay as the layout or an earlier bind left them.
            if (passenger == null || passenger.getSex() == null) {
                return;
            }

            if (passenger.getSex().equals("male")) {
                mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.right_rounded_bg_with_border_filled));
                mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.left_rounded_bg_with_border_empty));
            } else {
                mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.left_rounded_bg_with_border_filled));
                mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.right_rounded_bg_with_border_empty));
            }
        }
    }

    public class ChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutUserInputChooseBinding mChooseBinding;

        public ChooseViewHolder(@NonNull LayoutUserInputChooseBinding binding) {
            super(binding.getRoot());
            mChooseBinding = binding;
        }

        @Override
        public void onClick(View v) {
            // Only types 42 (company) and 4 (citizenship) react. A missing listener makes the
            // click do nothing.
            switch (mInfoRowItems.get(getAdapterPosition()).getRowType()) {
                case 42:
                    if (mChooseCompanyClickListener != null) {
                        mChooseCompanyClickListener.onChooseCompanyClicked();
                    }
                    break;
                case 4:
                    if (mChooseCitizenshipClickedListener != null) {
                        mChooseCitizenshipClickedListener.onChooseCitizenshipClicked();
                    }
                    break;
            }
        }

        public void setupLayout(InfoRowItem rowItem) {
            mChooseBinding.labelView.setText(rowItem.getLabel());
            mChooseBinding.valueView.setHint(rowItem.getHint());
            // The click listener is set on each bind, and the row type is read at click time, so a
            // recycled holder follows its current row.
            mChooseBinding.getRoot().setOnClickListener(this);

            // The row's own value, set through updateCitizenship or updateCompany, wins over the
            // passenger's stored value. Either marks the row valid; with neither chosen the row
            // keeps the validity it was built with.
            if (mInfoRowItems.get(getAdapterPosition()).getValue() != null) {
                mChooseBinding.valueView.setText(rowItem.getValue());
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else if (mIsEditMode || mCabinetPassenger != null) {
                mChooseBinding.valueView.setText(mCabinetPassenger.getItemValueByItemType(mInfoRowItems.get(getAdapterPosition()).getRowType()));
                // A row already valid stays valid; otherwise it becomes valid only if the stored
                // value gave the view some text.
                mInfoRowItems.get(getAdapterPosition()).setValid(rowItem.isValid() || mChooseBinding.valueView.length() > 0);
            }

            // rowItem is the same object changed just above, so this test sees the updated
            // validity.
            if (!rowItem.isValid() && mShouldUnderlineWarnings) {
                mChooseBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mChooseBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.underline_red));

            } else {
                mChooseBinding.itemInfoParent.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }
        }
    }

    public class InputViewHolder extends RecyclerView.ViewHolder implements TextWatcher {

        public LayoutUserInfoInputBinding mInputBinding;

        public InputViewHolder(@NonNull LayoutUserInfoInputBinding binding) {
            super(binding.getRoot());
            mInputBinding = binding;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // At least two characters are needed. Typing "A" marks the row invalid and stores
            // nothing, "AB" is stored, and clearing the field leaves the last stored value in the
            // passenger.
            if (s.length() > 1) {
                mCabinetPassenger.setItemValueByType(s.toString(), mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                mInfoRowItems.get(getAdapterPosition()).setValid(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("SwitchIntDef")
        public final InputFilter[] getInputFilterByType(int rowType, boolean isRailwayType) {
            switch (rowType) {
                case 0:
                case 1:
                    // Railway passengers may type any script; other passengers are limited to
                    // Latin letters. Both are forced to upper case.
                    return (isRailwayType) ? new InputFilter[]{ new InputFilter.AllCaps() } :
                            new InputFilter[] { new LatinInputFilter(), new InputFilter.AllCaps() };
                case 49:
                    // The IIN takes digits only, at most 12.
                    return new InputFilter[]{new NumericFilter(), new InputFilter.LengthFilter(12)};
                case 9:
                    // The empty array is still needed: setFilters replaces all filters, so a
                    // holder reused from another type drops that type's filters.
                    return new InputFilter[]{};
                case 5:
                    return new InputFilter[]{new AlphaNumericInputFilter(), new InputFilter.AllCaps()};
                default:
                    throw new IllegalArgumentException("Invalid view type is passed " + rowType);
            }
        }

        public void setupInput(InfoRowItem infoRowItem) {
            mInputBinding.labelView.setText(infoRowItem.getLabel());
            mInputBinding.inputView.setHint(infoRowItem.getHint());
            mInputBinding.inputView.setFilters(getInputFilterByType(
                    infoRowItem.getRowType(),
                    mCabinetPassenger.getType().equals("railway")));
            // Removing before adding keeps this holder attached only once, however many times it
            // is rebound.
            mInputBinding.inputView.removeTextChangedListener(this);
            mInputBinding.inputView.addTextChangedListener(this);
            if (!infoRowItem.isValid() && mShouldUnderlineWarnings) {
                mInputBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mInputBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.underline_red));
            } else {
                mInputBinding.parentToUnderline.setBackgroundColor(Color.WHITE);
            }
            // The watcher is already attached, so setText calls afterTextChanged and the loaded
            // value revalidates the row and is reported again. The underline above was chosen from
            // the validity before this.
            if (mIsEditMode || mCabinetPassenger != null) {
                mInputBinding.inputView.setText(mCabinetPassenger.getItemValueByItemType(mInfoRowItems.get(getAdapterPosition()).getRowType()));
            }
        }
    }

    public interface OnButtonClickListener {
        void onButtonClicked();
    }

    public interface OnChooseCompanyClickListener {
        void onChooseCompanyClicked();
    }

    public interface OnChooseCitizenshipClickedListener {
        void onChooseCitizenshipClicked();
    }

    /**
     * itemType is the row type that changed. A citizenship change sends 49 and then 4 for the same
     * passenger.
     */
    public interface PassengerInfoUpdateListener {
        void onPassengerInfoUpdated(CabinetPassenger cabinetPassenger, int itemType);
    }
}
