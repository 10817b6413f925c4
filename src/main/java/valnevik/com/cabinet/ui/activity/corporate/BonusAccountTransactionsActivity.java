/*
 * Shows bonus transactions as pages of a ViewPager kept in step with a custom tab strip. A tab
 * click moves the pager to that position. Every page selection, whether from a swipe or from a tab
 * click, passes the index back to the tab view through onPageSwiped.
 */
package valnevik.com.cabinet.ui.activity.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.valnevik.R;

import valnevik.com.cabinet.ui.adapter.corporate.BonusTransactionsPagerAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityBonusAccountTransactionBinding;
import valnevik.com.util.CustomTabsFactory;
import valnevik.com.widgets.CustomHorizontalTabView;

public class BonusAccountTransactionsActivity extends BaseUpActivity implements
        CustomHorizontalTabView.OnTabClickedListener,
        ViewPager.OnPageChangeListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BonusAccountTransactionsActivity.class));
    }

    public ActivityBonusAccountTransactionBinding mBinding;
    public BonusTransactionsPagerAdapter mBonusTransactionsPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_account_transaction);
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mBinding.tabView.setTabs(CustomTabsFactory.getBonusTransactionsTabs(this));
        mBinding.tabView.setOnTabClickedListener(this);
        mBonusTransactionsPagerAdapter = new BonusTransactionsPagerAdapter(getSupportFragmentManager());
        mBinding.bonusTransactionsViewPager.setAdapter(mBonusTransactionsPagerAdapter);
        mBinding.bonusTransactionsViewPager.addOnPageChangeListener(this);
        // Keeps every page except the current one alive offscreen, so all pages stay built: 3
        // pages give a limit of 2. A one-page adapter gives 0, which ViewPager raises to its
        // minimum of 1.
        mBinding.bonusTransactionsViewPager.setOffscreenPageLimit(mBonusTransactionsPagerAdapter.getCount() - 1);
    }

    @Override
    public void onTabClicked(int position) {
        // Smooth scroll; the resulting onPageSelected call sends the position back to the tab
        // view.
        mBinding.bonusTransactionsViewPager.setCurrentItem(position, true);
    }

    /**
     * Empty because OnPageChangeListener requires it; only page selection matters here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mBinding.tabView.onPageSwiped(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
