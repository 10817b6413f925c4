/*
 * Lists the user's companies with pull-to-refresh. Tapping the add button opens AddCompanyActivity
 * empty, and tapping a company opens it with that company. Both launches use request code 0, and a
 * RESULT_OK return reloads through loadCompanies, the same path used by onCreate and swipe
 * refresh. Both load callbacks clear the progress dialog, the swipe spinner and the progress bar.
 * A successful load also stores whether the user has credit.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnevik.R;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.presenter.corporate.MyCompaniesPresenter;
import valnevik.com.cabinet.presenter.corporate.view.MyCompaniesView;
import valnevik.com.cabinet.ui.adapter.corporate.MyCompaniesAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityMyCompaniesBinding;
import valnevik.com.util.PreferencesUtil;

public class MyCompaniesActivity extends BaseUpActivity implements View.OnClickListener, MyCompaniesView, MyCompaniesAdapter.OnCompanyClickListener, SwipeRefreshLayout.OnRefreshListener {

    public MyCompaniesPresenter mPresenter;
    public MyCompaniesAdapter mAdapter;
    public ActivityMyCompaniesBinding mBinding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyCompaniesActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_companies);
        // This presenter uses the base class's getApiInteractor, while PersonalAccountActivity
        // builds its own ApiInteractor.
        mPresenter = new MyCompaniesPresenter(this, getApiInteractor());
        setupActionBar();

        setupViews(savedInstanceState);

        loadCompanies();
    }

    /**
     * Unlike the other activities in this package, this override does not call super.setupViews.
     */
    @Override
    public void setupViews(Bundle savedInstanceState) {
        mBinding.btnAddCompany.setOnClickListener(this);
        // The progress bar starts hidden because loadCompanies shows a progress dialog instead.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.companiesList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.companiesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new MyCompaniesAdapter();
        mAdapter.setOnCompanyClickListener(this);
        mBinding.companiesList.setAdapter(mAdapter);
        mBinding.layoutSwipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 returning RESULT_OK reloads. A cancelled add or edit leaves the list as
        // it is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loadCompanies();
        }
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(AddCompanyActivity.getIntent(this), 0);
    }

    public final void loadCompanies() {
        showProgressDialog(R.string.wait);
        // Passes false as the second argument, while PersonalAccountActivity's first load passes
        // true.
        mPresenter.loadCompanies(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id, false);
    }

    @Override
    public void onCompaniesLoadComplete(MyCompaniesResponse response) {
        hideProgressDialog();
        // The refresh spinner is stopped on both success and error, or it would keep spinning
        // after a swipe.
        mBinding.layoutSwipeRefresh.setRefreshing(false);
        mBinding.progressBar.setVisibility(View.GONE);
        mAdapter.setItems(response.getData().getCompanies());
        // Only a numeric 1 counts as having credit. For example, 0 or 2 both store false.
        PreferencesUtil.INSTANCE.setHasCredit(this, response.getData().getHasCredit().intValue() == 1);
    }

    @Override
    public void onCompaniesLoadError(Throwable e) {
        hideProgressDialog();
        mBinding.layoutSwipeRefresh.setRefreshing(false);
        mBinding.progressBar.setVisibility(View.GONE);
        showHttpError();
    }

    @Override
    public void onCompanyClicked(Company company) {
        startActivityForResult(AddCompanyActivity.getIntent(this, company), 0);
    }

    @Override
    public void onRefresh() {
        loadCompanies();
    }
}
