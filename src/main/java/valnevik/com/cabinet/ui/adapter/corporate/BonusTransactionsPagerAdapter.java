/*
 * Supplies four history pages to a ViewPager, each a BonusTransactionsHistoryFragment built from
 * its position shifted down by one.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import valnevik.com.cabinet.ui.fragment.corporate.BonusTransactionsHistoryFragment;

public class BonusTransactionsPagerAdapter extends FragmentPagerAdapter {

    public BonusTransactionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // the first tab maps to -1
        return BonusTransactionsHistoryFragment.getInstance(position - 1);
    }

    @Override
    public int getCount() {
        // Four pages: positions 0 to 3 become the fragment arguments -1, 0, 1 and 2.
        return 1 + 3;
    }
}
