/*
 * Shows a paged, pull-to-refresh list of one type of bonus transactions for the signed-in user,
 * and opens an order's details when a row is tapped. onViewCreated wires the presenter, adapter,
 * endless-scroll listener and refresh layout, then requests the first page. The presenter answers
 * through onLoadBonusTransactionsComplete or onLoadBonusTransactionsError. mCurrentStartPosition
 * is the paging cursor shared by the request builder, the load methods and the completion
 * callback. mTotalTransactionCount from the last response decides whether scrolling may request
 * more.
 */
package valnevik.com.cabinet.ui.fragment.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valnevik.com.cabinet.model.corporate.request.BonusTransactionsRequest;
import valnevik.com.cabinet.model.response.corporate.BonusTransactionResponse;
import valnevik.com.cabinet.presenter.corporate.BonusTransactionHistoryPresenter;
import valnevik.com.cabinet.presenter.corporate.view.BonusTransactionHistoryView;
import valnevik.com.cabinet.ui.activity.OrderDetailActivity;
import valnevik.com.cabinet.ui.adapter.corporate.BonusTransactionsAdapter;
import valnevik.com.cabinet.ui.adapter.corporate.TransactionsAdapter;
import valnevik.com.databinding.FragmentBonusTransactionsHistoryBinding;
import valnevik.com.listeners.EndlessScrollListener;
import valnevik.com.util.PreferencesUtil;

import com.valnevik.R;

public class BonusTransactionsHistoryFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.Listener, BonusTransactionHistoryView, TransactionsAdapter.OnTransactionClickListener {
    public BonusTransactionHistoryPresenter mPresenter;

    public FragmentBonusTransactionsHistoryBinding mBinding;

    public BonusTransactionsAdapter mBonusTransactionsAdapter;

    /**
     * Offset of the next page to request; it advances by BonusTransactionsRequest.OFFSET per page
     * and a refresh resets it to zero.
     */
    public int mCurrentStartPosition = 0;

    public int mTransactionType;

    /**
     * Server-reported total from the latest response; it stays 0 until the first response arrives,
     * so onNeedToLoadMore requests nothing before then.
     */
    public int mTotalTransactionCount;

    /**
     * Stores the type under "transaction_type", which onViewCreated reads back with 0 as the
     * fallback.
     */
    public static BonusTransactionsHistoryFragment getInstance(int transactionType) {
        BonusTransactionsHistoryFragment fragment = new BonusTransactionsHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("transaction_type", transactionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the page request from the signed-in user's email, the type and the current cursor, so
     * it must run before the cursor is advanced for that page.
     */
    public final BonusTransactionsRequest getRequest() {
        return new BonusTransactionsRequest.Builder()
                     .withEmail(PreferencesUtil.INSTANCE.getAuthorizedUser(getContext()).email)
                     .withTransactionType(mTransactionType)
                     .withStart(mCurrentStartPosition)
                     .withLength(BonusTransactionsRequest.OFFSET)
                     .build();
    }

    /**
     * The cursor advances as soon as the request is sent. With OFFSET of, say, 20, the first call
     * asks for start 0 and leaves the cursor at 20, so when that page arrives the cursor is no
     * longer 0 and its rows are appended.
     */
    public final void loadBonusTransactions() {
        mPresenter.loadBonusTransactions(getRequest().getParams());
        mCurrentStartPosition += BonusTransactionsRequest.OFFSET;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonus_transactions_history, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onLoadBonusTransactionsComplete(BonusTransactionResponse response) {
        mBinding.layoutSwipeRefresh.setRefreshing(false);
        mBinding.progressBar.setVisibility(View.GONE);
        // parseInt throws NumberFormatException if the total is not a plain integer.
        mTotalTransactionCount = Integer.parseInt(response.getRecordsTotal());
        // Only a refresh leaves the cursor at 0 while its request is in flight. This branch
        // therefore replaces the list and moves the cursor past the first page itself, because
        // onRefresh does not.
        if (mCurrentStartPosition == 0) {
            mBonusTransactionsAdapter.setBonusTransactions(response.getData());
            mCurrentStartPosition += BonusTransactionsRequest.OFFSET;
        } else {
            mBonusTransactionsAdapter.addBonusTransactions(response.getData());
        }
    }

    @Override
    public void onLoadBonusTransactionsError(Throwable throwable) {
        mBinding.layoutSwipeRefresh.setRefreshing(false);
        mBinding.progressBar.setVisibility(View.GONE);
        Toast.makeText(getContext(), R.string.booking_unexpected_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNeedToLoadMore() {
        // Stops paging once the adapter holds as many rows as the server total, e.g. 40 of 40.
        if (mBonusTransactionsAdapter.getItemCount() < mTotalTransactionCount) {
            loadBonusTransactions();
        }
    }

    /**
     * A refresh restarts from offset 0 and calls the presenter directly, so the cursor stays 0
     * until the response replaces the list.
     */
    @Override
    public void onRefresh() {
        mCurrentStartPosition = 0;
        mPresenter.loadBonusTransactions(getRequest().getParams());
    }

    @Override
    public void onTransactionClicked(String orderId) {
        // Does not start the activity once the fragment is detached.
        if (getActivity() != null && isAdded()) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new BonusTransactionHistoryPresenter(this);
        // The type must be set before the first loadBonusTransactions below, because getRequest
        // reads it.
        mTransactionType = getArguments().getInt("transaction_type", 0);
        mBinding.transactionsList.setLayoutManager(new LinearLayoutManager(getContext()));

        EndlessScrollListener scrollListener = new EndlessScrollListener();
        scrollListener.setListener(this);

        mBonusTransactionsAdapter = new BonusTransactionsAdapter();
        mBonusTransactionsAdapter.setOnTransactionClickListener(this);
        mBinding.transactionsList.setAdapter(mBonusTransactionsAdapter);
        mBinding.transactionsList.addOnScrollListener(scrollListener);

        mBinding.layoutSwipeRefresh.setOnRefreshListener(this);

        loadBonusTransactions();
    }
}
