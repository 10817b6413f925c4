/*
 * Lets the user add money to a company's balance, either as a deposit, which opens the returned
 * link in a browser, or as a corporate replenishment, which opens the resulting order's details.
 * The fragment takes a type and an optional preselected company from its arguments, and the user
 * can pick another company through CompaniesDialogFragment. When the switch is on, the user can
 * also fill up to three email fields. On submit it checks the inputs, shows a progress dialog and
 * passes the request to CorporateReplenishmentPresenter, and each result callback below hides that
 * dialog. mEmailsCount tracks the email rows in emailsContainer and decides whether the add button
 * is shown.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.presenter.corporate.CorporateReplenishmentPresenter;
import valnevik.com.cabinet.presenter.corporate.view.CorporateReplenishmentView;
import valnevik.com.cabinet.ui.activity.OrderDetailActivity;
import valnevik.com.common.ui.fragment.BaseFragment;
import valnevik.com.databinding.FragmentReplenishBalanceBinding;
import valnevik.com.databinding.LayoutEmailInputBinding;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class ReplenishBalanceFragment extends BaseFragment implements
        View.OnClickListener,
        CompaniesDialogFragment.OnCompanySelectedListener,
        CorporateReplenishmentView,
        CompoundButton.OnCheckedChangeListener {

    public FragmentReplenishBalanceBinding mBinding;
    public CompaniesDialogFragment mCompaniesDialogFragment;
    public CorporateReplenishmentPresenter mPresenter;

    /**
     * Read from the "type" argument with a default of 0. At submit, 0 chooses the deposit path and
     * any other value chooses corporate replenishment.
     */
    public int mType;
    /**
     * Number of email rows in emailsContainer. addEmailInputWithTag raises it, removeViewWithTag
     * lowers it, and reaching 3 hides the add button.
     */
    public int mEmailsCount = 0;
    /**
     * Stays null until a company is passed in or picked. replenishBalance refuses to submit while
     * it is null or empty.
     */
    public String mSelectedCompanyId;

    /**
     * The company may be null, in which case the user must choose one before submitting.
     */
    public static ReplenishBalanceFragment getInstance(final int type, final Company selectedCompany) {
        ReplenishBalanceFragment replenishBalanceFragment = new ReplenishBalanceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("company", selectedCompany);
        replenishBalanceFragment.setArguments(args);
        return replenishBalanceFragment;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.company_choose_view:
                showCompaniesDialogFragment();
                break;
            case R.id.add_email_container:
                // The new field takes the first of "email_one", "email_two" and "email_three" that
                // no shown field already uses.
                String emailViewTag = "";
                for (String candidateTag : new String[]{"email_one", "email_two", "email_three"}) {
                    if (mBinding.emailsContainer.findViewWithTag(candidateTag) == null) {
                        emailViewTag = candidateTag;
                        break;
                    }
                }
                // For example, if the row tagged "email_one" was removed while the other two
                // remain, the loop picks "email_one" again, so tags stay unique among the shown
                // rows.
                addEmailInputWithTag(emailViewTag);

                break;
            case R.id.submit_button:
                // type 0 means a deposit operation
                replenishBalance(mType == 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompanySelected(final String companyId, final String name) {
        mCompaniesDialogFragment.dismiss();
        mSelectedCompanyId = companyId;
        mBinding.companyChooseView.setText(name);
    }

    @Override
    public void onCorporateReplenishemntError(final Throwable t) {
        hideProgressDialog();
        showHttpError();
        // String.valueOf turns a null message into the text "null" instead of failing inside
        // Log.d.
        Log.d("taaag", String.valueOf(t.getMessage()));
    }

    @Override
    public void onCorporateReplenishmentComplete(final String orderId) {
        hideProgressDialog();
        // The response can arrive after the fragment has been detached, and starting an activity
        // needs an attached fragment.
        if (getActivity() != null && isAdded()) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            intent.putExtra("replenishment", true);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_replenish_balance, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDepositOperationComplete(final String link) {
        hideProgressDialog();
        if (getActivity() == null || !isAdded()) {
            return;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
        // The toast appears only when the email switch is on. Its plural form is chosen by
        // mEmailsCount, so two rows select the form for 2.
        if (mBinding.switcher.isChecked()) {
            Toast.makeText(getContext(), getResources().getQuantityString(R.plurals.deposit_successful_text, mEmailsCount), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDepositOperationError(final Throwable t) {
        hideProgressDialog();
        showHttpError();
        Log.d("taaag", String.valueOf(t.getMessage()));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new CorporateReplenishmentPresenter(this);
        // Assumes arguments exist, as getInstance always sets them.
        mType = getArguments().getInt("type", 0);
        // Passes the type to the layout so its binding expressions can depend on it.
        mBinding.setType(mType);
        if (getArguments().getParcelable("company") != null) {
            Company company = getArguments().getParcelable("company");
            mBinding.companyChooseView.setText(company.getCompanyFullName());
            mSelectedCompanyId = company.getId();
        }
        mBinding.companyChooseView.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
        mBinding.addEmailContainer.setOnClickListener(this);
        mBinding.switcher.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The add button appears only while fewer than three rows exist. setupEmailsContainer adds
        // a first row only when there are none, so switching off and on again keeps the rows
        // already entered.
        mBinding.emailsContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mBinding.addEmailContainer.setVisibility(isChecked && mEmailsCount < 3 ? View.VISIBLE : View.GONE);
        setupEmailsContainer();

    }

    public final void setupEmailsContainer() {
        if (mEmailsCount == 0) {
            addEmailInputWithTag("email_one");
        }
    }

    public final void addEmailInputWithTag(final String tag) {
        // The row is inflated without a parent and then added to emailsContainer by hand.
        LayoutEmailInputBinding layoutEmailInputBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.layout_email_input, null, false);
        layoutEmailInputBinding.setTag(tag);
        // The tag reaches the views at once, so the next add finds it in use.
        layoutEmailInputBinding.executePendingBindings();
        mBinding.emailsContainer.addView(layoutEmailInputBinding.getRoot());
        // Only the first row is prefilled with the logged-in user's email.
        if (mEmailsCount == 0) {
            layoutEmailInputBinding.emailInput.setText(PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email);
        }
        mEmailsCount++;
        if (mEmailsCount == 3) {
            mBinding.addEmailContainer.setVisibility(View.GONE);
        }
        // Removal looks up the row by the clicked button's own tag, so the row layout must give
        // the button the same tag as the row root.
        layoutEmailInputBinding.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                removeViewWithTag((String) v.getTag());
            }
        });
    }

    public final void removeViewWithTag(final String tag) {
        int viewPosition = -1;
        // Compares each child root's tag. If several match, the last one is removed.
        for (int i = 0; i < mBinding.emailsContainer.getChildCount(); i++) {
            Object viewTag = mBinding.emailsContainer.getChildAt(i).getTag();
            if (viewTag.equals(tag)) {
                viewPosition = i;
            }
        }
        if (viewPosition != -1) {
            mBinding.emailsContainer.removeViewAt(viewPosition);
        }
        mEmailsCount--;
        if (mEmailsCount != 3) {
            mBinding.addEmailContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void showCompaniesDialogFragment() {
        mCompaniesDialogFragment = new CompaniesDialogFragment();
        mCompaniesDialogFragment.setOnCompanySelectedListener(ReplenishBalanceFragment.this);
        mCompaniesDialogFragment.show(getFragmentManager(), mCompaniesDialogFragment.getTag());
    }

    /**
     * Checks run in this order: company, then sum, then emails (only for a deposit with the switch
     * on). The first failure shows a toast and returns before the progress dialog appears. A
     * deposit sends the user id and the emails joined by commas, for example "a@x,b@y", or an
     * empty string when the switch is off. A replenishment sends the user's email instead.
     */
    public final void replenishBalance(boolean isDepositOperation) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        String sum = mBinding.sumInput.getText().toString();
        String userEmail = PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email;

        if (mSelectedCompanyId == null || TextUtils.isEmpty(mSelectedCompanyId)) {
            Toast.makeText(getContext(), R.string.empty_company_error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (sum.isEmpty() || TextUtils.isEmpty(sum)) {
            Toast.makeText(getContext(), R.string.empty_sum_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // getAllEmails returns one entry per row even when the row is blank, so this check fails
        // only when there are no rows at all.
        if (isDepositOperation && mBinding.switcher.isChecked() && getAllEmails().isEmpty()) {
            Toast.makeText(getContext(), R.string.empty_emails_error, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog(R.string.wait);
        if (isDepositOperation) {
            String userId = PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id;
            mPresenter.depositOperation(userId, mSelectedCompanyId, sum,
                    mBinding.switcher.isChecked() ? TextUtils.join(",", getAllEmails()) : "");
        } else {
            mPresenter.corporateReplenishment(userEmail, mSelectedCompanyId, sum);
        }


    }

    /**
     * Texts are collected in the order the rows sit in the container.
     */
    public final List<String> getAllEmails() {
        List<String> emailsList = new ArrayList<>();
        for (int i = 0; i < mBinding.emailsContainer.getChildCount(); i++) {
            EditText emailEditText = mBinding.emailsContainer.getChildAt(i).findViewById(R.id.email_input);
            emailsList.add(emailEditText.getText().toString());
        }
        return emailsList;
    }

}
