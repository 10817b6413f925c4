/*
 * Shows the signed-in user's finances as tabs. FinancesPresenter loads them by the authorized
 * user's email while the action bar is hidden and a progress bar shows. On success, a
 * FinancesPagerAdapter built from the response fills the ViewPager and TabLayout. On either
 * outcome the action bar returns and the progress bar hides. The options menu opens the bonus
 * rules URL in an external viewer, and the presenter is told when the activity is destroyed.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import valnevik.com.cabinet.model.response.FinancesResponse;
import valnevik.com.cabinet.presenter.FinancesPresenter;
import valnevik.com.cabinet.presenter.view.FinancesView;
import valnevik.com.cabinet.ui.adapter.FinancesPagerAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;
import com.google.android.material.tabs.TabLayout;

public class FinancesActivity extends BaseUpActivity implements FinancesView {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public ProgressBar mProgressBar;

    public FinancesPresenter mFinancesPresenter;
    public FinancesPagerAdapter mFinancesPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finances);
        // Created before setupViews, which starts the load.
        mFinancesPresenter = new FinancesPresenter(this);
        setupActionBar();
        setupViews(savedInstanceState);
        reportAnalyticsEvent(this, "finances_window", new Bundle());
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mProgressBar = findViewById(R.id.progress_bar);
        PreferencesUtil preferencesUtil = PreferencesUtil.INSTANCE;
        // Without an authorized user no load starts, so neither load callback runs and the
        // progress bar and hidden action bar stay as they are.
        if (preferencesUtil.getAuthorizedUser(this) != null) {
            mFinancesPresenter.loadFinances(
                    preferencesUtil
                            .getAuthorizedUser(this)
                            .email
            );
        } else {
            showHttpError();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finances, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_show_info:
                // The URL comes from a string resource and opens through ACTION_VIEW in whatever
                // app handles it.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.bonus_rules_url))
                );
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        // The action bar stays hidden until the finances load completes. It is also shown after
        // a load error.
        getSupportActionBar().hide();
    }

    @Override
    public void onFinancesLoadComplete(FinancesResponse response) {
        getSupportActionBar().show();
        mProgressBar.setVisibility(View.GONE);
        // A new adapter is built from each response and uses the support fragment manager for its
        // pages.
        mFinancesPagerAdapter = new FinancesPagerAdapter(
                getSupportFragmentManager(),
                this,
                response
        );
        mViewPager.setAdapter(mFinancesPagerAdapter);
        // Must follow setAdapter so the tabs are created from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onFinancesLoadError(Throwable th) {
        getSupportActionBar().show();
        mProgressBar.setVisibility(View.GONE);
        showHttpError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is only told to clean up if it was created.
        if (mFinancesPresenter != null) {
            mFinancesPresenter.onDestroy();
        }
    }

    /**
     * Starts the screen; no extras are needed because the user's email comes from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FinancesActivity.class);
        context.startActivity(intent);
    }
}
