/*
 * Supplies a ViewPager with one fragment per pre-payment item (bonus, promo code or referral
 * bonus), chosen by each PagerItem's type and built from that item's order id, amounts and used
 * flag. Items can be appended while the pager is showing, and the adapter works on the list passed
 * to its constructor.
 */
package valnevik.com.cabinet.ui.adapter.orders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import valnevik.com.cabinet.model.orders.PagerItem;
import valnevik.com.common.ui.fragment.orders.BonusItemFragment;
import valnevik.com.common.ui.fragment.orders.PromocodeItemFragment;
import valnevik.com.common.ui.fragment.orders.ReferralBonusItemFragment;

import java.util.List;

public class PrePaymentItemsAdapter extends FragmentPagerAdapter {
    public List<PagerItem> mPagerItems;

    public PrePaymentItemsAdapter(FragmentManager fragmentManager,
            List<PagerItem> pagerItems) {
        super(fragmentManager);
        this.mPagerItems = pagerItems;
    }

    /**
     * Adds to the shared list and triggers a rebuild of the pages.
     */
    public void addItem(PagerItem pagerItem) {
        mPagerItems.add(pagerItem);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as changed on notifyDataSetChanged, so the pager
        // rebuilds its pages instead of keeping the old positions.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        int type = mPagerItems.get(position).getType();
        switch (type) {
            case PagerItem.TYPE_BONUS:
                return BonusItemFragment.getInstance(mPagerItems.get(position).getOrderId(),
                        mPagerItems.get(position).isUsed());
            case PagerItem.TYPE_PROMOCODE:
                return PromocodeItemFragment.getInstance(mPagerItems.get(position).getOrderId(),
                        mPagerItems.get(position).getPromocodeAmount(),
                        mPagerItems.get(position).isUsed());
            case PagerItem.TYPE_REFERRAL_BONUS:
                return ReferralBonusItemFragment.getInstance(mPagerItems.get(position).getOrderId(),
                        mPagerItems.get(position).getReferralAccount(),
                        mPagerItems.get(position).isUsed(),
                        mPagerItems.get(position).getUsedRefAmount());
            // A type other than the three known constants produces no fragment.
            default:
                return null;
        }

    }


    @Override
    public int getCount() {
        return mPagerItems.size();
    }
}
