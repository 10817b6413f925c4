/*
 * Shows and edits a user's profile as a RecyclerView list of typed rows, where each row's integer
 * type picks both the layout that is inflated and the holder that binds it. Holders read starting
 * values from the shared User, write edits back into it with setItemValueByType, mark their
 * InfoRowItem valid or invalid, and report changes through the listener interfaces declared at the
 * end. The phone code row and the phone number row work together: the code, whether derived from
 * the user's phone or set through updatePhoneCode, is stored as the value of row 4, and the phone
 * holder puts it in front of the typed digits. Listeners should be set before rows are bound,
 * because the gender, phone, date and invoice handlers call theirs without a null check.
 */
package valnevik.com.cabinet.ui.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.databinding.LayoutItemEmailSubscriptionBinding;
import valnevik.com.databinding.LayoutItemInfoGenderBinding;
import valnevik.com.databinding.LayoutItemInputPasswordBinding;
import valnevik.com.databinding.LayoutItemInvoiceChooseBinding;
import valnevik.com.databinding.LayoutItemProfileSectionBinding;
import valnevik.com.databinding.LayoutUserDateInputBinding;
import valnevik.com.databinding.LayoutUserInfoInputBinding;
import valnevik.com.databinding.LayoutUserInputChooseBinding;
import valnevik.com.databinding.LayoutUserPhoneInputBinding;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;

import com.valnevik.R;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.List;

/**
 * Адаптер для инициализации в RecyclerView layout с полями информации о пользователе
 */
public class ProfileItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row order is part of the contract. Index 4 must hold the phone code row (as
     * InfoItemsProvider.prepareProfileInfoItems puts it), which getPhoneCode and updatePhoneCode
     * read and write by that fixed index.
     */
    public List<InfoRowItem> mInfoRowItems;
    /**
     * Receives each field edit as (value, row type). The gender, phone and date handlers and
     * updatePhoneCode call it directly, so it must be set before those rows are bound or touched.
     */
    public OnUserInfoUpdateListener mOnUserInfoUpdateListener;
    /**
     * Receives password text keyed by the password row's type, which is how a listener tells the
     * rows of types 10, 11 and 12 apart.
     */
    public OnPasswordChangedListener mOnPasswordChangedListener;
    /**
     * Also receives the invoice setting, and SwitchViewHolder calls that method without checking
     * for null, so it must be set before the switch row is clicked.
     */
    public OnSubscriptionChangedListener mOnSubscriptionChangedListener;
    /**
     * Optional: while it is null, a click on the phone code row does nothing.
     */
    public OnPhoneCodeClickedListener mPhoneCodeClickedListener;
    /**
     * Shared by every holder: they load starting field values from it and write edits into it, so
     * it ends up holding the edited profile. Its phone also supplies the default phone code.
     */
    public User mUser;

    /**
     * Both arguments are kept by reference, so later changes to the list or the user show up on
     * the next bind.
     */
    public ProfileItemsAdapter(List<InfoRowItem> infoItems, User user) {
        mInfoRowItems = infoItems;
        mUser = user;
    }

    @Override
    public int getItemCount() {
        return mInfoRowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is returned as the view type, so the same integers choose the case in
        // onCreateViewHolder, and a row type with no case there makes creation throw.
        return mInfoRowItems.get(position).getRowType();
    }

    @Nullable
    public String getPhoneCode() {
        // The value at index 4 is expected to start with a one-character prefix such as the "+"
        // that ChooseViewHolder adds. For example, "+7" gives "7". It returns null until a value
        // is set, and an empty string would make substring throw.
        return mInfoRowItems.get(4).getValue() != null
                ? mInfoRowItems.get(4).getValue().substring(1) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder classes are unrelated, so exactly one of these checks matches a given holder.
        // Each branch binds the row at this position, except gender, which reads the User instead.
        if(holder instanceof InputViewHolder) {
            ((InputViewHolder) holder).setupInput(mInfoRowItems.get(position));
        }

        if(holder instanceof DateInputViewHolder) {
            ((DateInputViewHolder) holder).setupInput(mInfoRowItems.get(position));
        }

        if(holder instanceof ChooseViewHolder) {
            ((ChooseViewHolder) holder).setupLayout(mInfoRowItems.get(position));
        }

        if(holder instanceof GenderViewHolder) {
            ((GenderViewHolder) holder).setupGender(mUser);
        }

        if(holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).bindSection(mInfoRowItems.get(position));
        }

        if(holder instanceof CheckBoxViewHolder) {
            ((CheckBoxViewHolder) holder).bindCheckBox(mInfoRowItems.get(position));
        }

        if(holder instanceof PasswordViewHolder) {
            ((PasswordViewHolder) holder).bindPassword(mInfoRowItems.get(position));
        }

        if(holder instanceof PhoneInputViewHolder) {
            ((PhoneInputViewHolder) holder).setupInput(mInfoRowItems.get(position));
        }

        if(holder instanceof SwitchViewHolder) {
            ((SwitchViewHolder) holder).bindItem(mInfoRowItems.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0, 1 and 9 share the plain input layout and types 10 to 12 share the password
        // layout. RecyclerView pools holders by view type, so a holder is only rebound to rows of
        // the type it was created for.
        switch (viewType) {
            case 0: {
                LayoutUserInfoInputBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_user_info_input,
                        parent, false);

                return new InputViewHolder(viewBinding);
            }
            case 9:
            case 1: {
                LayoutUserInfoInputBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_user_info_input,
                        parent, false);

                return new InputViewHolder(viewBinding);
            }
            case 2: {
                LayoutItemInfoGenderBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_item_info_gender,
                        parent, false);

                return new GenderViewHolder(viewBinding);
            }
            case 3: {
                LayoutUserDateInputBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_user_date_input,
                        parent, false);

                return new DateInputViewHolder(viewBinding);
            }
            case 7: {
                LayoutUserInputChooseBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_user_input_choose, parent, false);

                return new ChooseViewHolder(viewBinding);
            }
            case 8: {
                LayoutUserPhoneInputBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_user_phone_input,
                        parent, false);

                return new PhoneInputViewHolder(viewBinding);
            }

            case 10:
            case 11:
            case 12: {
                LayoutItemInputPasswordBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.layout_item_input_password,
                        parent, false);

                return new PasswordViewHolder(viewBinding);
            }

            case 13: {
                LayoutItemEmailSubscriptionBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_email_subscription, parent, false);

                return new CheckBoxViewHolder(viewBinding);
            }

            case 14: {
                LayoutItemProfileSectionBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_profile_section, parent, false);

                return new SectionViewHolder(viewBinding);
            }

            case 41: {
                LayoutItemInvoiceChooseBinding viewBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.layout_item_invoice_choose, parent, false);

                return new SwitchViewHolder(viewBinding);
            }

            default:
                // Any row type without a case, for example 5, ends here, so the row list may only
                // hold the types listed above.
                throw new IllegalArgumentException("Invalid view type is passed " + viewType);
        }
    }

    /**
     * Окно ввода пароля
     */
    public class PasswordViewHolder extends RecyclerView.ViewHolder implements TextWatcher {

        public LayoutItemInputPasswordBinding mPasswordBinding;

        public PasswordViewHolder(@NonNull LayoutItemInputPasswordBinding binding) {
            super(binding.getRoot());

            mPasswordBinding = binding;
        }

        public void bindPassword(InfoRowItem rowItem) {
            mPasswordBinding.labelView.setText(rowItem.getLabel());

            // Attaches this holder as the text watcher, so each edit of the field reaches
            // afterTextChanged.
            mPasswordBinding.inputView.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The row type sent as passwordId is read at the holder's current adapter position, so
            // it names which password row changed rather than the row it was first bound to.
            if(mOnPasswordChangedListener != null) {
                mOnPasswordChangedListener.onPasswordChanged(
                        mInfoRowItems.get(getAdapterPosition()).getRowType(),
                        s.toString()
                );
            }
        }
    }

    /**
     * Заголовок секции профиля
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public LayoutItemProfileSectionBinding mBinding;

        public SectionViewHolder(@NonNull LayoutItemProfileSectionBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        public void bindSection(InfoRowItem item) {
            mBinding.sectionLabel.setText(item.getLabel());
        }

    }

    /**
     * Переключатель для подписки пользователей
     */
    public class CheckBoxViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public LayoutItemEmailSubscriptionBinding mSubscriptionBinding;

        public CheckBoxViewHolder(@NonNull LayoutItemEmailSubscriptionBinding binding) {
            super(binding.getRoot());

            mSubscriptionBinding = binding;
        }

        public void bindCheckBox(InfoRowItem infoRowItem) {
            mSubscriptionBinding.subscribeLabel.setText(infoRowItem.getLabel());

            // The switch shows the subscription state stored in PreferencesUtil, not any value
            // held on the row.
            mSubscriptionBinding.switcher.setChecked(PreferencesUtil.INSTANCE.isUserSubscribed(itemView.getContext()));
            // On the first bind no listener is attached yet when setChecked runs, so showing the
            // stored state does not report a change.
            mSubscriptionBinding.switcher.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(mOnSubscriptionChangedListener != null) {
                // The boolean is sent as 1 for checked and 0 for unchecked.
                mOnSubscriptionChangedListener.onSubscriptionChanged(isChecked ? 1 : 0);
            }
        }
    }

    /**
     * Радио список выбора пола пользователя
     */
    public class GenderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutItemInfoGenderBinding mGenderBinding;

        public GenderViewHolder(@NonNull LayoutItemInfoGenderBinding binding) {
            super(binding.getRoot());

            mGenderBinding = binding;

            // Both labels share one handler; the clicked view's tag, which this class never sets,
            // names the chosen gender.
            mGenderBinding.maleLabel.setOnClickListener(this);
            mGenderBinding.femaleLabel.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag must be a String. It is reported whatever it holds, but only "male" or
            // "female" restyles the labels; any other value leaves both backgrounds as they were.
            String selectedGender = (String) v.getTag();
            // The row type comes from the current adapter position, and the listener is told
            // before the labels are restyled.
            mOnUserInfoUpdateListener.onUserInfoChanged(
                    selectedGender,
                    mInfoRowItems.get(getAdapterPosition()).getRowType()
            );

            // The male label uses the right-rounded drawables and the female label the
            // left-rounded ones; the chosen side gets the filled variant and the other side the
            // empty one.
            switch (selectedGender) {
                case "female": {
                    mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(v.getContext(),
                            R.drawable.right_rounded_bg_with_border_empty));
                    mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(v.getContext(),
                            R.drawable.left_rounded_bg_with_border_filled));
                    break;
                }

                case "male": {
                    mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(v.getContext(),
                            R.drawable.right_rounded_bg_with_border_filled));
                    mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(v.getContext(),
                            R.drawable.left_rounded_bg_with_border_empty));
                    break;
                }

                default:
                    break;
            }
        }

        /**
         * Установить пол пользователя из данных пользователя
         */
        public void setupGender(User user) {
            // With no user or no gender, both labels keep the backgrounds their layout gives them.
            if(user != null && user.gender != null) {
                // Only the chosen label is filled and the other is not reset. Any gender other
                // than "male" fills the female label.
                if(user.gender.equals("male")) {
                    mGenderBinding.maleLabel.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.right_rounded_bg_with_border_filled));

                } else {
                    mGenderBinding.femaleLabel.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                            R.drawable.left_rounded_bg_with_border_filled));
                }
            }
        }
    }

    /**
     * Поле выбора телефонного кода с отображением выбранного
     */
    public class ChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LayoutUserInputChooseBinding mChooseBinding;

        public ChooseViewHolder(@NonNull LayoutUserInputChooseBinding binding) {
            super(binding.getRoot());

            mChooseBinding = binding;
        }

        @Override
        public void onClick(View v) {
            // A click only asks the listener to pick a code. The choice comes back through
            // updatePhoneCode, which stores it on row 4 and rebinds that row.
            if(mPhoneCodeClickedListener != null) {
                mPhoneCodeClickedListener.onPhoneCodeClicked();
            }
        }

        public void setupLayout(InfoRowItem item) {
            mChooseBinding.labelView.setText(item.getLabel());
            mChooseBinding.valueView.setHint(item.getHint());

            // The whole row is the click target, not just the value view.
            mChooseBinding.getRoot().setOnClickListener(this);

            // A value already on the row, set by updatePhoneCode or an earlier bind, wins over the
            // user's phone and marks the row valid.
            if(mInfoRowItems.get(getAdapterPosition()).getValue() != null) {
                mChooseBinding.valueView.setText(
                        mInfoRowItems.get(getAdapterPosition()).getValue()
                );

                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                // With no stored value, the code is cut from the start of the user's phone, and
                // the phone's length sets how many characters: 11 gives 1, 12 gives 2, 13 gives 3,
                // and any other length, such as 14, gives 4. For example, a 12-character phone
                // beginning with 55 shows "+55".
                if(mUser.phone != null) {
                    int substrSize;

                    if(mUser.phone.length() == 11) {
                        substrSize = 1;
                    } else if(mUser.phone.length() == 12){
                        substrSize = 2;
                    } else if(mUser.phone.length() == 13){
                        substrSize = 3;
                    } else {
                        substrSize = 4;
                    }

                    if(mUser.phone.isEmpty()) substrSize = 0;

                    mChooseBinding.valueView.setText(
                            String.format("+%s", mUser.phone.substring(0, substrSize))
                    );
                    // The code shown is the row's value, which the phone row puts before its digits.
                    // An empty phone has no code ("+" alone): the value stays unset until one is chosen.
                    if(substrSize > 0) mInfoRowItems.get(getAdapterPosition()).setValue(mChooseBinding.valueView.getText().toString());

                    // The row is marked valid whenever the user has a phone, including an empty
                    // one.
                    mInfoRowItems.get(getAdapterPosition()).setValid(true);
                }
            }

            // Invalid rows get a transparent background and a red underline, while valid rows get
            // a white background and a white underline.
            if(!item.isValid()){
                mChooseBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mChooseBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.underline_red));
            } else {
                mChooseBinding.itemInfoParent.setBackgroundColor(
                        ContextCompat.getColor(itemView.getContext(), R.color.white));
                mChooseBinding.parentToUnderline.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * ViewHolder для отображения layout с ввод телефона пользователя
     */
    public class PhoneInputViewHolder extends RecyclerView.ViewHolder
            implements MaskedTextChangedListener.ValueListener {

        public LayoutUserPhoneInputBinding mPhoneInputBinding;
        public MaskedTextChangedListener mChangedListener;

        public PhoneInputViewHolder(@NonNull LayoutUserPhoneInputBinding binding) {
            super(binding.getRoot());

            mPhoneInputBinding = binding;
        }

        /**
         * The mask listener calls this with only the digits it extracted, so "(123)-456-78-90"
         * arrives as "1234567890".
         */
        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            // Without a phone code on row 4, nothing is stored and the row turns invalid, so a
            // code must be set before the number counts.
            if(extractedValue.length() >= 0 && getPhoneCode() != null) {
                // The listener gets the digits alone, while mUser gets them with the code in
                // front: with "+7" on row 4, the digits "1234567890" are stored as "71234567890".
                mOnUserInfoUpdateListener.onUserInfoChanged(
                        extractedValue,
                        mInfoRowItems.get(getAdapterPosition()).getRowType()
                );

                // Запись в ОЗУ
                mUser.setItemValueByType(getPhoneCode() + extractedValue,
                        mInfoRowItems.get(getAdapterPosition()).getRowType());

                // The row counts as valid as soon as a code exists, whether or not the mask is
                // fully filled.
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                mInfoRowItems.get(getAdapterPosition()).setValid(false);
            }

        }

        public void setupInput(InfoRowItem item) {
            mPhoneInputBinding.labelView.setText(item.getLabel());
            mPhoneInputBinding.inputView.setHint(item.getHint());

            // Removing the previous mask listener before making a new one keeps a rebound holder
            // from running several masks on the same field.
            if(mChangedListener != null) {
                mPhoneInputBinding.inputView.removeTextChangedListener(mChangedListener);
            }

            // The mask takes ten digits in groups of three, three, two and two, and this holder is
            // passed as the value listener that receives the extracted digits.
            mChangedListener = new MaskedTextChangedListener(
                    "([000])-[000]-[00]-[00]",
                    true,
                    mPhoneInputBinding.inputView,
                    null,
                    this
            );

            // The listener is attached before setText, so loading the stored value runs
            // onTextChanged, which reports it and writes it back through the same path as typing.
            mPhoneInputBinding.inputView.addTextChangedListener(mChangedListener);
            mPhoneInputBinding.inputView.setText(mUser.getItemValueByItemType(item.getRowType()));

            // A non-empty field marks the row valid, but an empty field keeps whatever validity
            // the row already had.
            if(!mPhoneInputBinding.inputView.getText().toString().isEmpty()) {
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            }

            // The valid branch only whitens the underline; the parent background stays as the
            // layout or an earlier bind left it.
            if(!mInfoRowItems.get(getAdapterPosition()).isValid()){
                mPhoneInputBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mPhoneInputBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.underline_red));
            } else {
                mPhoneInputBinding.parentToUnderline.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * ViewHolder для отображения layout с ввод даты рождения пользователя,
     * есть маска даты и ввод ограничен цифрами и разделителем
     */
    public class DateInputViewHolder extends RecyclerView.ViewHolder
            implements MaskedTextChangedListener.ValueListener {

        public LayoutUserDateInputBinding mDateInputBinding;
        public MaskedTextChangedListener mChangedListener;

        public DateInputViewHolder(@NonNull LayoutUserDateInputBinding binding) {
            super(binding.getRoot());

            mDateInputBinding = binding;
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            // The value reported and stored is the whole masked text, separators included, passed
            // through StringUtil.getReverseDate, not the extracted digits the mask supplies.
            if(extractedValue.length() >= 0) {
                // The row is marked valid before the listener is called, so a listener that reads
                // validity sees it already set.
                mInfoRowItems.get(getAdapterPosition()).setValid(true);

                mOnUserInfoUpdateListener.onUserInfoChanged(
                        StringUtil.getReverseDate(mDateInputBinding.inputView.getText().toString()),
                        mInfoRowItems.get(getAdapterPosition()).getRowType()
                );

                // mUser gets the same converted string that the listener got.
                mUser.setItemValueByType(StringUtil.getReverseDate(mDateInputBinding.inputView.getText().toString()),
                        mInfoRowItems.get(getAdapterPosition()).getRowType());
            } else {
                mInfoRowItems.get(getAdapterPosition()).setValid(false);
            }

        }


        /**
         * Установка маски, hint и допустимых символов ввода
         */
        public void setupInput(InfoRowItem item) {
            mDateInputBinding.labelView.setText(item.getLabel());
            mDateInputBinding.inputView.setHint(item.getHint());

            // Removing the old mask listener first keeps rebinding from stacking masks on the same
            // field.
            if(mChangedListener != null) {
                mDateInputBinding.inputView.removeTextChangedListener(mChangedListener);
            }

            // The mask takes two, two and four digits joined by dashes, and this holder receives
            // each change through onTextChanged.
            mChangedListener = new MaskedTextChangedListener(
                    "[00]-[00]-[0000]",
                    true,
                    mDateInputBinding.inputView,
                    null,
                    this
            );

            mDateInputBinding.inputView.addTextChangedListener(mChangedListener);
            // Key input is limited to digits and the dash, which matches the mask's separators.
            mDateInputBinding.inputView.setKeyListener(
                    DigitsKeyListener.getInstance("0123456789-"));

            // Because the mask listener is already attached, loading a stored date reports it and
            // writes it back into mUser on every bind.
            mDateInputBinding.inputView.setText(mUser.getItemValueByItemType(item.getRowType()));

            // A non-empty field marks the row valid; an empty one keeps the row's earlier
            // validity.
            if(!mDateInputBinding.inputView.getText().toString().isEmpty()) {
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            }

            // As with the phone row, the valid branch only resets the underline and leaves the
            // parent background unchanged.
            if(!mInfoRowItems.get(getAdapterPosition()).isValid()){
                mDateInputBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mDateInputBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.underline_red));
            } else {
                mDateInputBinding.parentToUnderline.setBackgroundColor(Color.WHITE);
            }
        }
    }

    /**
     * ViewHolder для отображения layout c обычным вводом данных пользователя
     */
    public class InputViewHolder extends RecyclerView.ViewHolder
            implements TextWatcher, MaskedTextChangedListener.ValueListener {

        public LayoutUserInfoInputBinding mInputBinding;

        public InputViewHolder(@NonNull LayoutUserInfoInputBinding binding) {
            super(binding.getRoot());

            mInputBinding = binding;
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Runs for every edit and also for the setText in setupInput.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if(s.length() >= 0) {
                // Without a listener the edit is not written into mUser either, though the row is
                // still marked valid below.
                if(mOnUserInfoUpdateListener != null) {
                    mOnUserInfoUpdateListener.onUserInfoChanged(
                            s.toString(),
                            mInfoRowItems.get(getAdapterPosition()).getRowType()
                    );

                    mUser.setItemValueByType(s.toString(),
                            mInfoRowItems.get(getAdapterPosition()).getRowType());
                }

                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                mInfoRowItems.get(getAdapterPosition()).setValid(false);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void setupInput(InfoRowItem item) {
            mInputBinding.labelView.setText(item.getLabel());
            mInputBinding.inputView.setHint(item.getHint());

            // Removing this watcher before adding it keeps it attached only once however often the
            // holder is rebound.
            mInputBinding.inputView.removeTextChangedListener(this);
            mInputBinding.inputView.addTextChangedListener(this);

            // setText runs afterTextChanged here, which marks this row valid and, with a listener
            // set, reports the loaded value and stores it again, all before the validity check
            // below.
            mInputBinding.inputView.setText(mUser.getItemValueByItemType(item.getRowType()));

            if(!item.isValid()){
                mInputBinding.itemInfoParent.setBackgroundColor(Color.TRANSPARENT);
                mInputBinding.parentToUnderline.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.underline_red));
            } else {
                mInputBinding.parentToUnderline.setBackgroundColor(Color.WHITE);
            }

            // Поле этого типа только для чтения
            if(item.getRowType() == 9) {
                // Holders are pooled per view type, so a holder disabled here is only ever reused
                // for other type 9 rows.
                mInputBinding.inputView.setEnabled(false);
            }
        }
    }

    /**
     * ViewHolder для отображения switch фактурацию пользователя
     */
    public class SwitchViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public LayoutItemInvoiceChooseBinding mBinding;

        public SwitchViewHolder(@NonNull LayoutItemInvoiceChooseBinding binding) {
            super(binding.getRoot());

            mBinding = binding;
        }

        public void bindItem(InfoRowItem item) {
            // Each bind sets the click handlers and the tags again; each container's tag is the
            // index that onClick later passes to setCheckedItemIndex.
            mBinding.byCreditDelayContainer.setOnClickListener(this);
            mBinding.afterBuyContainer.setOnClickListener(this);

            mBinding.byCreditDelayContainer.setTag(0);
            mBinding.afterBuyContainer.setTag(1);


            // The checked option comes from the stored invoice interval; a null or unrecognised
            // value leaves the binding's checked index as it was.
            if(PreferencesUtil.INSTANCE.getInvoicesInterval(itemView.getContext()) != null) {
                switch (PreferencesUtil.INSTANCE.getInvoicesInterval(itemView.getContext())) {
                    case "BY_CREDIT_DELAY": {
                        mBinding.setCheckedItemIndex(0);

                        break;
                    }
                    case "AFTER_BUY": {
                        mBinding.setCheckedItemIndex(1);

                        break;
                    }
                    default:
                        break;
                }
            }
        }

        @Override
        public void onClick(View v) {
            // The container id chooses which setting name is reported, while the tag set in
            // bindItem chooses the checked index, so the two must stay in step.
            switch (v.getId()) {
                case R.id.by_credit_delay_container: {
                    mOnSubscriptionChangedListener.onInvoiceSettingChanged(
                            "BY_CREDIT_DELAY");
                    break;
                }
                case R.id.after_buy_container: {
                    mOnSubscriptionChangedListener.onInvoiceSettingChanged(
                            "AFTER_BUY");
                    break;
                }
                default:
                    break;
            }

            // The highlight changes at once, without waiting for the listener to store the new
            // setting.
            mBinding.setCheckedItemIndex((Integer) v.getTag());
        }
    }

    public void setOnSubscriptionChangedListener(OnSubscriptionChangedListener mOnSubscriptionChangedListener) {
        this.mOnSubscriptionChangedListener = mOnSubscriptionChangedListener;
    }

    public void setOnUserInfoUpdateListener(OnUserInfoUpdateListener onUserInfoUpdateListener) {
        this.mOnUserInfoUpdateListener = onUserInfoUpdateListener;
    }

    public void setPhoneCodeClickedListener(OnPhoneCodeClickedListener phoneCodeClickedListener) {
        this.mPhoneCodeClickedListener = phoneCodeClickedListener;
    }

    /**
     * The value is expected to carry its leading prefix, because getPhoneCode drops the first
     * character. notifyItemChanged rebinds row 4 so ChooseViewHolder shows the new value.
     */
    public void updatePhoneCode(String phoneCode) {
        mInfoRowItems.get(4).setValue(phoneCode);
        // Rebinding row 4 runs ChooseViewHolder.setupLayout again, which now finds a value and
        // marks the row valid.
        notifyItemChanged(4);

        // The change is reported with type 7, the view type of the phone code row, and carries the
        // code with its prefix, unlike getPhoneCode.
        mOnUserInfoUpdateListener.onUserInfoChanged(phoneCode, 7);
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mOnPasswordChangedListener = listener;
    }

    public interface OnUserInfoUpdateListener {
        /**
         * Arguments come as value then row type, the reverse of the order used by
         * OnPasswordChangedListener.
         */
        void onUserInfoChanged(String value, int itemType);
    }

    public interface OnPasswordChangedListener {
        void onPasswordChanged(int passwordId, String value);
    }

    public interface OnPhoneCodeClickedListener {
        void onPhoneCodeClicked();
    }

    public interface OnSubscriptionChangedListener {
        /**
         * Sent as 1 when the switch is checked and 0 when it is not.
         */
        void onSubscriptionChanged(int isSubscribed);
        /**
         * Receives "BY_CREDIT_DELAY" or "AFTER_BUY", the same names SwitchViewHolder reads back
         * from PreferencesUtil.
         */
        void onInvoiceSettingChanged(String settingId);
    }
}
