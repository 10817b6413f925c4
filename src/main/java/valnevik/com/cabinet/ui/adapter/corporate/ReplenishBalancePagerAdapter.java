/*
 * Supplies a two-page pager for replenishing a company's balance. Both pages are
 * ReplenishBalanceFragment instances built with the page index and the same Company, and each page
 * gets its own tab title from string resources.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.ui.fragment.corporate.ReplenishBalanceFragment;

import com.valnevik.R;

public class ReplenishBalancePagerAdapter extends FragmentPagerAdapter {
    public Context mContext;
    public Company mCompany;

    public ReplenishBalancePagerAdapter(Context context, FragmentManager fm, Company company) {
        super(fm);
        this.mContext = context;
        this.mCompany = company;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        // The factory receives the position, so the fragment itself decides which of the two pages
        // it shows. FragmentPagerAdapter keeps created fragments, so this runs once per page while
        // the fragment manager still holds them.
        return ReplenishBalanceFragment.getInstance(position, this.mCompany);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return this.mContext.getString(R.string.tab_checking_account_title);
        }
        // Positions beyond the two pages get a null title, and getCount keeps the pager from
        // asking for them.
        if (position != 1) {
            return null;
        }
        return this.mContext.getString(R.string.tab_other_methods_title);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Must stay in step with getPageTitle, which names only positions 0 and 1.
        return 2;
    }
}
