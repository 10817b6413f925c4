/*
 * Bottom-sheet list of the signed-in user's active companies that reports the tapped company to
 * whichever listener the caller registered. setupDialog builds the list view and an adapter over
 * the shared mCompanies list, then asks the presenter for the companies. onCompaniesLoadComplete
 * refills that list with active entries only, and onItemClick hands the choice on. One of the two
 * listeners must be set before a row is tapped.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import valnevik.com.cabinet.model.corporate.Company;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.presenter.corporate.MyCompaniesPresenter;
import valnevik.com.cabinet.presenter.corporate.view.MyCompaniesView;
import valnevik.com.networking.api.ApiInteractor;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class CompaniesDialogFragment extends BottomSheetDialogFragment implements AdapterView.OnItemClickListener, MyCompaniesView {
    public OnCompanyClickedListener mOnCompanyClickedListener;

    public OnCompanySelectedListener mOnCompanySelectedListener;

    public ArrayAdapter<Company> mArrayAdapter;

    /**
     * Backing list of mArrayAdapter, so clearing it also empties what the adapter shows.
     */
    public List<Company> mCompanies;

    public MyCompaniesPresenter mPresenter;

    @Override
    public void onCompaniesLoadComplete(MyCompaniesResponse companiesResponse) {
        // Clearing first keeps a repeated load from appending its results after the previous ones.
        mCompanies.clear();
        // No scheduler is set, so the chain runs synchronously on the calling thread and fills the
        // adapter before this method returns; a response of three companies with one inactive adds
        // two rows.
        Observable.just(companiesResponse.getData().getCompanies())
            .flatMap(new Function<List<Company>, ObservableSource<Company>>() {
                @Override
                public ObservableSource<Company> apply(List<Company> companies) throws Exception {
                    return Observable.fromIterable(companies);
                }
            })
            .filter(new Predicate<Company>() {
                @Override
                public boolean test(Company company) throws Exception {
                    return company.isActive();
                }
            })
            .toList()
            .subscribe(new Consumer<List<Company>>() {
                @Override
                public void accept(List<Company> companies) throws Exception {
                    mArrayAdapter.addAll(companies);
                    mArrayAdapter.notifyDataSetChanged();
                }
            });
    }

    @Override
    public void onCompaniesLoadError(Throwable throwable) {
        // Skips the toast once the dialog has been detached.
        if (getActivity() != null && isAdded()) {
            Toast.makeText(getContext(), R.string.error_title, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked listener wins when both are set, and only the selected listener also
        // receives the company's full name. Tapping with neither listener set throws.
        if (mOnCompanyClickedListener != null) {
            mOnCompanyClickedListener.onCompanyClicked(((Company) parent.getItemAtPosition(position)).getId());
        } else if (mOnCompanySelectedListener != null){
            mOnCompanySelectedListener.onCompanySelected(((Company) parent.getItemAtPosition(position)).getId(), ((Company) parent.getItemAtPosition(position)).getCompanyFullName());
        } else {
            throw new IllegalStateException("Listener cannot be null");
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        mPresenter = new MyCompaniesPresenter(this, new ApiInteractor(getContext()));
        View contentView = View.inflate(getContext(), R.layout.layout_companies_dialog_fragment, null);
        dialog.setContentView(contentView);

        mCompanies = new ArrayList<>();
        // Each row shows the Company's toString text, as ArrayAdapter does with
        // simple_list_item_1.
        mArrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, mCompanies);
        ListView listView = contentView.findViewById(R.id.companies_list);
        listView.setAdapter(mArrayAdapter);
        listView.setOnItemClickListener(this);

        // Loading starts only after the adapter exists, since the completion callback writes into
        // it.
        mPresenter.loadCompanies(PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id, true);
    }

    public void setOnCompanySelectedListener(OnCompanySelectedListener listener) {
        mOnCompanySelectedListener = listener;
    }

    public void setOnCompanyClickedListener(OnCompanyClickedListener listener) {
        mOnCompanyClickedListener = listener;
    }

    public interface OnCompanyClickedListener {
        void onCompanyClicked(String companyId);
    }

    public interface OnCompanySelectedListener {
        void onCompanySelected(String companyId, String companyName);
    }
}
