/*
 * Supplies two finance tabs built from a single FinancesResponse. Position 0 creates the bonuses
 * fragment and position 1 the promo codes fragment, each from the same response. getCount is fixed
 * at 2, so the pager only asks for these two positions. Titles come from string resources in the
 * same order.
 */
package valnevik.com.cabinet.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import valnevik.com.cabinet.model.response.FinancesResponse;
import valnevik.com.cabinet.ui.fragment.BonusesFragment;
import valnevik.com.cabinet.ui.fragment.PromocodesFragment;

import com.valnevik.R;

public class FinancesPagerAdapter extends FragmentPagerAdapter {

    public Context mContext;
    public FinancesResponse mFinancesResponse;

    public FinancesPagerAdapter(@NonNull FragmentManager fm, Context context, FinancesResponse response) {
        super(fm);
        mContext = context;
        mFinancesResponse = response;
    }

    /**
     * Each position must stay in line with its title in getPageTitle and with the count in
     * getCount.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return BonusesFragment.getInstance(mFinancesResponse);
            case 1:
                return PromocodesFragment.getInstance(mFinancesResponse);
        }

        return null;
    }

    @Override
    public int getCount() {
        // Adding a tab means raising this count and adding matching cases in getItem and
        // getPageTitle.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return mContext.getString(R.string.tab_bonuses);
            case 1:
                return mContext.getString(R.string.tab_promocodes);
        }
        return null;
    }
}
