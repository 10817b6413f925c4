/*
 * Bottom sheet for choosing passenger counts on two tabbed pages, regular on page 0 and youth on
 * page 1. The starting Passengers travels as Gson JSON in the arguments, is parsed in
 * onViewCreated and is handed to a PassengersPagerAdapter. Child PassengersFragments push edits
 * back through setUpdatedPassengers, which keeps the latest counts and the page that produced
 * them. On submit, youths is zeroed when the regular page is active and adults when the youth page
 * is; the result then goes to the registered listener. onStart sets the sheet's peek height to the
 * full content height once layout has run.
 */
package valnevik.com.avia.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import valnevik.com.avia.ui.adapter.search.PassengersPagerAdapter;
import valnevik.com.common.model.Passengers;

import com.valnevik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

public class PassengersDialogFragment extends BottomSheetDialogFragment implements ViewPager
        .OnPageChangeListener {

    public Passengers            mPassengers;
    public TabLayout             mPassengerTabLayout;
    public Button                mSubmitButton;
    public PassengersPagerAdapter mPassengersPagerAdapter;
    public OnPassengersChooseListener mOnPassengersChooseListener;
    public ViewPager                  mPassengersViewPager;
    public Passengers                 mUpdatedPassengers;
    /**
     * True when the youth page is the active one. Page changes and child updates both set it, and
     * it decides which count submit zeroes.
     */
    public boolean      mIsYouth;

    public static PassengersDialogFragment getInstance(Passengers passengers) {

        PassengersDialogFragment instance = new PassengersDialogFragment();

        Bundle arguments = new Bundle();
        // Passengers is passed as JSON, so the dialog works on its own parsed copy rather than on
        // the caller's object.
        arguments.putString("paxes", new Gson().toJson(passengers));
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return View.inflate(getContext(), R.layout.layout_passengers_bottom_sheet, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Records the active group, then asks the newly shown page's fragment to run updatePassengers.
     * The null check skips a page that is not yet instantiated.
     */
    @Override
    public void onPageSelected(int position) {
        mIsYouth = position == 1;

        if (mPassengersPagerAdapter.getFragmentAtPosition(position) != null) {
            mPassengersPagerAdapter.getFragmentAtPosition(position).updatePassengers();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onStart() {
        super.onStart();

        final View view = getView();
        if (view != null) {
            // Posted so the code runs after layout, when getMeasuredHeight holds the real content
            // height. The parent must be a CoordinatorLayout child carrying a BottomSheetBehavior
            // for the casts to hold.
            view.post(new Runnable() {
                @Override
                public void run() {
                    final View parent = (View) view.getParent();
                    CoordinatorLayout.LayoutParams params =
                            (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params
                            .getBehavior();
                    // With the peek height equal to the content height, the whole content is
                    // visible in the collapsed state.
                    bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPassengers = new Gson().fromJson(getArguments().getString("paxes"),
                Passengers.class);

        mPassengerTabLayout = view.findViewById(R.id.passengers_tab);
        mPassengersViewPager = view.findViewById(R.id.passengers_view_pager);
        mPassengersPagerAdapter = new PassengersPagerAdapter(getChildFragmentManager(), getContext(),
                mPassengers);
        mPassengersViewPager.setAdapter(mPassengersPagerAdapter);
        // The listener is registered before setCurrentItem, so switching to the youth tab fires
        // onPageSelected and sets mIsYouth.
        mPassengersViewPager.addOnPageChangeListener(this);
        mPassengerTabLayout.setupWithViewPager(mPassengersViewPager);
        // When the incoming Passengers already has youths, the sheet opens on the youth tab.
        if (mPassengers.youths > 0) {
            mPassengersViewPager.setCurrentItem(1);
        }

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassengersDialogFragment.this.dismiss();
            }
        });

        mSubmitButton = view.findViewById(R.id.submit_button);

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the button does nothing and the dialog stays open.
                if (mOnPassengersChooseListener == null) {
                    return;
                }

                // Counts reported by a child page take priority; when no edit was made, the
                // initially parsed counts are used. For example, on the youth tab with 2 adults
                // and 1 youth, adults becomes 0 and 1 youth is sent. Submit does not dismiss the
                // dialog.
                if (mUpdatedPassengers != null) {
                    if (!mIsYouth) {
                        mUpdatedPassengers.youths = 0;
                    } else {
                        mUpdatedPassengers.adults = 0;
                    }
                    mOnPassengersChooseListener.onPassengerChoose(mUpdatedPassengers);
                } else {
                    if (!mIsYouth) {
                        mPassengers.youths = 0;
                    } else {
                        mPassengers.adults = 0;
                    }
                    mOnPassengersChooseListener.onPassengerChoose(mPassengers);
                }
            }
        });
    }

    public void setOnPassengersChooseListener(OnPassengersChooseListener onPassengersChooseListener) {
        mOnPassengersChooseListener = onPassengersChooseListener;
    }

    /**
     * Child pages call this on each edit. The last call wins, and it also overwrites mIsYouth with
     * that page's flag.
     */
    public void setUpdatedPassengers(Passengers passengers, boolean isYouth) {
        mIsYouth = isYouth;
        mUpdatedPassengers = passengers;
    }

    public interface OnPassengersChooseListener {

        void onPassengerChoose(Passengers passengers);
    }
}
