/*
 * Shows a paged, pull-to-refresh list of transactions of one type, optionally narrowed by filter
 * criteria. onViewCreated reads the type and filters from its arguments, wires up the adapter, the
 * endless scroll listener and swipe refresh, and then loads the first page. Each loadTransactions
 * call requests one page starting at mCurrentStartPosition and then moves that position on.
 * Responses reach onLoadTransactionsComplete, which replaces the list for the first page and
 * appends for later pages. Tapping a row opens OrderDetailActivity for its order id.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valnevik.com.cabinet.model.corporate.FilterCriterias;
import valnevik.com.cabinet.model.corporate.request.TransactionsRequest;
import valnevik.com.cabinet.model.response.corporate.TransactionsResponseData;
import valnevik.com.cabinet.presenter.corporate.TransactionsPresenter;
import valnevik.com.cabinet.presenter.corporate.view.TransactionsView;
import valnevik.com.cabinet.ui.activity.OrderDetailActivity;
import valnevik.com.cabinet.ui.adapter.corporate.TransactionsAdapter;
import valnevik.com.databinding.FragmentTransactionHistoryBinding;
import valnevik.com.listeners.EndlessScrollListener;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

import java.util.List;

public class TransactionHistoryFragment extends Fragment implements
        TransactionsView,
        EndlessScrollListener.Listener,
        TransactionsAdapter.OnTransactionClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set to -1 if the arguments lack the key, and left at 0 if there are no arguments.
     */
    public int mTransactionType;
    /**
     * Start index for the next request. It has already been advanced by the time the matching
     * response arrives.
     */
    public int mCurrentStartPosition = 0;
    /**
     * Total reported by the latest response. It is 0 before the first one arrives.
     */
    public int mTotalTransactionCount;

    public FragmentTransactionHistoryBinding mHistoryBinding;
    public FilterCriterias mFilterCriterias;
    public TransactionsPresenter mTransactionsPresenter;
    public TransactionsAdapter mTransactionsAdapter;

    public static TransactionHistoryFragment getInstance(final int transactionType, final FilterCriterias filterCriterias) {
        TransactionHistoryFragment transactionHistoryFragment = new TransactionHistoryFragment();
        Bundle args = new Bundle();
        args.putInt("transaction_type", transactionType);
        args.putParcelable("filter_criterias", filterCriterias);
        transactionHistoryFragment.setArguments(args);
        return transactionHistoryFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);
        return mHistoryBinding.getRoot();
    }

    @Override
    public void onLoadTransactionsComplete(final List<TransactionsResponseData> transactionsList, final int total) {
        mHistoryBinding.progressBar.setVisibility(View.GONE);
        mHistoryBinding.layoutSwipeRefresh.setRefreshing(false);
        mTotalTransactionCount = total;
        // After a load starting at 0, the position is already OFFSET when the response arrives, so
        // that response replaces the items. Any later page gets appended.
        if (mCurrentStartPosition == TransactionsRequest.OFFSET) {
            mTransactionsAdapter.setItems(transactionsList);
        } else {
            // If the adapter already holds total items, the incoming page is dropped.
            if (total != mTransactionsAdapter.getItemCount()) {
                mTransactionsAdapter.addItems(transactionsList);
            }
        }
    }

    @Override
    public void onLoadTransactionsError(final Throwable throwable) {
        mHistoryBinding.progressBar.setVisibility(View.GONE);
        mHistoryBinding.layoutSwipeRefresh.setRefreshing(false);
        Toast.makeText(getContext(), R.string.booking_unexpected_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNeedToLoadMore() {
        // Stops requesting once every item is loaded. Before the first response the total is 0, so
        // scrolling triggers nothing.
        if (mTransactionsAdapter.getItemCount() < mTotalTransactionCount) {
            loadTransactions();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next response count as the first page, which replaces the old
        // pages.
        mCurrentStartPosition = 0;
        loadTransactions();
    }

    @Override
    public void onTransactionClicked(final String orderId) {
        if (getActivity() != null && isAdded()) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            mTransactionType = getArguments().getInt("transaction_type", -1);
            mFilterCriterias = getArguments().getParcelable("filter_criterias");
        }

        mTransactionsPresenter = new TransactionsPresenter(this);
        mHistoryBinding.transactionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTransactionsAdapter = new TransactionsAdapter();
        mTransactionsAdapter.setOnTransactionClickListener(TransactionHistoryFragment.this);
        mHistoryBinding.transactionsList.setAdapter(mTransactionsAdapter);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener();
        endlessScrollListener.setListener(TransactionHistoryFragment.this);
        mHistoryBinding.transactionsList.addOnScrollListener(endlessScrollListener);
        mHistoryBinding.layoutSwipeRefresh.setOnRefreshListener(TransactionHistoryFragment.this);
        loadTransactions();
    }

    public final void loadTransactions() {
        // Without filter criteria only the basic request is sent.
        mTransactionsPresenter.loadTransactions(mFilterCriterias != null ? getFilteredRequest() : getBasicRequest());
        // This step must match withLength in both request builders. Three loads request starts
        // 0, 10 and 20.
        mCurrentStartPosition += TransactionsRequest.OFFSET;
    }

    /**
     * Filters by user, type and page window only.
     */
    public final TransactionsRequest getBasicRequest() {
        String userId = PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id;
        return new TransactionsRequest.Builder()
                .withUserId(userId)
                .withTransactionType(mTransactionType)
                .withStart(mCurrentStartPosition)
                .withLength(TransactionsRequest.OFFSET)
                .build();
    }

    /**
     * Adds the chosen company ids joined by commas, the account type and the date range to the
     * basic fields.
     */
    public final TransactionsRequest getFilteredRequest() {
        String userId = PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).id;
        return new TransactionsRequest.Builder()
                .withUserId(userId)
                .withCompanyIds(TextUtils.join(",", mFilterCriterias.getCompanyIds()))
                .withTransactionType(mTransactionType)
                .withAccount(mFilterCriterias.getAccountType())
                .withDateStart(mFilterCriterias.getDateFrom())
                .withDateEnd(mFilterCriterias.getDateTo())
                .withStart(mCurrentStartPosition)
                .withLength(TransactionsRequest.OFFSET)
                .build();
    }
}
