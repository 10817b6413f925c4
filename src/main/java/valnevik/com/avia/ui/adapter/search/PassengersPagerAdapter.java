/*
 * Supplies a two-page pager of passenger-entry fragments: page 0 is built as non-youth and page 1
 * as youth, and both start from the same Passengers. Fragments that the pager attaches are kept in
 * a SparseArray keyed by position, so the host dialog can reach the live fragment for a page
 * through getFragmentAtPosition. destroyItem removes the entry, so a detached page is never
 * returned.
 */
package valnevik.com.avia.ui.adapter.search;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import valnevik.com.avia.ui.fragment.search.PassengersFragment;
import valnevik.com.common.model.Passengers;

import com.valnevik.R;

public class PassengersPagerAdapter extends FragmentPagerAdapter {

    public Context mContext;
    public Passengers    mPassengers;
    /**
     * Maps position to fragment for pages that are currently attached. instantiateItem fills it
     * and destroyItem clears it.
     */
    public SparseArray<Fragment> mFragmentSparseArray;

    public PassengersPagerAdapter(FragmentManager fm, Context context, Passengers passengers) {
        super(fm);

        mContext = context;
        mPassengers = passengers;
        mFragmentSparseArray = new SparseArray<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragmentSparseArray.delete(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Stores whatever the superclass returns, which may be a fragment the manager reuses rather
     * than a new one from getItem, so the map holds the fragment actually shown.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
        // save the appropriate reference depending on position
        mFragmentSparseArray.put(position, createdFragment);
        return createdFragment;
    }

    /**
     * Returns null for a page that is not instantiated. The cast holds because getItem only
     * creates PassengersFragment instances.
     */
    public PassengersFragment getFragmentAtPosition(int position) {
        return (PassengersFragment) mFragmentSparseArray.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Only position 1 yields a youth fragment; position 0 yields a regular one.
        return PassengersFragment.getInstance(position == 1,mPassengers);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist for the two pages only; any other position gets null.
        switch(position){
            case 0:return mContext.getString(R.string.passengers_type);
            case 1:return mContext.getString(R.string.passengers_type_youth);
            default:return null;
        }
    }
}
