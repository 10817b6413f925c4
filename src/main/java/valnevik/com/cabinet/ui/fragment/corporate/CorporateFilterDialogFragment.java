/*
 * Bottom-sheet filter editor that lets the user tick companies and, outside only-companies mode,
 * pick an account type and a date range, then hands the edited FilterCriterias to the registered
 * listener. setupDialog wires the views and starts loading the user's companies.
 * onCompaniesLoadComplete keeps the active ones, then either starts fresh criteria with every
 * company selected or restores the criteria passed in the arguments. Checkbox, radio and date
 * listeners write straight into mSelectedCompanyIds and mFilterCriterias, the state that the apply
 * and reset buttons act on. getContentView must run before setupDialog, which dereferences the
 * binding it creates.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.corporate.FilterCriterias;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.presenter.corporate.MyCompaniesPresenter;
import valnevik.com.cabinet.presenter.corporate.view.MyCompaniesView;
import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment;
import valnevik.com.databinding.LayoutFilterDialogFragmentBinding;
import valnevik.com.databinding.LayoutItemCheckboxBinding;
import valnevik.com.networking.api.ApiInteractor;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class CorporateFilterDialogFragment extends BaseBottomSheetDialogFragment implements MyCompaniesView,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public LayoutFilterDialogFragmentBinding mDialogFragmentBinding;

    public OnFilterApplyListener mOnFilterApplyListener;

    /**
     * Ids of the ticked companies, kept in step with the checkboxes by onCheckedChanged.
     */
    public List<String> mSelectedCompanyIds;

    public List<Company> mCompanies;

    public FilterCriterias mFilterCriterias;

    public MyCompaniesPresenter mPresenter;

    public String mAccountType;

    /**
     * When true, the account type and date controls are hidden and never wired.
     */
    public boolean mOnlyCompanies;

    public MaskedTextChangedListener mDateFromChangedListener;

    public MaskedTextChangedListener mDateToChangedListener;

    /**
     * Passing null criteria makes the dialog start with every active company selected.
     */
    public static CorporateFilterDialogFragment getInstance(FilterCriterias filterCriterias, boolean onlyCompanies) {
        CorporateFilterDialogFragment fragment = new CorporateFilterDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("filter_criterias", filterCriterias);
        args.putBoolean("only_companies", onlyCompanies);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView() {
        mDialogFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_filter_dialog_fragment, null, false);
        return mDialogFragmentBinding.getRoot();
    }

    public final void initAccountType() {
        // A switch on a null string throws NullPointerException, and any value other than these
        // three leaves the radio group unchanged.
        switch (mAccountType) {
            case "deposit":
                mDialogFragmentBinding.accountTypeDeposit.setChecked(true);
                break;
            case "credit":
                mDialogFragmentBinding.accountTypeCredit.setChecked(true);
                break;
            case "all":
                mDialogFragmentBinding.accountTypeAll.setChecked(true);
                break;
        }
    }

    public final void initCompanies() {
        // Clearing the old rows lets repeat calls, as from reset, rebuild the checkboxes instead
        // of duplicating them.
        mDialogFragmentBinding.companiesContainer.removeAllViews();

        for (Company company : mCompanies) {
            LayoutItemCheckboxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.layout_item_checkbox, null, false);
            binding.setCompany(company);
            // The box is checked before the listener is attached, so this initial state does not
            // fire onCheckedChanged and add the id a second time.
            if (mSelectedCompanyIds.contains(company.getId())) {
                binding.checkbox.setChecked(true);
            }
            binding.checkbox.setOnCheckedChangeListener(this);
            mDialogFragmentBinding.companiesContainer.addView(binding.getRoot());
        }
    }

    public final void initDateFields() {
        mDialogFragmentBinding.dateFromInput.setText(mFilterCriterias.getDateFrom());
        mDialogFragmentBinding.dateToInput.setText(mFilterCriterias.getDateTo());

    }

    /**
     * Appends without clearing, so callers must start from an empty list; resetFilter clears it
     * first.
     */
    public final void initSelectedCompanyIds() {
        for (Company company : mCompanies) {
            mSelectedCompanyIds.add(company.getId());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox tag is taken as the company id; remove drops only its first occurrence.
        if (isChecked) {
            mSelectedCompanyIds.add((String) buttonView.getTag());
        } else {
            mSelectedCompanyIds.remove(buttonView.getTag());
        }
        Log.d("taaag", TextUtils.join(",", mSelectedCompanyIds));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_button:
                resetFilter();
                break;

            case R.id.apply_button:
                // Sends the same criteria object that the listeners have been editing; no copy is
                // made here.
                mOnFilterApplyListener.onFilterApplied(mFilterCriterias);
                break;
        }
    }

    @Override
    public void onCompaniesLoadComplete(MyCompaniesResponse response) {
        if (getActivity() != null && isAdded()) {
            // Until this assignment the radio listener discards changes, because it returns while
            // the criteria are null.
            mFilterCriterias = getArguments().getParcelable("filter_criterias");
            // blockingGet runs the filter synchronously and returns only active companies, e.g. 5
            // received with 2 inactive leave 3.
            mCompanies = Observable.just(response.getData().getCompanies())
                    .flatMap(new Function<List<Company>, ObservableSource<Company>>() {
                        @Override
                        public ObservableSource<Company> apply(List<Company> companies) throws Exception {
                            return Observable.fromIterable(companies);
                        }
                    })
                    .filter(new Predicate<Company>() {
                        @Override
                        public boolean test(Company company) throws Exception {
                            return company.isActive();
                        }
                    })
                    .toList()
                    .blockingGet();

            // With no saved criteria, every active company starts selected and the account type
            // comes from whatever a new FilterCriterias holds; the date fields stay empty.
            if (mFilterCriterias == null) {
                mFilterCriterias = new FilterCriterias();
                initSelectedCompanyIds();
                mFilterCriterias.setCompanyIds(mSelectedCompanyIds);
                initCompanies();
                if (!mOnlyCompanies) {
                    mAccountType = mFilterCriterias.getAccountType();
                    initAccountType();
                }
            } else {
                // Saved criteria restore the account type, the dates and the selection, and the id
                // list is replaced by the criteria's own list before the checkboxes are built from
                // it.
                if (!mOnlyCompanies) {
                    mAccountType = mFilterCriterias.getAccountType();
                    initAccountType();
                    initDateFields();
                }
                mSelectedCompanyIds = mFilterCriterias.getCompanyIds();
                initCompanies();
            }
        }
    }

    @Override
    public void onCompaniesLoadError(Throwable throwable) {
        // Without the companies the filter has no criteria to edit, so it closes. An error after
        // the dialog has been dismissed is ignored.
        if (getActivity() != null && isAdded()) {
            dismiss();
        }
    }

    public final void resetFilter() {
        // There is nothing to reset before the companies have loaded.
        if (mCompanies == null) {
            return;
        }
        mSelectedCompanyIds.clear();
        initSelectedCompanyIds();
        initCompanies();

        // The criteria are set directly as well as through the views, because in only-companies
        // mode the radio and date listeners were never attached.
        mAccountType = "all";
        mFilterCriterias.setAccountType("all");
        mDialogFragmentBinding.accountTypeAll.setChecked(true);

        // Clearing the inputs also fires the mask listeners when they are attached; the explicit
        // empty strings below cover the mode where they are not.
        mDialogFragmentBinding.dateToInput.setText(null);
        mDialogFragmentBinding.dateFromInput.setText(null);
        mFilterCriterias.setDateTo("");
        mFilterCriterias.setDateFrom("");
    }

    public void setOnFilterApplyListener(OnFilterApplyListener onFilterApplyListener) {
        mOnFilterApplyListener = onFilterApplyListener;
    }

    public final void setupDateListeners() {
        // The mask "[00]-[00]-[0000]" groups digits as two, two and four separated by hyphens, so
        // typing 01022020 shows 01-02-2020. The value listener stores that displayed text, hyphens
        // included, rather than extractedValue.
        mDateFromChangedListener = new MaskedTextChangedListener("[00]-[00]-[0000]", true, mDialogFragmentBinding.dateFromInput, null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, String extractedValue) {
                        mFilterCriterias.setDateFrom(mDialogFragmentBinding.dateFromInput.getText().toString());
                    }
                })
                ;
        mDialogFragmentBinding.dateFromInput.addTextChangedListener(mDateFromChangedListener);
        // Limits keyboard input to digits and the hyphen.
        mDialogFragmentBinding.dateFromInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        mDateToChangedListener = new MaskedTextChangedListener("[00]-[00]-[0000]", true, mDialogFragmentBinding.dateToInput, null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, String extractedValue) {
                        mFilterCriterias.setDateTo(mDialogFragmentBinding.dateToInput.getText().toString());
                    }
                })
                ;
        mDialogFragmentBinding.dateToInput.addTextChangedListener(mDateToChangedListener);
        mDialogFragmentBinding.dateToInput.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mSelectedCompanyIds = new ArrayList<>();
        // Without the argument, only-companies mode is assumed.
        mOnlyCompanies = getArguments().getBoolean("only_companies", true);
        if (mOnlyCompanies) {
            mDialogFragmentBinding.otherCriteriaContainer.setVisibility(View.GONE);
        } else {
            mDialogFragmentBinding.accountTypeGroup.setOnCheckedChangeListener(this);
            setupDateListeners();
        }
        mDialogFragmentBinding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDialogFragmentBinding.resetButton.setOnClickListener(this);
        mDialogFragmentBinding.applyButton.setOnClickListener(this);

        mPresenter = new MyCompaniesPresenter(this, new ApiInteractor(getContext()));

        String userId = PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id;
        // The load starts last, after every listener and the presenter are in place for the
        // callback.
        mPresenter.loadCompanies(userId, true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        // Changes are dropped until the criteria exist. After that, the checked button's tag
        // becomes the account type, which is also how the setChecked call in initAccountType
        // writes back.
        if (mFilterCriterias == null) {
            return;
        }
        mFilterCriterias.setAccountType((String) button.getTag());
    }

    public interface OnFilterApplyListener {
        void onFilterApplied(FilterCriterias filterCriterias);
    }
}
