/*
 * Child adapter for one passenger's info rows that adds a visa agreement row type to the rows the
 * BookingItemsAdapter base handles. For visa row types onCreateViewHolder makes a
 * VisaAgreementViewHolder; it leaves every other type, and all binding, to the base class. The
 * visa holder shows its details while its switch is on and limits its text fields with an
 * alphanumeric filter. It also masks the issue date as two digits, dot, two digits, dot, four
 * digits, and shows a BookingValidator message as the date is typed.
 */
package valnevik.com.avia.ui.adapter.booking;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.request.AviaBookingRequest;
import valnevik.com.cabinet.model.CabinetPassenger;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.common.adapter.BookingItemsAdapter;
import valnevik.com.databinding.LayoutItemVisaAgreementBinding;
import valnevik.com.util.input.AlphaNumericInputFilter;
import valnevik.com.util.validators.BookingValidator;

import com.valnevik.R;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.List;

public class AviaBookingItemsAdapter extends BookingItemsAdapter {
    public BookingParams mBookingParams;

    /**
     * Here position is the passenger id that the header holder passes in, not a row index.
     */
    public AviaBookingItemsAdapter(List<InfoRowItem> items, BookingParams params, CabinetPassenger cabinetPassenger,
                                   AviaBookingRequest bookingRequest, int position) {
        super(items, cabinetPassenger, position, bookingRequest, params);
        mBookingParams = params;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type alone decides whether a row is a visa row.
        if (InfoRowItem.isVisaRow(viewType)) {
            LayoutItemVisaAgreementBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.layout_item_visa_agreement, parent, false);
            return new VisaAgreementViewHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public class VisaAgreementViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, MaskedTextChangedListener.ValueListener {
        public LayoutItemVisaAgreementBinding mBinding;
        /**
         * A new filter array per holder, shared by the four text fields of that holder.
         */
        public final InputFilter[] LATIN_INPUT_FILTER = new InputFilter[] {new AlphaNumericInputFilter()};
        public MaskedTextChangedListener mChangedListener;

        public VisaAgreementViewHolder(LayoutItemVisaAgreementBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Runs once per holder in the constructor, so filters and listeners are attached once
            // and not on every bind.
            setupViews();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // GONE removes the details from the layout while the switch is off, instead of only
            // hiding them.
            mBinding.visaInfoContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
            // A fully cleared date skips validation, so any error shown earlier stays visible.
            if (extractedValue.length() > 0) {
                // The displayed text is validated with its dots, not the extracted digits.
                String visaDateText = mBinding.visaIssuedDateView.getText().toString();
                // The row type comes from the row at this holder's current adapter position,
                // together with the passenger's age id.
                String visaDateErrorMessage = BookingValidator.getDateValidationErrorMessage(
                        itemView.getContext(),
                        visaDateText,
                        mBookingParams,
                        mCabinetPassenger.getAgeId(),
                        mInfoRowItems.get(getAdapterPosition()).getRowType());

                if (visaDateErrorMessage != null) {
                    mBinding.visaBirthErrorView.setText(visaDateErrorMessage);
                    mBinding.visaBirthErrorView.setVisibility(View.VISIBLE);
                } else {
                    mBinding.visaBirthErrorView.setVisibility(View.GONE);
                }
            }
        }

        public void setupViews() {
            mBinding.visaCityView.setFilters(LATIN_INPUT_FILTER);
            mBinding.visaCountryView.setFilters(LATIN_INPUT_FILTER);
            mBinding.visaBirthView.setFilters(LATIN_INPUT_FILTER);
            mBinding.visaNumberView.setFilters(LATIN_INPUT_FILTER);
            // The holder is the value listener, so onTextChanged runs on each edit of the date
            // field.
            mChangedListener = new MaskedTextChangedListener("[00].[00].[0000]", true, mBinding.visaIssuedDateView, null, this);
            mBinding.visaIssuedDateView.addTextChangedListener(mChangedListener);
            // The key listener lets only digits and dots be typed.
            mBinding.visaIssuedDateView.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            // The switch controls the visibility of the visa details through onCheckedChanged.
            mBinding.switcher.setOnCheckedChangeListener(this);
        }
    }
}
