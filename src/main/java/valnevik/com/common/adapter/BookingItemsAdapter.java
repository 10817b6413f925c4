/*
 * Renders one passenger's booking form as a RecyclerView list, one row per InfoRowItem, and picks
 * one of five holder kinds by the item's row type: plain text, masked date, chooser, gender switch
 * or masked phone. Holders write edited values into the shared CabinetPassenger, or into the
 * shared BookingRequest for the e-mail and phone rows. They also record each row's validity on its
 * InfoRowItem, so the host can check the whole form by reading that list. The focus, update and
 * validation-error listeners are called without null checks, so the host sets them through the
 * setters before any row can be edited. Calling setShowValidationErrors(true) rebinds every row,
 * and each row whose stored value fails BookingValidator turns red and shakes.
 */
package valnevik.com.common.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.common.model.BookingRequest;
import valnevik.com.databinding.LayoutItemChooseBinding;
import valnevik.com.databinding.LayoutItemDateInputBinding;
import valnevik.com.databinding.LayoutItemGenderBinding;
import valnevik.com.databinding.LayoutItemPhoneInputBinding;
import valnevik.com.databinding.LayoutItemUserInputBinding;
import valnevik.com.util.StringUtil;
import valnevik.com.util.ViewUtils;
import valnevik.com.util.input.NumericFilter;
import valnevik.com.util.input.SpecialInputFilter;
import valnevik.com.util.validators.BookingValidator;
import valnevik.com.widgets.common.GenderSwitchView;

import com.valnevik.R;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.List;

public class BookingItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the host. Holders look up their item through getAdapterPosition() and call
     * setValid on it, so this list also carries the form's validation state.
     */
    public List<InfoRowItem> mInfoRowItems;
    public OnChooseCitizenshipClickedListener mOnChooseCitizenshipClickedListener;
    public PassengerInfoUpdateListener mInfoUpdateListener;
    public OnInputFocusChangedListener mFocusChangedListener;
    public OnChoosePassengerSectionClickListener mOnChoosePassengerSectionClickListener;
    public OnChoosePhoneCodeClickedListener mOnChoosePhoneCodeClickedListener;
    public OnValidationErrorListener mOnValidationErrorListener;
    /**
     * One passenger object is shared by every holder. Each edit is written straight into it rather
     * than into a copy per row.
     */
    public CabinetPassenger mCabinetPassenger;
    /**
     * Only used as the argument of onChooseCitizenshipClicked, so the host knows which passenger's
     * citizenship to pick.
     */
    public int mPassengerId;
    public BookingRequest mBookingRequest;
    /**
     * Starts false. It is read when rows are bound and when a field loses focus, so it has no
     * effect on screen until rows are rebound.
     */
    public boolean mShowValidationErrors;
    public BookingParams mBookingParams;

    public BookingItemsAdapter(List<InfoRowItem> infoRowItems,
                               CabinetPassenger cabinetPassenger,
                               int passengerId,
                               BookingRequest bookingRequest,
                               BookingParams bookingParams) {
        mInfoRowItems = infoRowItems;
        mCabinetPassenger = cabinetPassenger;
        mPassengerId = passengerId;
        mBookingRequest = bookingRequest;
        mBookingParams = bookingParams;
        mShowValidationErrors = false;
    }

    @Override
    public int getItemCount() {
        return mInfoRowItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw row type. onCreateViewHolder therefore sorts row types into
        // layouts through InfoRowItem's predicates.
        return mInfoRowItems.get(position).getRowType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These are separate ifs, not else-ifs, but the five holder classes are unrelated
        // subclasses, so exactly one branch matches a holder. Every holder except the phone one
        // gets the adapter's current passenger at bind time.
        if (holder instanceof InputViewHolder) {
            InputViewHolder inputViewHolder = (InputViewHolder) holder;
            inputViewHolder.setupInput(mInfoRowItems.get(position), mCabinetPassenger);
        }
        if (holder instanceof DateInputViewHolder) {
            DateInputViewHolder dateInputViewHolder = (DateInputViewHolder) holder;
            dateInputViewHolder.setupInput(mInfoRowItems.get(position), mCabinetPassenger);
        }
        if (holder instanceof ChooseViewHolder) {
            ChooseViewHolder chooseViewHolder = (ChooseViewHolder) holder;
            chooseViewHolder.setupLayout(mInfoRowItems.get(position), mCabinetPassenger);
        }
        if (holder instanceof GenderViewHolder) {
            GenderViewHolder genderViewHolder = (GenderViewHolder) holder;
            genderViewHolder.setupGender(mInfoRowItems.get(position), mCabinetPassenger);
        }
        if (holder instanceof PhoneInputViewHolder) {
            PhoneInputViewHolder phoneInputViewHolder = (PhoneInputViewHolder) holder;
            phoneInputViewHolder.setupInput(mInfoRowItems.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When a type satisfies more than one predicate, the first match in this order decides the
        // layout. A type that none of them accepts throws, so every row type in the list must
        // belong to one of these groups.
        if (InfoRowItem.isInputRow(viewType)) {
            LayoutItemUserInputBinding layoutItemUserInputBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_user_input, parent, false);
            return new InputViewHolder(layoutItemUserInputBinding);
        } else if (InfoRowItem.isDateInputRow(viewType)) {
            LayoutItemDateInputBinding layoutItemUserInputBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_date_input, parent, false);
            return new DateInputViewHolder(layoutItemUserInputBinding);
        } else if (InfoRowItem.isLabelRow(viewType)) {
            LayoutItemChooseBinding layoutItemChooseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_choose, parent, false);
            return new ChooseViewHolder(layoutItemChooseBinding);
        } else if (InfoRowItem.isPhoneInputRow(viewType)) {
            LayoutItemPhoneInputBinding layoutItemPhoneInputBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_phone_input, parent, false);
            return new PhoneInputViewHolder(layoutItemPhoneInputBinding);
        } else if (InfoRowItem.isGenderRow(viewType)) {
            LayoutItemGenderBinding layoutItemGenderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_gender, parent, false);
            return new GenderViewHolder(layoutItemGenderBinding);
        } else {
            throw new IllegalArgumentException("Invalid view type is passed " + viewType);
        }
    }

    public void setFocusChangedListener(OnInputFocusChangedListener focusChangedListener) {
        this.mFocusChangedListener = focusChangedListener;
    }

    public void setInfoUpdateListener(PassengerInfoUpdateListener infoUpdateListener) {
        this.mInfoUpdateListener = infoUpdateListener;
    }

    public void setOnChooseCitizenshipClickedListener(OnChooseCitizenshipClickedListener onChooseCitizenshipClickedListener) {
        this.mOnChooseCitizenshipClickedListener = onChooseCitizenshipClickedListener;
    }

    public void setOnChoosePassengerSectionClickListener(OnChoosePassengerSectionClickListener onChoosePassengerSectionClickListener) {
        this.mOnChoosePassengerSectionClickListener = onChoosePassengerSectionClickListener;
    }

    public void setOnChoosePhoneCodeClickedListener(OnChoosePhoneCodeClickedListener onChoosePhoneCodeClickedListener) {
        this.mOnChoosePhoneCodeClickedListener = onChoosePhoneCodeClickedListener;
    }

    public void setOnValidationErrorListener(OnValidationErrorListener onValidationErrorListener) {
        this.mOnValidationErrorListener = onValidationErrorListener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so each setup method re-runs its error check with the
     * new flag value.
     */
    public void setShowValidationErrors(boolean showValidationErrors) {
        this.mShowValidationErrors = showValidationErrors;
        notifyDataSetChanged();
    }

    /**
     * Single-line text row that acts as its own TextWatcher and focus listener.
     * getInputFilterByType only accepts row types 0, 1, 5, 9 and 49, so binding any other type
     * here throws during setupInput.
     */
    public class InputViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnFocusChangeListener {
        public LayoutItemUserInputBinding mInputBinding;
        public InfoRowItem mInfoRowItem;
        public CabinetPassenger mCabinetPassenger;

        public InputViewHolder(LayoutItemUserInputBinding inputBinding) {
            super(inputBinding.getRoot());
            mInputBinding = inputBinding;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
                showHint();

            // Leaving an empty field while errors are shown moves the label into the field as a
            // red inline hint, because the floating label would sit above nothing.
            if (!hasFocus && mShowValidationErrors && mInputBinding.inputView.getText().toString().isEmpty()) {
                showValidationError(false);
            }

            // Called on every focus change, gained or lost, after the local hint and error
            // handling.
            mFocusChangedListener.onInputFocusChanged(mInfoRowItem.getRowType(), mCabinetPassenger, hasFocus);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text brings back the floating label in case showValidationError(false)
            // had cleared it.
            if (!s.toString().isEmpty())
                showHint();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Values of one character or less are not written to the passenger. For example,
            // typing "Al" stores "Al", but deleting back to "A" stores nothing and leaves "Al" in
            // the passenger.
            if (s.length() > 1) {
                // The row type is read through the adapter position. setupInput calls setText
                // after this watcher is attached, so binding a row also lands here and writes the
                // shown value back and notifies the update listener.
                mCabinetPassenger.setItemValueByType(s.toString(),mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems.get(getAdapterPosition()).getRowType());
                // Row type 9 is also stored in the booking request
                if (mInfoRowItem.getRowType() == 9) {
                    mBookingRequest.setValueByItemType(s.toString(), 9);
                }

                if (mInfoRowItem.getRowType() == 9 || mInfoRowItem.getRowType() == 49) {
                    // BookingValidator returns -1 when the value is acceptable and any other value
                    // for an error. Because the text is non-empty here, showValidationError(true)
                    // keeps the floating label and only reddens the text.
                    int errorMessage = BookingValidator.getErrorMessage(mCabinetPassenger.getItemValueByItemType(mInfoRowItem.getRowType()), mInfoRowItem.getRowType());
                    if (errorMessage != -1) {
                        mInputBinding.inputView.setHintTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                        showValidationError(!mInputBinding.inputView.getText().toString().isEmpty());
                    } else {
                        mInputBinding.inputView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.order_hint_dark_grey));
                    }
                    // For rows 9 and 49 validity is only updated once the value is longer than one
                    // character. Shorter input keeps whatever flag the row had before.
                    mInfoRowItems.get(getAdapterPosition()).setValid(errorMessage == -1);
                }
            }
            // Every other row is valid exactly when it holds more than one character. For example,
            // "Li" is valid and "L" is not.
            if(mInfoRowItem.getRowType() != 9 && mInfoRowItem.getRowType() != 49)
                mInfoRowItems.get(getAdapterPosition()).setValid(s.length() > 1);
        }

        /**
         * The order matters here. The watcher is removed before it is added so that a recycled
         * holder is not registered twice. setText runs after the watcher is attached, and the
         * focus listener is attached last.
         */
        public void setupInput(InfoRowItem infoRowItem, CabinetPassenger cabinetPassenger) {
            mInfoRowItem = infoRowItem;
            mCabinetPassenger = cabinetPassenger;
            mInputBinding.inputLayout.setHint(infoRowItem.getLabel());
            mInputBinding.inputView.setFilters(getInputFilterByType(mInfoRowItem.getRowType()));
            mInputBinding.inputView.removeTextChangedListener(this);
            mInputBinding.inputView.addTextChangedListener(this);

            // Only rows already flagged invalid are re-checked, and only while errors are shown.
            // The passenger's stored value is what gets validated, not the text in the field.
            if (!mInfoRowItem.isValid() && mShowValidationErrors) {
                String value = mCabinetPassenger.getItemValueByItemType(mInfoRowItem.getRowType());
                if (BookingValidator.getErrorMessage(value, mInfoRowItem.getRowType()) != -1) {
                    showValidationError(!mInputBinding.inputView.getText().toString().isEmpty());
                    mInputBinding.inputView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_shake));
                }
            }

            // Row type 9 takes its value from the booking request e-mail
            String value;
            if (infoRowItem.getRowType() == 9) {
                value = mBookingRequest.getEmail();
            } else {
                value = mCabinetPassenger.getItemValueByItemType(mInfoRowItems.get(getAdapterPosition()).getRowType());
            }

            // Rows 0 and 1 show the stored value after it passes through
            // StringUtil.getCapitalizedString. They also ask the keyboard for sentence
            // capitalization.
            if (infoRowItem.getRowType() == 1 ||
                    infoRowItem.getRowType() == 0) {
                if (value != null) {
                    value = StringUtil.getCapitalizedString(value);
                }
                mInputBinding.inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            }
            // This fires afterTextChanged, so the value just shown is stored again and reported to
            // the update listener.
            mInputBinding.inputView.setText(value);

            // Row type 49 is shown only for local passengers and prefilled from the birthday (row type 3)
            if (mInfoRowItem.getRowType() == 49) {
                if (mCabinetPassenger.isLocal()) {
                    // The key listener limits typing to digits and dots, and the NumericFilter and
                    // 12-character LengthFilter from getInputFilterByType apply as well.
                    mInputBinding.inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                    if (mCabinetPassenger.getIin() == null) {
                        // With no stored value, one is built from the row 3 value by StringUtil
                        // and saved to the passenger right away, so it is kept even if the user
                        // never edits the field.
                        String iin = StringUtil.getIinFromBirthday(mCabinetPassenger.getItemValueByItemType(3));
                        mInputBinding.inputView.setText(iin);
                        mCabinetPassenger.setItemValueByType(iin, infoRowItem.getRowType());
                    } else {
                        mInputBinding.inputView.setText(mCabinetPassenger.getIin());
                    }
                } else {
                    // The whole input layout is hidden, but the row still takes its place in the
                    // list.
                    mInputBinding.inputLayout.setVisibility(View.GONE);
                }
            }

            // Only the last row in the list hides its divider.
            if (getAdapterPosition() == mInfoRowItems.size() - 1) {
                ViewUtils.Companion.hideView(mInputBinding.divider, true);
            }

            mInputBinding.inputView.setOnFocusChangeListener(this);
        }

        @SuppressLint("SwitchIntDef")
        public final InputFilter[] getInputFilterByType(int type) {
            switch (type) {
                case 0:
                case 1:
                    return new InputFilter[]{new SpecialInputFilter(false)};
                case 9:
                    return new InputFilter[]{};
                case 5:
                    return new InputFilter[]{new SpecialInputFilter(false), new InputFilter.AllCaps()};
                case 49:
                    return new InputFilter[]{new NumericFilter(), new InputFilter.LengthFilter(12)};
                default:
                    throw new IllegalArgumentException("Invalid view type is passed " + type);
            }
        }

        public final void showHint() {
            // Only acts after showValidationError(false) has removed the floating label. It then
            // moves the label back up and clears the inline hint.
            if (mInputBinding.inputLayout.getHint() == null) {
                mInputBinding.inputLayout.setHint(mInfoRowItem.getLabel());
                mInputBinding.inputView.setHint(null);
            }
        }

        public final void showValidationError(boolean isShowInputHint) {
            // When false (the field is empty), the label moves into the field as a red inline
            // hint. When true, the floating label stays. The text turns red in both cases.
            if (!isShowInputHint) {
                mInputBinding.inputLayout.setHint(null);
                mInputBinding.inputView.setHint(mInfoRowItem.getLabel());
                mInputBinding.inputView.setHintTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            }
            mInputBinding.inputView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
        }
    }

    /**
     * Date row whose text runs through a MaskedTextChangedListener with mask "[00].[00].[0000]":
     * two digits, two digits and four digits, separated by dots. The mask library calls
     * onTextChanged with the extracted value on each change.
     */
    public class DateInputViewHolder extends RecyclerView.ViewHolder implements MaskedTextChangedListener.ValueListener, View.OnFocusChangeListener {
        public LayoutItemDateInputBinding mDateInputBinding;
        public MaskedTextChangedListener mChangedListener;
        public InfoRowItem mInfoRowItem;
        public CabinetPassenger mCabinetPassenger;

        public DateInputViewHolder(LayoutItemDateInputBinding dateInputBinding) {
            super(dateInputBinding.getRoot());
            mDateInputBinding = dateInputBinding;
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            // Clearing the field to empty clears the stored date; the row is then valid only
            // where an empty date is (row type 6, as in setupInput).
            if (extractedValue.length() > 0) {
                showHint();
                // The text stored is the full displayed text with its dots, not extractedValue.
                // Partial input is stored and validated on every keystroke, so typing "01" stores
                // and checks "01".
                String date = mDateInputBinding.inputView.getText().toString();
                if (date.contains("-")) {
                    // Dashes become dots. For example, "01-02-2000" becomes "01.02.2000". The
                    // replacement is "\\." because replaceAll treats a backslash in the
                    // replacement specially.
                    date = date.replaceAll("-", "\\.");
                }
                mCabinetPassenger.setItemValueByType(date, mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems.get(getAdapterPosition()).getRowType());
                // This returns null for a valid date. The result, null included, is sent to the
                // validation listener every time, together with whether the field has focus.
                String errorMessage = BookingValidator.getDateValidationErrorMessage(itemView.getContext(), date, mBookingParams, mCabinetPassenger.getAgeId(), mInfoRowItems.get(getAdapterPosition()).getRowType());
                mOnValidationErrorListener.onValidationError(errorMessage, mInfoRowItem.getRowType(), mCabinetPassenger, mDateInputBinding.inputView.hasFocus());
                if (errorMessage != null) {
                    showValidationError(true);
                    mDateInputBinding.inputView.setHintTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    mInfoRowItems.get(getAdapterPosition()).setValid(false);
                } else {
                    mDateInputBinding.inputView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.order_hint_dark_grey));
                    mInfoRowItems.get(getAdapterPosition()).setValid(true);
                }
            } else {
                mCabinetPassenger.setItemValueByType(null, mInfoRowItems.get(getAdapterPosition()).getRowType());
                mInfoRowItems.get(getAdapterPosition()).setValid(mInfoRowItems.get(getAdapterPosition()).getRowType() == 6);
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
                showHint();

            if (!hasFocus && mShowValidationErrors && mDateInputBinding.inputView.getText().toString().isEmpty()) {
                showValidationError(false);
            }

            mFocusChangedListener.onInputFocusChanged(mInfoRowItem.getRowType(), mCabinetPassenger, hasFocus);
        }

        public void setupInput(InfoRowItem infoRowItem, CabinetPassenger cabinetPassenger) {
            mInfoRowItem = infoRowItem;
            mCabinetPassenger = cabinetPassenger;
            mDateInputBinding.inputLayout.setHint(infoRowItem.getLabel());

            // The previous mask listener is removed before a new one is made, so a recycled holder
            // does not apply two masks or report to an old row.
            mDateInputBinding.inputView.removeTextChangedListener(mChangedListener);
            mChangedListener = new MaskedTextChangedListener(
                    "[00].[00].[0000]",
                    true,
                    mDateInputBinding.inputView,
                    null,
                    DateInputViewHolder.this
            );
            mDateInputBinding.inputView.addTextChangedListener(mChangedListener);
            mDateInputBinding.inputView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

            // setText goes through the mask listener and onTextChanged, so binding a row re-stores
            // and re-validates its date and calls both the update and validation listeners.
            mDateInputBinding.inputView.setText(mCabinetPassenger.getItemValueByItemType(infoRowItem.getRowType()));
            String value = mCabinetPassenger.getItemValueByItemType(infoRowItem.getRowType());
            int rowType = mInfoRowItems.get(getAdapterPosition()).getRowType();
            // An empty value of row type 6 counts as valid
            if (rowType == 6 && value.isEmpty()) {
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            }

            if (!infoRowItem.isValid() && mShowValidationErrors) {
                // The check uses the stored value, the passenger's age id and the booking params,
                // so whether a date is accepted can depend on the passenger and the booking.
                String errorMessage = BookingValidator.getDateValidationErrorMessage(itemView.getContext(), value, mBookingParams, mCabinetPassenger.getAgeId(), rowType);
                if (errorMessage != null) {
                    showValidationError(!mDateInputBinding.inputView.getText().toString().isEmpty());
                    mDateInputBinding.inputView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_shake));
                }
            }

            mDateInputBinding.inputView.setOnFocusChangeListener(this);

            // The divider is set both ways here, so a recycled holder resets it.
            if (getAdapterPosition() == mInfoRowItems.size() - 1) {
                ViewUtils.Companion.hideView(mDateInputBinding.divider, true);
            }
            else {
                ViewUtils.Companion.showView(mDateInputBinding.divider);
            }
        }

        public final void showHint() {
            // Besides restoring the floating label, this resets the text color that
            // showValidationError may have turned red.
            if (mDateInputBinding.inputLayout.getHint() == null) {
                mDateInputBinding.inputLayout.setHint(mInfoRowItem.getLabel());
                mDateInputBinding.inputView.setHint(null);
                mDateInputBinding.inputView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.order_hint_dark_grey));
            }
        }

        public final void showValidationError(boolean isShowInputHint) {
            if (!isShowInputHint) {
                mDateInputBinding.inputLayout.setHint(null);
                mDateInputBinding.inputView.setHint(mInfoRowItem.getLabel());
                mDateInputBinding.inputView.setHintTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            }
            // Unlike the text row, the text only turns red when there is text to color.
            if (!mDateInputBinding.inputView.getText().toString().isEmpty())
                mDateInputBinding.inputView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
        }
    }

    /**
     * Row whose value is picked on another screen. A click hands off to the host, and rows of
     * other types do nothing when clicked.
     */
    public class ChooseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LayoutItemChooseBinding mChooseBinding;
        public CabinetPassenger mCabinetPassenger;

        public ChooseViewHolder(LayoutItemChooseBinding chooseViewHolder) {
            super(chooseViewHolder.getRoot());
            mChooseBinding = chooseViewHolder;
        }

        @Override
        @SuppressLint("SwitchIntDef")
        public void onClick(View v) {
            int rowType = mInfoRowItems.get(getAdapterPosition()).getRowType();
            // 4: citizenship row, 7: phone code row
            switch (rowType) {
                case 4:
                    // A missing listener here throws instead of ignoring the click, so the host
                    // must set it before rows of this type are shown.
                    if (mOnChooseCitizenshipClickedListener == null)
                        throw new IllegalStateException("Choose Citizenship listener cannot be null");
                    mOnChooseCitizenshipClickedListener.onChooseCitizenshipClicked(mPassengerId);
                    break;
                case 7:
                    if (mOnChoosePhoneCodeClickedListener == null)
                        throw new IllegalStateException("Choose phone code listener cannot be null");
                    mOnChoosePhoneCodeClickedListener.onChoosePhoneCodeClicked();
            }
        }

        /**
         * The displayed value is taken from the first source found: the item's own value, then the
         * passenger's CName for row 4 or the booking request's phone code for row 7. Finding a
         * value marks the row valid. Nothing here marks it invalid, so a row with no value keeps
         * its earlier flag.
         */
        public void setupLayout(InfoRowItem infoRowItem, CabinetPassenger cabinetPassenger) {
            mCabinetPassenger = cabinetPassenger;
            mChooseBinding.valueView.setHint(infoRowItem.getHint());
            mChooseBinding.hintView.setText(infoRowItem.getHint());
            mChooseBinding.valueView.setOnClickListener(this);
            if (mInfoRowItems.get(getAdapterPosition()).getValue() != null) {
                mChooseBinding.valueView.setText(infoRowItem.getValue());
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                if (infoRowItem.getRowType() == 4) {
                    if (cabinetPassenger.getCName() != null) {
                        mChooseBinding.valueView.setText(cabinetPassenger.getCName());
                        mInfoRowItems.get(getAdapterPosition()).setValid(true);
                        ViewUtils.Companion.showView(mChooseBinding.hintView);
                    }
                } else if (infoRowItem.getRowType() == 7) {
                    if (mBookingRequest.getPhoneCode() != null) {
                        mChooseBinding.valueView.setText(mBookingRequest.getPhoneCode());
                        mInfoRowItems.get(getAdapterPosition()).setValid(true);
                    }
                }
            }

            if (!infoRowItem.isValid() && mShowValidationErrors) {
                // For row 4 the check uses the passenger's doc country id, not the displayed
                // CName. Every other row type is checked against the booking request's phone code.
                String value = infoRowItem.getRowType() == 4 ? mCabinetPassenger.getDocCountryId() : mBookingRequest.getPhoneCode();
                if (BookingValidator.getErrorMessage(value, infoRowItem.getRowType()) != -1) {
                    mChooseBinding.valueView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    mChooseBinding.valueView.setHintTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                    mChooseBinding.valueView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_shake));
                }
            }
        }
    }

    /**
     * Gender row. The passenger stores "male" or "female", and the switch works with the tags "M"
     * and "F".
     */
    public class GenderViewHolder extends RecyclerView.ViewHolder implements GenderSwitchView.SwitchListener {

        public LayoutItemGenderBinding mGenderBinding;
        public CabinetPassenger mCabinetPassenger;

        public GenderViewHolder(LayoutItemGenderBinding genderBinding) {
            super(genderBinding.getRoot());

            mGenderBinding = genderBinding;
        }

        public void setupGender(InfoRowItem infoRowItem, CabinetPassenger cabinetPassenger) {
            mCabinetPassenger = cabinetPassenger;
            mGenderBinding.switchView.setSwitchListener(this);

            // A known sex is written back in normalized form and marks the row valid. Any stored
            // value other than "male" is saved as "female" and shows the female label.
            if (cabinetPassenger != null && cabinetPassenger.getSex() != null) {
                ViewUtils.Companion.showView(mGenderBinding.hintView);
                mGenderBinding.labelView.setText(cabinetPassenger.getSex().equals("male")
                        ? itemView.getContext().getString(R.string.gender_male)
                        : itemView.getContext().getString(R.string.gender_female));
                if (cabinetPassenger.getSex().equals("male")) {
                    mCabinetPassenger.setItemValueByType("male", mInfoRowItems.get(getAdapterPosition()).getRowType());
                    mGenderBinding.switchView.setGender("M");
                    mInfoRowItems.get(getAdapterPosition()).setValid(true);
                } else {
                    mCabinetPassenger.setItemValueByType("female", mInfoRowItems.get(getAdapterPosition()).getRowType());
                    mGenderBinding.switchView.setGender("F");
                    mInfoRowItems.get(getAdapterPosition()).setValid(true);
                }
            } else {
                // With no sex set, the row only turns red and shakes when errors are shown and the
                // validator rejects the empty value. With errors hidden it just shows the plain
                // label.
                if (mShowValidationErrors) {
                    String value = mCabinetPassenger.getSex();
                    if (BookingValidator.getErrorMessage(value, mInfoRowItems.get(getAdapterPosition()).getRowType()) != -1) {
                        mGenderBinding.labelView.setText(infoRowItem.getLabel());
                        mGenderBinding.labelView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                        mGenderBinding.labelView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.anim_shake));
                        ViewUtils.Companion.hideView(mGenderBinding.hintView, true);
                    }
                } else {
                    mGenderBinding.labelView.setText(infoRowItem.getLabel());
                    ViewUtils.Companion.hideView(mGenderBinding.hintView, true);
                }
            }
        }

        @Override
        public void onSwitchChanged(String gender) {
            // The switch hands on its tags "M" and "F"; the passenger keeps "male" and "female".
            gender = gender.equals("M") ? CabinetPassenger.MALE : CabinetPassenger.FEMALE;
            // The hint view becomes visible once a gender is picked, matching how a row already
            // holding a value is bound.
            ViewUtils.Companion.showView(mGenderBinding.hintView);
            mGenderBinding.labelView.setText(gender.equals("male")
                    ? itemView.getContext().getString(R.string.gender_male)
                    : itemView.getContext().getString(R.string.gender_female));
            mCabinetPassenger.setItemValueByType(gender, mInfoRowItems.get(getAdapterPosition()).getRowType());
            mInfoUpdateListener.onPassengerInfoUpdated(mCabinetPassenger, mInfoRowItems.get(getAdapterPosition()).getRowType());
            // Any switch change counts as a complete answer, so the row becomes valid at once.
            mInfoRowItems.get(getAdapterPosition()).setValid(true);
        }
    }

    /**
     * Phone row with mask "([000])-[000]-[00]-[00]". What gets stored is the mask library's
     * extracted value. For example, "(123)-456-78-90" is stored as "1234567890" in the booking
     * request under the row type.
     */
    public class PhoneInputViewHolder extends RecyclerView.ViewHolder implements MaskedTextChangedListener.ValueListener {
        public LayoutItemPhoneInputBinding mPhoneInputBinding;
        public MaskedTextChangedListener mChangedListener;

        public PhoneInputViewHolder(LayoutItemPhoneInputBinding phoneInputBinding) {
            super(phoneInputBinding.getRoot());
            mPhoneInputBinding = phoneInputBinding;
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            if (!extractedValue.isEmpty()) {
                // A non-empty value stores the extracted value, hides the error text and marks the
                // row valid; numbers shorter than the mask (other phone codes) are accepted.
                mBookingRequest.setValueByItemType(extractedValue, mInfoRowItems.get(getAdapterPosition()).getRowType());
                mPhoneInputBinding.errorView.setVisibility(View.GONE);
                mInfoRowItems.get(getAdapterPosition()).setValid(true);
            } else {
                mInfoRowItems.get(getAdapterPosition()).setValid(false);
            }
        }

        /**
         * The stored phone number is set last. That setText fires onTextChanged, which stores the
         * extracted value, hides the error view and marks the row valid, so an error shown just
         * before is hidden again whenever a number exists.
         */
        public void setupInput(InfoRowItem infoRowItem) {
            mPhoneInputBinding.labelView.setText(infoRowItem.getLabel());
            mPhoneInputBinding.inputView.setHint(infoRowItem.getHint());

            mPhoneInputBinding.inputView.removeTextChangedListener(mChangedListener);
            mChangedListener = new MaskedTextChangedListener(
                    "([000])-[000]-[00]-[00]",
                    true,
                    mPhoneInputBinding.inputView,
                    null,
                    PhoneInputViewHolder.this
            );
            mPhoneInputBinding.inputView.addTextChangedListener(mChangedListener);
            // Any text already in the field counts as valid, before the mask or the validator is
            // consulted.
            if(!mPhoneInputBinding.inputView.getText().toString().isEmpty()) mInfoRowItems.get(getAdapterPosition()).setValid(true);
            if (!mInfoRowItems.get(getAdapterPosition()).isValid() && mShowValidationErrors) {
                // The check uses the item's own value, not the field text. A non-error result is a
                // string resource id passed straight to setText.
                int errorMessage = BookingValidator.getErrorMessage(
                        mInfoRowItems.get(getAdapterPosition()).getValue(),
                        infoRowItem.getRowType()
                );
                if (errorMessage != -1) {
                    mPhoneInputBinding.errorView.setText(errorMessage);
                    mPhoneInputBinding.errorView.setVisibility(View.VISIBLE);
                }
            }
            if (mBookingRequest.getPhoneNumber() != null) {
                mPhoneInputBinding.inputView.setText(mBookingRequest.getPhoneNumber());
            }
        }
    }

    /**
     * Called by the text, date and gender rows after each value they store on the passenger, with
     * the row type that changed.
     */
    public interface PassengerInfoUpdateListener {
        void onPassengerInfoUpdated(CabinetPassenger cabinetPassenger, int rowType);
    }

    /**
     * Receives the adapter's passenger id when a row of type 4 is clicked.
     */
    public interface OnChooseCitizenshipClickedListener {
        void onChooseCitizenshipClicked(int passengerId);
    }

    /**
     * Called by the text and date rows on every focus gain and loss.
     */
    public interface OnInputFocusChangedListener {
        void onInputFocusChanged(int rowType, CabinetPassenger cabinetPassenger, boolean isFocused);
    }

    public interface OnChoosePassengerSectionClickListener {
        void onChoosePassengerClicked(int passengerId, int rowType);

        void onScanDocumentClicked(int rowType);
    }

    /**
     * Called with no arguments when a row of type 7 is clicked. The host knows from the click
     * itself that the phone code is being chosen.
     */
    public interface OnChoosePhoneCodeClickedListener {
        void onChoosePhoneCodeClicked();
    }

    /**
     * Called by the date row after each non-empty change. validationMessage is null when the date
     * passes, and isShowHint carries whether the field has focus.
     */
    public interface OnValidationErrorListener {
        void onValidationError(String validationMessage, int rowType, CabinetPassenger cabinetPassenger, boolean isShowHint);
    }
}
