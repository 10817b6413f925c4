/*
 * Shows the user's bonus balance split into three service categories and lets the user move the
 * balance to a company deposit. onCreate loads the account by the authorized user's email, and the
 * presenter reports back through the BonusAccountView callbacks. The transfer button opens a
 * company picker. Picking a company leads to a confirmation dialog, and confirming asks the
 * presenter for the transfer. On success the account is reloaded, so the list, the title and the
 * transfer section all come from fresh data.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnevik.R;

import valnevik.com.cabinet.model.response.corporate.BonusAccountResponse;
import valnevik.com.cabinet.model.response.corporate.BonusToDepositResponse;
import valnevik.com.cabinet.presenter.corporate.BonusAccountPresenter;
import valnevik.com.cabinet.presenter.corporate.view.BonusAccountView;
import valnevik.com.cabinet.ui.adapter.corporate.BonusAccountAdapter;
import valnevik.com.cabinet.ui.adapter.corporate.model.BonusAccountItem;
import valnevik.com.cabinet.ui.fragment.corporate.CompaniesDialogFragment;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityBonusAccountBinding;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class BonusAccountActivity extends BaseUpActivity implements BonusAccountView, 
        View.OnClickListener,
        CompaniesDialogFragment.OnCompanyClickedListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BonusAccountActivity.class));
    }

    public ActivityBonusAccountBinding mBinding;
    public BonusAccountAdapter mAdapter;
    public BonusAccountPresenter mBonusAccountPresenter;
    /**
     * The balance as received, kept as a string for the confirmation text; null until the first
     * load completes.
     */
    public String mBonusAmount;
    /**
     * Kept so that onCompanyClicked can dismiss the picker that was opened.
     */
    public CompaniesDialogFragment mCompaniesDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_account);
        mBonusAccountPresenter = new BonusAccountPresenter(this);
        setupActionBar();
        setupViews(savedInstanceState);
        // The load starts only after the views are bound, because its callback writes into
        // mBinding and mAdapter.
        mBonusAccountPresenter.loadBonusAccount(PreferencesUtil.INSTANCE.getAuthorizedUser(this).email);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter was given this activity as its view in onCreate, so it is told here that
        // the activity is gone.
        mBonusAccountPresenter.onDestroy();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mBinding.bonusAccountList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BonusAccountAdapter();
        mBinding.bonusAccountList.setAdapter(mAdapter);
        mBinding.btnTransferDeposit.setOnClickListener(this);
    }

    @Override
    public void onBonusAccountLoadComplete(BonusAccountResponse response) {
        // Also hides the progress bar that onTransferBonusToDepositComplete shows before it
        // reloads.
        mBinding.progressBar.setVisibility(View.GONE);
        List<BonusAccountItem> items = new ArrayList<>();
        // The row order is fixed: international air, then local air, then railways.
        items.add(new BonusAccountItem(R.string.bonus_international_air, response.getBonusModel().getMsbServiceFeeAirInternational()));
        items.add(new BonusAccountItem(R.string.bonus_local_air, response.getBonusModel().getMsbServiceFeeAirKz()));
        items.add(new BonusAccountItem(R.string.bonus_railways, response.getBonusModel().getMsbServiceFeeRail()));
        mAdapter.setBonusAccountItems(items);
        mBonusAmount = response.getBonusAmount();
        getSupportActionBar().setTitle(getString(R.string.bonus_account_title_fmt, response.getBonusAmount()));
        // The transfer section shows only for a positive balance: "0" hides it and "1500" shows
        // it. A balance that is not an integer string makes parseInt throw.
        mBinding.depositTransferContainer.setVisibility(Integer.parseInt(response.getBonusAmount()) > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBonusAccountLoadError(Throwable e) {
        mBinding.progressBar.setVisibility(View.GONE);
        showHttpError();
    }

    @Override
    public void onTransferBonusToDepositComplete(BonusToDepositResponse response) {
        hideProgressDialog();
        Toast.makeText(this, R.string.bonus_transfer_complete, Toast.LENGTH_SHORT).show();
        // Shows the progress bar again and reloads, so the balance and the visibility of the
        // transfer section are recomputed in onBonusAccountLoadComplete.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBonusAccountPresenter.loadBonusAccount(PreferencesUtil.INSTANCE.getAuthorizedUser(this).email);
    }

    @Override
    public void onTransferBonusToDepositError(Throwable e) {
        hideProgressDialog();
        showHttpError();
    }

    @Override
    public void onClick(View v) {
        // A new picker is made on each click and replaces the field, so onCompanyClicked dismisses
        // the most recent one.
        mCompaniesDialogFragment = new CompaniesDialogFragment();
        mCompaniesDialogFragment.setOnCompanyClickedListener(this);
        mCompaniesDialogFragment.show(getSupportFragmentManager(), mCompaniesDialogFragment.getTag());
    }

    @Override
    public void onCompanyClicked(String companyId) {
        mCompaniesDialogFragment.dismiss();
        showApproveDialog(companyId);
    }

    /**
     * The confirmation text embeds mBonusAmount from the last load, and no listener is passed for
     * the negative button.
     */
    public final void showApproveDialog(final String companyId) {
        DialogFactory.buildDialog(this,
                getString(R.string.bonus_deposit_confirmation_message, mBonusAmount),
                R.string.bonus_deposit_confirmation_button,
                R.string.no_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog(R.string.wait);
                        // Looks up the user through getBaseContext, then sends the email and the
                        // picked company id.
                        mBonusAccountPresenter.transferBonusToDeposit(PreferencesUtil
                                        .INSTANCE
                                        .getAuthorizedUser(getBaseContext()).email, companyId);
                    }
                },
                null).show();
    }

}
