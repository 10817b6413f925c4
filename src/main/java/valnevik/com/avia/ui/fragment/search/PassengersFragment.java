/*
 * One page of the passengers pager, wrapping a PassengersDialogView that is set up either with the
 * youth tariff or without it. getInstance passes the flag and the Passengers as Gson JSON in the
 * arguments. onViewCreated parses them, configures the view and registers this fragment as the
 * view's update listener. Each update is forwarded to the parent PassengersDialogFragment together
 * with this page's youth flag.
 */
package valnevik.com.avia.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import valnevik.com.common.model.Passengers;
import valnevik.com.widgets.passengers.PassengersDialogView;

import com.valnevik.R;
import com.google.gson.Gson;

public class PassengersFragment extends Fragment implements PassengersDialogView
        .PassengerUpdateListener {

    public PassengersDialogView mPassengersDialogView;
    public Passengers           mPassengers;
    public boolean              mIsYouth;

    public static PassengersFragment getInstance(boolean isYouth, Passengers passengers) {

        PassengersFragment instance = new PassengersFragment();

        Bundle args = new Bundle();
        args.putBoolean("is_youth", isYouth);
        args.putString("paxes", new Gson().toJson(passengers));

        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passengers, container, false);
    }

    @Override
    public void onPassengerUpdate(Passengers passengers) {
        // The cast assumes this fragment is a child of PassengersDialogFragment, which holds when
        // it is created by the pager adapter that dialog installs. Without a parent, the update is
        // dropped.
        PassengersDialogFragment parentFragment =
                (PassengersDialogFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.setUpdatedPassengers(passengers, mIsYouth);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag defaults to false, so missing arguments give a regular page.
        mIsYouth = getArguments().getBoolean("is_youth", false);
        mPassengers = new Gson().fromJson(getArguments().getString("paxes"),
                Passengers.class);
        mPassengersDialogView = view.findViewById(R.id.passengers_view);
        mPassengersDialogView.setPassengerUpdateListener(this);
        mPassengersDialogView.setPassengers(mPassengers);
        mPassengersDialogView.setYouthTariff(mIsYouth);
    }

    /**
     * The parent dialog calls this when this page becomes selected. mPassengersDialogView is
     * assigned only in onViewCreated, so the view must have been created first.
     */
    public void updatePassengers() {
        mPassengersDialogView.updatePassengers();
    }
}
