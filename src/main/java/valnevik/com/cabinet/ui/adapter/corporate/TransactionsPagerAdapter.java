/*
 * Builds five transaction history pages, each a TransactionHistoryFragment given the same filter
 * criteria and a transaction type derived from its tab position. FragmentStatePagerAdapter may
 * destroy off-screen pages and call getItem again, so each page is rebuilt from its position and
 * the stored criteria.
 */
package valnevik.com.cabinet.ui.adapter.corporate;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import valnevik.com.cabinet.model.corporate.FilterCriterias;
import valnevik.com.cabinet.ui.fragment.corporate.TransactionHistoryFragment;

public class TransactionsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Passed to every page when that page's fragment is created.
     */
    public FilterCriterias mFilterCriterias;

    public TransactionsPagerAdapter(FragmentManager fm, FilterCriterias filterCriterias) {
        super(fm);
        this.mFilterCriterias = filterCriterias;
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        return TransactionHistoryFragment.getInstance(getTransactionType(position), this.mFilterCriterias);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Must match the positions 0 to 4 that getTransactionType handles; a higher count would
        // give the extra pages type -1.
        return 5;
    }

    // Maps a tab position to its transaction type; the first tab (and any other) uses -1.
    public final int getTransactionType(int position) {
        // Positions 0 to 4 give -1, 1, 0, 3 and 2, so position 2 maps to type 0 and position 4 to
        // type 2 rather than to the same number.
        switch (position) {
            case 1:
                return 1;
            case 2:
                return 0;
            case 3:
                return 3;
            case 4:
                return 2;
            default:
                return -1;
        }
    }
}
