/*
 * Pages through onboarding screens, building one ReferralPlaceholderFragment from each
 * ReferralPlaceholderItem. The page count is the size of the list given to the constructor. That
 * list is kept by reference, not copied.
 */
package valnevik.com.common.ui.adapter.referral;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import valnevik.com.common.ui.adapter.referral.model.ReferralPlaceholderItem;
import valnevik.com.common.ui.fragment.referral.ReferralPlaceholderFragment;

import java.util.List;

public class ReferralOnboardingPagerAdapter extends FragmentPagerAdapter {

    public List<ReferralPlaceholderItem> mItems;

    public ReferralOnboardingPagerAdapter(FragmentManager fm, List<ReferralPlaceholderItem> items) {
        super(fm);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position; after
        // that it reuses the fragment it already made.
        return ReferralPlaceholderFragment.getInstance(mItems.get(position));
    }
}
