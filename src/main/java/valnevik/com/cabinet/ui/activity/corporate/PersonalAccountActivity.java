/*
 * Shows the user's companies through PersonalAccountAdapter and leads to ReplenishBalanceActivity.
 * The replenish button opens it without a company, and tapping a company opens it with that
 * company. The screen reuses MyCompaniesPresenter and MyCompaniesView. The first load passes true
 * as the presenter's second argument and swipe refresh passes false. Both load outcomes hide the
 * progress bar and stop the refresh spinner.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.presenter.corporate.MyCompaniesPresenter;
import valnevik.com.cabinet.presenter.corporate.view.MyCompaniesView;
import valnevik.com.cabinet.ui.adapter.corporate.PersonalAccountAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityPersonalAccountBinding;
import valnevik.com.networking.api.ApiInteractor;
import valnevik.com.util.PreferencesUtil;

public class PersonalAccountActivity extends BaseUpActivity implements MyCompaniesView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, PersonalAccountAdapter.OnCompanyClickedListener {

    public ActivityPersonalAccountBinding mBinding;
    public MyCompaniesPresenter mPresenter;
    public PersonalAccountAdapter mPersonalAccountAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalAccountActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_personal_account);
        // Builds a fresh ApiInteractor instead of taking one from the base class.
        mPresenter = new MyCompaniesPresenter(this, new ApiInteractor(this));
        setupActionBar();
        setupViews(savedInstanceState);
        // The load starts after setupViews so the adapter exists when results arrive.
        mPresenter.loadCompanies(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id, true);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mBinding.layoutSwipeRefresh.setOnRefreshListener(this);
        mBinding.companyList.setLayoutManager(new LinearLayoutManager(this));
        mPersonalAccountAdapter = new PersonalAccountAdapter();
        mPersonalAccountAdapter.setClickedListener(this);
        mBinding.companyList.setAdapter(mPersonalAccountAdapter);
        mBinding.btnReplenish.setOnClickListener(this);
    }

    @Override
    public void onCompaniesLoadComplete(MyCompaniesResponse response) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.layoutSwipeRefresh.setRefreshing(false);
        // Only the company list is used here. Unlike MyCompaniesActivity, the has-credit flag is
        // not stored.
        mPersonalAccountAdapter.setCompanies(response.getData().getCompanies());
    }

    @Override
    public void onCompaniesLoadError(Throwable e) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.layoutSwipeRefresh.setRefreshing(false);
        showHttpError();
    }

    @Override
    public void onRefresh() {
        // A refresh relies on the swipe spinner alone and does not show the progress bar.
        mPresenter.loadCompanies(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id, false);
    }

    @Override
    public void onClick(View v) {
        ReplenishBalanceActivity.start(this);
    }

    @Override
    public void onCompanyClicked(Company company) {
        ReplenishBalanceActivity.start(this, company);
    }
}
