/*
 * Shows a bonus account in a vertical list. The factory serialises a FinancesResponse to JSON with
 * Gson and stores it in the arguments. onViewCreated parses it back, sets up a RecyclerView with a
 * linear layout and dividers, and hands the items from getBonusListItems to a BonusesAdapter. The
 * fragment must be created through getInstance, because onViewCreated reads that argument without
 * a null check.
 */
package valnevik.com.cabinet.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.response.FinancesResponse;
import valnevik.com.cabinet.ui.adapter.BonusesAdapter;
import valnevik.com.cabinet.ui.adapter.model.BonusHeader;
import valnevik.com.cabinet.ui.adapter.model.FinanceListItem;

import com.valnevik.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BonusesFragment extends Fragment {

    public FinancesResponse mFinancesResponse;

    public RecyclerView mBonusesList;

    public BonusesAdapter mBonusesAdapter;

    public static BonusesFragment getInstance(FinancesResponse financesResponse) {
        BonusesFragment bonusesFragment = new BonusesFragment();

        Bundle args = new Bundle();
        // The response is stored as a JSON string under the finance_response key, so the arguments
        // Bundle holds only a string; onViewCreated reads the same key back.
        args.putString("finance_response", new Gson().toJson(financesResponse));
        bonusesFragment.setArguments(args);
        return bonusesFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_bonuses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The response is parsed again on each view creation, so mFinancesResponse is unset until
        // onViewCreated has run.
        mFinancesResponse = new Gson().fromJson(getArguments().getString("finance_response"), FinancesResponse.class);

        mBonusesList = view.findViewById(R.id.bonuses_list);
        mBonusesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBonusesList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mBonusesAdapter = new BonusesAdapter(getBonusListItems());
        mBonusesList.setAdapter(mBonusesAdapter);
    }

    /**
     * Builds a list with a single BonusHeader taken from the bonus account; mFinancesResponse must
     * already be set when this is called.
     */
    public final List<FinanceListItem> getBonusListItems() {
        List<FinanceListItem> result = new ArrayList<>();

        result.add(new BonusHeader(mFinancesResponse.getBonusAccount()));

        return result;
    }
}
