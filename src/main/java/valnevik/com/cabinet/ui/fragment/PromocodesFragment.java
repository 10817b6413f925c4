/*
 * Lists promocodes from a FinancesResponse and lets the user copy one. getInstance stores the
 * response as JSON in the arguments. onViewCreated decodes it, builds a header plus one row per
 * bonus history entry, and registers this fragment as the adapter's selection listener. A
 * selection opens a popup menu anchored to the tapped view. The menu's copy action puts the code
 * on the clipboard and shows a toast.
 */
package valnevik.com.cabinet.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.HistoryData;
import valnevik.com.cabinet.model.response.FinancesResponse;
import valnevik.com.cabinet.ui.adapter.FinancePromocodesAdapter;
import valnevik.com.cabinet.ui.adapter.model.FinanceListItem;
import valnevik.com.cabinet.ui.adapter.model.PromocodeHeader;
import valnevik.com.cabinet.ui.adapter.model.PromocodeItem;

import com.valnevik.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PromocodesFragment extends Fragment implements FinancePromocodesAdapter.OnPromocodeSelectedListener {

    public FinancesResponse mFinancesResponse;

    public RecyclerView mPromocodesView;

    public FinancePromocodesAdapter mFinancePromocodesAdapter;

    public static PromocodesFragment getInstance(FinancesResponse financesResponse) {
        PromocodesFragment promocodesFragment = new PromocodesFragment();

        Bundle args = new Bundle();
        args.putString("finance_response", new Gson().toJson(financesResponse));
        promocodesFragment.setArguments(args);
        return promocodesFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_promocodes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This needs the arguments set by getInstance; without them getArguments returns null and
        // this line throws.
        mFinancesResponse = new Gson().fromJson(getArguments().getString("finance_response"), FinancesResponse.class);

        mPromocodesView = view.findViewById(R.id.promocodes_list);
        mPromocodesView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPromocodesView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mFinancePromocodesAdapter = new FinancePromocodesAdapter(getPromocodeListItems());
        // The fragment itself receives row selections through onPromocodeSelected.
        mFinancePromocodesAdapter.setOnPromocodeSelectedListener(PromocodesFragment.this);
        mPromocodesView.setAdapter(mFinancePromocodesAdapter);
    }

    @Override
    public void onPromocodeSelected(String promocode, View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.promocode_action_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only action_copy is handled, and returning true marks the click as consumed; any
                // other item falls through to false.
                switch (item.getItemId()) {
                    case R.id.action_copy: {
                        copyPromocodeToClipBoard(promocode);
                        return true;
                    }
                }
                return false;
            }
        });
        popupMenu.show();
    }

    public final void copyPromocodeToClipBoard(String promocode) {
        // The copy is skipped when the fragment is not attached, because getActivity would then
        // give no context for the clipboard service or the toast.
        if (getActivity() != null && isAdded()) {
            ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The promocode serves as both the clip label and the clip text.
            ClipData clip = ClipData.newPlainText(promocode, promocode);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity(), R.string.promocode_copied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The header comes first and carries the available bonus converted with intValue. After it
     * comes one PromocodeItem per history entry, in the order getData returns them, so an empty
     * history yields only the header.
     */
    public final List<FinanceListItem> getPromocodeListItems() {
        List<FinanceListItem> result = new ArrayList<>();
        result.add(new PromocodeHeader(mFinancesResponse.getBonusHistory().getAvailableBonus().intValue()));

        for (HistoryData historyData : mFinancesResponse.getBonusHistory().getData()) {
            result.add(new PromocodeItem(historyData));
        }
        return result;
    }
}
