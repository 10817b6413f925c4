/*
 * Renders the fields of one company section as RecyclerView rows and writes edits back into a
 * shared Company. Each InfoRowItem's row type picks the holder in onCreateViewHolder: a plain text
 * input, a choose field that opens a list dialog, a copy button, a masked phone input or a VAT
 * switch. Binding reads current values from mCompany by row type. Edits flow back through
 * OnCompanyInfoUpdateListener, and text, choose and phone rows also write straight into mCompany,
 * while the copy button only signals OnButtonClickListener. Callbacks look up their row with
 * getAdapterPosition at event time, so they act on whatever item the holder is bound to then.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.cabinet.ui.fragment.corporate.SimpleListDialogFragment;
import valnevik.com.databinding.LayoutItemButtonBinding;
import valnevik.com.databinding.LayoutItemSwitchBinding;
import valnevik.com.databinding.LayoutUserInfoInputBinding;
import valnevik.com.databinding.LayoutUserInputChooseBinding;
import valnevik.com.databinding.LayoutUserPhoneInputBinding;
import valnevik.com.util.input.NumericFilter;

import com.valnevik.R;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.List;

/**
 * Inner holders are non-static, so they read the row list, the company, the listeners and the
 * fragment manager from the adapter directly. The update listener must be set before text, choose
 * or phone rows are edited, because those holders call it without a null check.
 */
public class CompanyInfoChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives each edited value together with the row type it belongs to. The switch row sends
     * "1" or "0" as its value.
     */
    public interface OnCompanyInfoUpdateListener {
        void onCompanyInfoUpdated(String value, int type);
    }

    /**
     * Fired by the button row; the adapter itself changes no data on this click.
     */
    public interface OnButtonClickListener {
        void onCopyButtonClicked();
    }

    public OnCompanyInfoUpdateListener mOnCompanyInfoUpdateListener;
    public OnButtonClickListener mOnButtonClickListener;

    /**
     * Row descriptors whose row type serves three purposes: the view type, the key into mCompany,
     * and the key for input type and filters.
     */
    public List<InfoRowItem> mInfoRowItems;
    /**
     * Dialog most recently opened by any choose row. It is shared across holders so the selection
     * callback can dismiss it.
     */
    public SimpleListDialogFragment mSimpleListDialogFragment;
    public FragmentManager mFragmentManager;
    public Company mCompany;

    public CompanyInfoChildAdapter(List<InfoRowItem> items, FragmentManager fragmentManager, Company company) {
        mInfoRowItems = items;
        mFragmentManager = fragmentManager;
        mCompany = company;
    }

    @Override
    public int getItemCount() {
        return mInfoRowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the row type as the view type means onCreateViewHolder sees the same number
        // the row uses to address mCompany.
        return mInfoRowItems.get(position).getRowType();
    }

    public final void onBindInputViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((InputViewHolder) holder).setupInput(mInfoRowItems.get(position));
    }

    public final void onBindChooseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChooseViewHolder) holder).bindItem(mInfoRowItems.get(position));
    }

    public final void onBindPhoneInputViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PhoneInputViewHolder) holder).setupInput(mInfoRowItems.get(position));
    }

    public final void onBindSwitchViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SwitchViewHolder) holder).bindItem(mInfoRowItems.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type. ButtonViewHolder is absent because
        // it shows no data and wires its click once in its constructor.
        if (holder instanceof  InputViewHolder) {
            onBindInputViewHolder(holder, position);
        }
        if (holder instanceof ChooseViewHolder) {
            onBindChooseViewHolder(holder, position);
        }
        if (holder instanceof PhoneInputViewHolder) {
            onBindPhoneInputViewHolder(holder, position);
        }
        if (holder instanceof SwitchViewHolder) {
            onBindSwitchViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Predicates are checked in this order and the first match wins. A type matching none of
        // them throws, so every row type in the list must satisfy one.
        if (InfoRowItem.isInputRow(viewType)) {
            LayoutUserInfoInputBinding infoInputBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_user_info_input, parent, false);
            return new InputViewHolder(infoInputBinding);
        } else if (InfoRowItem.isLabelRow(viewType)) {
            LayoutUserInputChooseBinding chooseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_user_input_choose, parent, false);
            return new ChooseViewHolder(chooseBinding);
        } else if (InfoRowItem.isButtonRow(viewType)) {
            LayoutItemButtonBinding itemButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_button, parent, false);
            return new ButtonViewHolder(itemButtonBinding);
        } else if (InfoRowItem.isPhoneInputRow(viewType)) {
            LayoutUserPhoneInputBinding phoneInputBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_user_phone_input, parent, false);
            return new PhoneInputViewHolder(phoneInputBinding);
        } else if (InfoRowItem.isSwitchRow(viewType)) {
            LayoutItemSwitchBinding switchBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_switch, parent, false);
            return new SwitchViewHolder(switchBinding);
        }
        throw new IllegalArgumentException("Invalid view type is passed " + viewType);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    public void setOnCompanyInfoUpdateListener (OnCompanyInfoUpdateListener listener) {
        mOnCompanyInfoUpdateListener = listener;
    }

    /**
     * Rebinds every row from the given company, for example after the legal address was copied, so
     * the inputs show the updated values.
     */
    public void updateCompanyInfo(Company company) {
        mCompany = company;
        notifyDataSetChanged();
    }

    public class InputViewHolder extends RecyclerView.ViewHolder implements TextWatcher, MaskedTextChangedListener.ValueListener {

        public LayoutUserInfoInputBinding mInputBinding;

        public InputViewHolder(LayoutUserInfoInputBinding inputBinding){
            super(inputBinding.getRoot());
            this.mInputBinding = inputBinding;
        }

        @SuppressLint("SwitchIntDef")
        public final void setupInputTypesByViewType(int type) {
            // Types not listed here leave the current input type unchanged. Filters work
            // differently, since they are reset on every bind.
            switch (type){
                case 9:
                    mInputBinding.inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 19:
                case 24:
                    mInputBinding.inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 26:
                    mInputBinding.inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;
            }
        }

        /**
         * If the stored value is null, the input is cleared of what an earlier bind showed.
         */
        public void setupInput(InfoRowItem infoItem) {
            mInputBinding.labelView.setText(infoItem.getLabel());
            mInputBinding.inputView.setHint(infoItem.getHint());
            if (mCompany.getItemValueByType(infoItem.getRowType()) != null) {
                mInputBinding.inputView.setText(mCompany.getItemValueByType(infoItem.getRowType()));
            } else {
                mInputBinding.inputView.setText("");
            }
            // Removing before adding keeps exactly one registration of this watcher on a recycled
            // view, so a single edit is not reported twice.
            mInputBinding.inputView.removeTextChangedListener(this);
            mInputBinding.inputView.addTextChangedListener(this);
            // Filters are replaced on every bind, so a reused view drops the limits of its
            // previous row.
            mInputBinding.inputView.setFilters(getInputFilterByType(infoItem.getRowType()));
            setupInputTypesByViewType(infoItem.getRowType());
        }

        @SuppressLint("SwitchIntDef")
        public final InputFilter[] getInputFilterByType(int type) {
            // Both filters in an array run on each edit. Types 19 and 35 are capped at 6 digits
            // and type 24 at 12 digits. Type 26 is upper-cased and then capped at 8 characters.
            // Any other type gets an empty array, which clears earlier filters.
            switch (type) {
                case 19:
                case 35:
                    return new InputFilter[] {new InputFilter.LengthFilter(6), new NumericFilter()};
                case 24:
                    return new InputFilter[] {new InputFilter.LengthFilter(12), new NumericFilter()};
                case 26:
                    return new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)};
                default:
                    return new InputFilter[] {};
            }
        }

        @Override
        public void onTextChanged(boolean maskFilled, String extractedValue) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each change reports the whole text with the current row's type, stores it in mCompany
         * and marks the row valid. Clearing the field reports and stores an empty string.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= 0) {
                mOnCompanyInfoUpdateListener.onCompanyInfoUpdated(s.toString(), mInfoRowItems.get(getAdapterPosition()).getRowType());
                mCompany.setItemValueByType(s.toString(), mInfoRowItems.get(getAdapterPosition()).getRowType());
                (mInfoRowItems.get(getAdapterPosition())).setValid(true);
            } else {
                (mInfoRowItems.get(getAdapterPosition())).setValid(false);
            }
        }
    }

    /**
     * Read-only value field whose value is picked from the legal_entities list shown in a dialog.
     */
    public class ChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SimpleListDialogFragment.OnListItemSelectedListener {

        public LayoutUserInputChooseBinding mChooseBinding;

        public ChooseViewHolder(LayoutUserInputChooseBinding chooseBinding){
            super(chooseBinding.getRoot());
            this.mChooseBinding = chooseBinding;
        }

        /**
         * A null stored value leaves the view's text as it is. The click listener goes on the
         * value view, not on the whole row.
         */
        public void bindItem(InfoRowItem chooseItem) {
            mChooseBinding.labelView.setText(chooseItem.getLabel());
            mChooseBinding.valueView.setHint(R.string.choose_hint);
            if (mCompany.getItemValueByType(chooseItem.getRowType()) != null) {
                mChooseBinding.valueView.setText(mCompany.getItemValueByType(chooseItem.getRowType()));
            }
            mChooseBinding.valueView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The dialog is rebuilt from the string array on every click and kept in the adapter
            // field, so that onListItemSelected can dismiss it.
            mSimpleListDialogFragment = SimpleListDialogFragment.getInstance(itemView.getContext().getResources().getStringArray(R.array.legal_entities));
            mSimpleListDialogFragment.setSelectedListener(this);
            mSimpleListDialogFragment.show(mFragmentManager, mSimpleListDialogFragment.getTag());
        }

        @Override
        public void onListItemSelected(String item) {
            // Dismisses the dialog and shows the choice, then reports and stores it for the row
            // this holder currently shows.
            mSimpleListDialogFragment.dismiss();
            mChooseBinding.valueView.setText(item);
            mOnCompanyInfoUpdateListener.onCompanyInfoUpdated(item, mInfoRowItems.get(getAdapterPosition()).getRowType());
            mCompany.setItemValueByType(item, mInfoRowItems.get(getAdapterPosition()).getRowType());
        }
    }

    /**
     * Wires its click once in the constructor because the row carries no data to bind.
     */
    public class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LayoutItemButtonBinding mItemButtonBinding;

        public ButtonViewHolder(LayoutItemButtonBinding buttonBinding) {
            super(buttonBinding.getRoot());
            this.mItemButtonBinding = buttonBinding;
            this.mItemButtonBinding.btnCopyData.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mOnButtonClickListener.onCopyButtonClicked();
        }
    }

    public class PhoneInputViewHolder extends RecyclerView.ViewHolder implements MaskedTextChangedListener.ValueListener {

        public MaskedTextChangedListener mChangedListener;
        public LayoutUserPhoneInputBinding mPhoneInputBinding;

        public PhoneInputViewHolder(LayoutUserPhoneInputBinding phoneInputBinding) {
            super(phoneInputBinding.getRoot());
            this.mPhoneInputBinding = phoneInputBinding;
        }

        public void setupInput(InfoRowItem infoRowItem) {
            mPhoneInputBinding.labelView.setText(infoRowItem.getLabel());
            mPhoneInputBinding.inputView.setHint(infoRowItem.getHint());
            // Each bind swaps in a fresh mask listener. Removing the old one first stops a
            // recycled field from running two masks at once.
            if (mChangedListener != null) {
                mPhoneInputBinding.inputView.removeTextChangedListener(mChangedListener);
            }
            // The mask takes ten digits grouped 3-3-2-2; each [0] slot accepts only a digit, and
            // the parentheses and dashes are literal characters.
            mChangedListener = new MaskedTextChangedListener("([000])-[000]-[00]-[00]", true, mPhoneInputBinding.inputView, null, this);
            mPhoneInputBinding.inputView.addTextChangedListener(mChangedListener);
            // The stored value is set after the mask listener is attached, so it passes through
            // the mask.
            if (mCompany.getItemValueByType(infoRowItem.getRowType()) != null) {
                mPhoneInputBinding.inputView.setText(mCompany.getItemValueByType(infoRowItem.getRowType()));
            }
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            if (extractedValue.length() >= 0) {
                mOnCompanyInfoUpdateListener.onCompanyInfoUpdated(extractedValue, mInfoRowItems.get(getAdapterPosition()).getRowType());
                mCompany.setItemValueByType(extractedValue, mInfoRowItems.get(getAdapterPosition()).getRowType());
                (mInfoRowItems.get(getAdapterPosition())).setValid(true);
            } else {
                (mInfoRowItems.get(getAdapterPosition())).setValid(false);
            }
        }
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public LayoutItemSwitchBinding mSwitchBinding;

        public SwitchViewHolder(LayoutItemSwitchBinding switchBinding) {
            super(switchBinding.getRoot());
            this.mSwitchBinding = switchBinding;
        }

        /**
         * The checked state comes from isVatPayer whatever the row's type. The change listener is
         * attached after setChecked.
         */
        public void bindItem(InfoRowItem switchItem) {
            mSwitchBinding.labelView.setText(switchItem.getLabel());
            mSwitchBinding.switcher.setChecked(mCompany.isVatPayer());
            mSwitchBinding.switcher.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unlike the other input rows, this holder does not write mCompany itself. Storing the
            // toggle is left to the listener, which receives "1" for on and "0" for off.
            if (mOnCompanyInfoUpdateListener != null) {
                mOnCompanyInfoUpdateListener.onCompanyInfoUpdated(isChecked ? "1" :"0", mInfoRowItems.get(getAdapterPosition()).getRowType());
            }
        }
    }
}
