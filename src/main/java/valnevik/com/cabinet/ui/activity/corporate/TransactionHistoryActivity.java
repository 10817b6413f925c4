/*
 * Shows transaction history as ViewPager pages under a custom tab strip, with a filter dialog
 * opened from the menu. Swiping a page moves the tab highlight through onPageSelected, while tab
 * clicks are received but do nothing. Applying a filter stores the criteria and swaps in a new
 * pager adapter built from them, so the pages are rebuilt with the new filter.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.valnevik.R;

import valnevik.com.cabinet.model.corporate.FilterCriterias;
import valnevik.com.cabinet.ui.adapter.corporate.TransactionsPagerAdapter;
import valnevik.com.cabinet.ui.fragment.corporate.CorporateFilterDialogFragment;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityTransactionHistoryBinding;
import valnevik.com.util.CustomTabsFactory;
import valnevik.com.widgets.CustomHorizontalTabView;

public class TransactionHistoryActivity extends BaseUpActivity implements ViewPager.OnPageChangeListener, CustomHorizontalTabView.OnTabClickedListener, CorporateFilterDialogFragment.OnFilterApplyListener {

    public ActivityTransactionHistoryBinding mTransactionHistoryBinding;
    public TransactionsPagerAdapter mTransactionsPagerAdapter;
    public CorporateFilterDialogFragment mFilterDialogFragment;
    /**
     * Still null during the first setupViews, so the initial pager adapter receives null criteria.
     */
    public FilterCriterias mFilterCriterias;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TransactionHistoryActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTransactionHistoryBinding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history);
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transactions, menu);
        // Returns true directly instead of deferring to super, unlike the credit transactions
        // screen.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_show_filter:
                showFilterDialogFragment();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mTransactionHistoryBinding.tabView.setTabs(CustomTabsFactory.getTransactionsTabs(this));
        mTransactionHistoryBinding.tabView.setOnTabClickedListener(this);
        mTransactionsPagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager(), mFilterCriterias);
        mTransactionHistoryBinding.transactionsViewPager.setAdapter(mTransactionsPagerAdapter);
        mTransactionHistoryBinding.transactionsViewPager.addOnPageChangeListener(this);
        // Keeps every page alive off screen. For example, 3 pages give a limit of 2. ViewPager
        // raises values below 1 to 1.
        mTransactionHistoryBinding.transactionsViewPager.setOffscreenPageLimit(mTransactionsPagerAdapter.getCount() - 1);
    }

    /**
     * Left empty, so tapping a tab does not move the pager.
     */
    @Override
    public void onTabClicked(int tabPosition) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step with swipes.
        mTransactionHistoryBinding.tabView.onPageSwiped(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public final void showFilterDialogFragment() {
        // Passes false as the second argument, where the credit transactions screen passes true.
        mFilterDialogFragment = CorporateFilterDialogFragment.getInstance(mFilterCriterias, false);
        mFilterDialogFragment.setOnFilterApplyListener(this);
        mFilterDialogFragment.show(getSupportFragmentManager(), mFilterDialogFragment.getTag());
    }

    @Override
    public void onFilterApplied(FilterCriterias filterCriterias) {
        mFilterCriterias = filterCriterias;
        // Dismisses the dialog kept by showFilterDialogFragment.
        mFilterDialogFragment.dismiss();

        // reload the pages with the new filter
        mTransactionHistoryBinding.tabView.resetTabs();
        // The new adapter replaces the old one on the same ViewPager. The page listener and
        // offscreen limit set in setupViews stay in effect.
        mTransactionsPagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager(), mFilterCriterias);
        mTransactionHistoryBinding.transactionsViewPager.setAdapter(mTransactionsPagerAdapter);
    }
}
