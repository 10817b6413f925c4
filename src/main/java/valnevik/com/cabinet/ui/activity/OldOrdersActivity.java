/*
 * Shows the signed-in user's order history in a paged list inside the navigation drawer, and opens
 * the right detail or payment screen when a row is tapped. If no user is signed in, the login
 * screen is launched for a result, and orders load only after it returns RESULT_OK.
 * UserOrdersPresenter does the fetching and reports back through the UserOrdersView callbacks. A
 * full reload runs on start and on pull-to-refresh, and scrolling to the end of the list fetches
 * the next slice. mIsLoading and canLoadMore are shared between the scroll listener and the
 * callbacks, so only one request is in flight and paging stops after an empty slice.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valnevik.com.auth.utils.ChocoAuthorization;
import valnevik.com.cabinet.model.orders.Order;
import valnevik.com.cabinet.ui.adapter.orders.OrderItemAdapter;
import valnevik.com.common.ui.activity.base.BaseDrawerActivity;
import valnevik.com.databinding.ActivityOldOrdersBinding;
import valnevik.com.kmm_payment.presentation.ui.activity.PaymentActivity;
import valnevik.com.networking.api.ApiInteractor;
import valnevik.com.presenter.orders.UserOrdersPresenter;
import valnevik.com.presenter.orders.UserOrdersView;
import valnevik.com.railways.ui.activity.order.RailwaysOrderDetailsActivity;
import valnevik.com.util.NetworkUtil;
import valnevik.com.util.OrderUtils;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;
import com.valnevik.database.entities.Airport;
import com.valnevik.database.utils.ViewModelFactory;
import com.valnevik.database.viewmodel.AirportsViewModel;

import java.util.List;

public class OldOrdersActivity extends BaseDrawerActivity implements
        UserOrdersView, OrderItemAdapter.OnOrderClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the login screen, checked in onActivityResult to tell its result apart from
     * other results.
     */
    private static final int REQUEST_LOGIN = 0;

    public ActivityOldOrdersBinding mOrdersBinding;
    public OrderItemAdapter mOrderItemAdapter;
    public AirportsViewModel mAirportsViewModel;
    public LinearLayoutManager mLinearLayoutManager;

    public UserOrdersPresenter mUserOrdersPresenter;

    /**
     * Set whenever a request starts and cleared in every completion or error callback; the scroll
     * listener will not start another page while it is true.
     */
    public boolean mIsLoading;
    /**
     * Cleared when a next-page request returns an empty list, and set again only by loadOrders, so
     * a refresh re-enables paging.
     */
    public boolean canLoadMore = true;

    public static void startActivityWithClearStack(Context context) {
        Intent intent = new Intent(context, OldOrdersActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so this screen becomes its
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the drawer item is already stored when the base
        // class's creation code runs.
        setCheckedMenuItemId(R.id.nav_orders);
        super.onCreate(savedInstanceState);

        // Inflated without a parent and handed to setDrawerContentView, so the layout sits inside
        // the drawer activity's content area instead of replacing the window content.
        mOrdersBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_old_orders, null, false);
        setDrawerContentView(mOrdersBinding.getRoot());

        mUserOrdersPresenter = new UserOrdersPresenter(this, new ApiInteractor(this));
        mAirportsViewModel = ViewModelFactory.INSTANCE.createViewModel(this, AirportsViewModel.class);

        setupActionBar();
        setupViews(savedInstanceState);

        // Unauthorized users get the login screen and no request is sent; loading resumes in
        // onActivityResult only after a successful login.
        if (!PreferencesUtil.INSTANCE.isUserAuthorized(this)) {
            startActivityForResult(ChocoAuthorization.getIntent(this), REQUEST_LOGIN);
        } else {
            registerIfNeeded();
            reportAnalyticsEvent(this, "my_orders_window", new Bundle());
            loadOrders();
        }
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mOrdersBinding.ordersView.setLayoutManager(mLinearLayoutManager);
        mOrdersBinding.ordersView.addOnScrollListener(onScrollListener);

        mOrderItemAdapter = new OrderItemAdapter(this);
        mOrderItemAdapter.setOnClickListener(this);
        mOrdersBinding.ordersView.setAdapter(mOrderItemAdapter);
        mOrdersBinding.layoutSwipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Picks the destination from the order's fields. When platformOrderId is set, an order with a
     * nonzero expireIn that is still BOOKED goes to the payment screen, and every other case opens
     * the cabinet detail. When it is null, the numeric id is used instead.
     */
    @Override
    public void onItemClick(Order order) {
        Intent intent;
        String orderId = order.platformOrderId;
        if (orderId != null) {
            if (order.expireIn != 0 && order.pay_status == Order.BOOKED) {
                startActivity(PaymentActivity.Companion.getIntent(this, orderId));
            } else {
                intent = OrderDetailActivity.getIntentForCabinet(this, orderId, true);
                startActivity(intent);
            }
        } else {
            boolean isIssuedOrRefunded = order.pay_status == Order.ISSUED || order.pay_status == Order.REFUNDED_FULLY
                    || order.pay_status == Order.REFUNDED_PARTIALLY;

            // The railway detail screen is used only when the first product is named "railways"
            // and the order is issued or fully or partially refunded; a booked railway order falls
            // through to the generic detail screen.
            if (!order.products.isEmpty() && order.products.get(0).product_name.equals("railways")
                    && isIssuedOrRefunded) {
                intent = new Intent(this, RailwaysOrderDetailsActivity.class);
            } else {
                intent = new Intent(this, OrderDetailActivity.class);
            }
            // The numeric id is sent as a String under "order_id", so the receiving screens have
            // to read a string extra.
            intent.putExtra("order_id", String.valueOf(order.id));
            startActivity(intent);
        }
    }

    /**
     * The orders are shown only after the airports LiveData emits, because OrderUtils fills order
     * data from that airport list. The observer removes itself after its first call, so later
     * airport updates do not replace the list again.
     */
    @Override
    public void onLoadOrdersComplete(List<Order> orders) {
        mAirportsViewModel.getAirports().observe(this, new Observer<List<Airport>>() {
            @Override
            public void onChanged(List<Airport> airports) {
                OrderUtils.generateDataOfOrders(orders, airports);
                mIsLoading = false;
                mOrdersBinding.layoutSwipeRefresh.setRefreshing(false);
                ViewUtils.Companion.hideView(mOrdersBinding.progress, true);
                mOrderItemAdapter.setOrders(orders);
                mAirportsViewModel.getAirports().removeObserver(this);
            }
        });
    }

    /**
     * Clears every loading indicator on this screen, including the pagination bar, so the screen
     * is left idle whichever indicator was showing, and then shows the HTTP error.
     */
    @Override
    public void onLoadOrdersError(Throwable throwable) {
        mIsLoading = false;
        mOrdersBinding.layoutSwipeRefresh.setRefreshing(false);
        ViewUtils.Companion.hideView(mOrdersBinding.progress, true);
        mOrdersBinding.paginationProgressBar.setVisibility(View.GONE);
        showHttpError();
    }

    @Override
    public void onMoreLoadOrdersComplete(List<Order> orders) {
        mIsLoading = false;
        // An empty slice means there is nothing left, so scroll-triggered paging stops until the
        // next full reload.
        canLoadMore = !orders.isEmpty();
        mOrdersBinding.paginationProgressBar.setVisibility(View.GONE);
        mOrdersBinding.layoutSwipeRefresh.setRefreshing(false);
        ViewUtils.Companion.hideView(mOrdersBinding.progress, true);
        mOrderItemAdapter.addMoreOrders(orders);
    }

    /**
     * Pull-to-refresh does a full reload, which also resets canLoadMore.
     */
    @Override
    public void onRefresh() {
        loadOrders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                registerIfNeeded();
                loadOrders();
            } else {
                // Login cancelled
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check guards against onDestroy running before onCreate has created the presenter.
        if (mUserOrdersPresenter != null) mUserOrdersPresenter.onDestroy();
    }

    /**
     * Full reload of the first slice. It resets canLoadMore and passes true as the second argument
     * when no network connection is available.
     */
    public final void loadOrders() {
        mIsLoading = true;
        canLoadMore = true;
        mUserOrdersPresenter.loadUserOrders(
                PreferencesUtil.INSTANCE.getAuthorizedUser(this).id,
                !NetworkUtil.isNetworkConnectionAvailable(this)
        );

    }

    /**
     * The argument is the number of rows already loaded (see onScrolled), so with 10 rows shown
     * the request asks for orders after offset 10.
     */
    public final void loadMoreOrders(int page) {
        mIsLoading = true;
        mOrdersBinding.paginationProgressBar.setVisibility(View.VISIBLE);
        mUserOrdersPresenter.loadUserOrdersWithOffset(
                PreferencesUtil.INSTANCE.getAuthorizedUser(this).id,
                page
        );
    }

    /**
     * Scroll-based paging; onScrollStateChanged only delegates to the superclass.
     */
    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The adapter position of the last visible row, not a count.
            int lastVisiblePosition = mLinearLayoutManager.findLastVisibleItemPosition();
            // Example: with 10 rows in the adapter and row 9 visible, totalItemCount is 10,
            // matches getItemCount(), and passes the >= 9 check. Lists shorter than ten rows never
            // trigger paging.
            int totalItemCount = lastVisiblePosition + 1;
            if (totalItemCount == mOrderItemAdapter.getItemCount() &&
                    lastVisiblePosition >= 9 &&
                    !mIsLoading && canLoadMore) {
                // Set here as well as in loadMoreOrders, so further scroll events fired before the
                // request starts cannot send a second request.
                mIsLoading = true;
                loadMoreOrders(totalItemCount);
            }
        }
    };

}
