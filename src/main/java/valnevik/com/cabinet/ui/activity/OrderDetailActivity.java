/*
 * Shows the details of one order and the actions allowed on it. The order id and entry flags come
 * from the launching Intent. Each resume, refresh or successful action asks OrderDetailsPresenter
 * to load the order again. Once the airport list is available, the products are normalized and
 * flattened into ListItems for ProductDetailAdapter. Loaded state is shared through
 * mOrderDetailResponse, mTarifRules and mMaxTime, and a per-minute CountDownTimer built from
 * mMaxTime drives the adapter's expiry text. Adapter clicks and menu items lead to payment,
 * refund, exchange, invoice and check-in flows or to dialogs, and their presenter callbacks come
 * back to this activity.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valnevik.com.avia.model.booking.farefamilies.FareFamilyData;
import valnevik.com.avia.ui.adapter.search.FareFamiliesAdapter;
import valnevik.com.avia.ui.fragment.search.FareFamilyInformationDialogFragment;
import valnevik.com.cabinet.model.orders.Exchange;
import valnevik.com.cabinet.model.orders.OrderAncillaryData;
import valnevik.com.cabinet.model.orders.OrderDetailResponse;
import valnevik.com.cabinet.model.orders.OrderTicket;
import valnevik.com.cabinet.model.orders.Pass;
import valnevik.com.cabinet.model.orders.Product;
import valnevik.com.cabinet.model.orders.ProductPassenger;
import valnevik.com.cabinet.model.orders.Refund;
import valnevik.com.cabinet.model.orders.response.ChangeCompanyResponse;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.orders.ui.activity.CreateRefundExchangeActivity;
import valnevik.com.cabinet.presenter.corporate.MyCompaniesPresenter;
import valnevik.com.cabinet.presenter.corporate.view.MyCompaniesView;
import valnevik.com.cabinet.presenter.orders.ChangeCompanyPresenter;
import valnevik.com.cabinet.presenter.orders.OrderDetailsPresenter;
import valnevik.com.cabinet.presenter.orders.OrderSubscriptionPresenter;
import valnevik.com.cabinet.presenter.orders.VoidOrderPresenter;
import valnevik.com.cabinet.presenter.orders.view.ChangeCompanyView;
import valnevik.com.cabinet.presenter.orders.view.OrderDetailsView;
import valnevik.com.cabinet.presenter.orders.view.OrderSubscriptionView;
import valnevik.com.cabinet.presenter.orders.view.VoidOrderView;
import valnevik.com.cabinet.ui.activity.args.OrderPaymentActivityArgs;
import valnevik.com.cabinet.ui.adapter.orders.ProductDetailAdapter;
import valnevik.com.cabinet.ui.adapter.orders.model.BoardingPassesItem;
import valnevik.com.cabinet.ui.adapter.orders.model.ExchangeItem;
import valnevik.com.cabinet.ui.adapter.orders.model.HeaderItem;
import valnevik.com.cabinet.ui.adapter.orders.model.ListItem;
import valnevik.com.cabinet.ui.adapter.orders.model.NotesItem;
import valnevik.com.cabinet.ui.adapter.orders.model.PassengerItem;
import valnevik.com.cabinet.ui.adapter.orders.model.ProductItem;
import valnevik.com.cabinet.ui.adapter.orders.model.RefundItem;
import valnevik.com.cabinet.ui.adapter.orders.model.SectionItem;
import valnevik.com.cabinet.ui.adapter.orders.model.SegmentItem;
import valnevik.com.cabinet.ui.fragment.corporate.CompaniesDialogFragment;
import valnevik.com.cabinet.ui.fragment.orders.FeedbackDialogFragment;
import valnevik.com.cabinet.ui.fragment.orders.OrderAncillariesDialogFragment;
import valnevik.com.cabinet.ui.fragment.orders.TarifRulesDialogFragment;
import valnevik.com.common.ui.activity.HomeActivity;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.fragment.AlertDialogFragment;
import valnevik.com.networking.api.ApiInteractor;
import valnevik.com.railways.ui.activity.payment.RailPaymentActivity;
import valnevik.com.railways.ui.fragment.RailwaysRouteDialogFragment;
import valnevik.com.util.AnalyticsHelper;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.EventBus;
import valnevik.com.util.FeatureNavigator;
import valnevik.com.util.OrderUtils;
import valnevik.com.util.OrdersUpdateEvent;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.ProductHelper;
import valnevik.com.util.RemoteConfigManager;

import com.valnevik.R;
import com.valnevik.database.entities.Airport;
import com.valnevik.database.utils.ViewModelFactory;
import com.valnevik.database.viewmodel.AirportsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Acts as the view for five presenters and as the listener for several adapter and dialog events,
 * so every callback lands here and works on the same mOrderDetailResponse.
 */
public class OrderDetailActivity extends BaseUpActivity implements VoidOrderView, OrderDetailsView, MyCompaniesView,
        CompaniesDialogFragment.OnCompanySelectedListener, ChangeCompanyView, SwipeRefreshLayout.OnRefreshListener,
        OrderSubscriptionView, ProductDetailAdapter.OnSubscriptionChangedListener, FareFamiliesAdapter.OnFareClickedListener, FeedbackDialogFragment.OnFeedbackSubmitListener, ProductDetailAdapter.OnAdditionalProductClickedListener {


    public RecyclerView mRecyclerView;
    public ProductDetailAdapter mProductDetailAdapter;
    public ProgressBar mProgressBar;
    /**
     * Read from the "order_id" extra and passed unchanged to every presenter call, payment flow
     * and invoice URL; it is null when the extra is absent.
     */
    public String mOrderId;
    /**
     * Defaults to true when the launching Intent has no "from_booking" extra. It only picks an
     * analytics event name and is passed on in the legacy payment args.
     */
    public boolean mIsFromBooking;
    /**
     * Both this flag and mIsFromCabinet choose the new payment flow on Buy, go as the third
     * argument of every loadOrderDetails call, and send a failed reload to payment. Only this flag
     * sends back and Up navigation to the home screen.
     */
    public boolean mIsFromAirflow;
    public boolean mIsFromCabinet;

    /**
     * Hides the change-company menu item and is forwarded to the adapter and the legacy payment
     * args.
     */
    public boolean mIsReplenishment;

    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Milliseconds until the order expires, taken from the response in setupOrderDetails. It is
     * zero until the first load and is the total length of every timer from createNewTimer.
     */
    public long mMaxTime;

    public OrderDetailsPresenter mOrderDetailsPresenter;
    public VoidOrderPresenter mVoidOrderPresenter;
    public ChangeCompanyPresenter mChangeCompanyPresenter;
    public MyCompaniesPresenter mMyCompaniesPresenter;
    public OrderSubscriptionPresenter mOrderSubscriptionPresenter;

    public CompaniesDialogFragment mCompaniesDialogFragment;

    /**
     * Null until the first successful load. onCreateOptionsMenu inflates nothing while it is null,
     * and most helpers below dereference it without a check.
     */
    public OrderDetailResponse mOrderDetailResponse;
    /**
     * Rule text taken from the tariff, preferring getRuleSite over getRule. Once it is non-null,
     * onPrepareOptionsMenu makes the show-rules item visible.
     */
    public String mTarifRules;

    /**
     * Holds at most one running timer. It is cancelled and nulled in onPause, onStop and
     * onDestroy, and replaced after every load and in onResume when an order is already loaded.
     */
    public CountDownTimer mTimer;

    public AirportsViewModel mAirportsViewModel;

    public RailwaysRouteDialogFragment mRailwaysRouteDialogFragment;
    /**
     * Starts the refund creation screen with request code 2, so onActivityResult reloads the
     * details unless the result is RESULT_CANCELED.
     */
    public ProductDetailAdapter.OnMakeRefundClickListener mOnMakeRefundClickListener = new ProductDetailAdapter.OnMakeRefundClickListener() {
        @Override
        public void onItemClick() {
            startActivityForResult(CreateRefundExchangeActivity.Companion.getIntent(OrderDetailActivity.this,
                    String.valueOf(mOrderDetailResponse.getOrder().id),
                    mOrderDetailResponse.getAvailableRefundTickets(),
                    "refund"), 2);
        }
    };

    public ProductDetailAdapter.OnMakeExchangeClickListener mOnMakeExchangeClickListener = new ProductDetailAdapter.OnMakeExchangeClickListener() {
        @Override
        public void onItemClick() {
            // Started without a request code, so only the reload in onResume refreshes the order
            // after an exchange.
            CreateRefundExchangeActivity.Companion.start(OrderDetailActivity.this,
                    String.valueOf(mOrderDetailResponse.getOrder().id), mOrderDetailResponse.getAvailableRefundTickets(),
                    "exchange");
        }
    };

    public ProductDetailAdapter.OnBuyClickListener mOnBuyClickListener = new ProductDetailAdapter.OnBuyClickListener() {
        @Override
        public void onItemClick() {
            // The analytics event name depends on whether any product is named "railways".
            reportAnalyticsEvent(OrderDetailActivity.this, isRailways() ? "railway_order_go_to_payment_button_pressed"
                    : "avia_order_go_to_payment_button_pressed", new Bundle());

            // Railway orders always go to RailPaymentActivity with the order id as a string,
            // whatever the entry flags are.
            if (isRailways()) {
                Intent intent = new Intent(OrderDetailActivity.this, RailPaymentActivity.class);
                intent.putExtra("order_id", String.valueOf(mOrderDetailResponse.getOrder().id));
                startActivity(intent);
                return;
            }

            // Airflow and cabinet entries skip the remote config check and always use the new
            // payment flow.
            if (mIsFromAirflow || mIsFromCabinet) {
                AnalyticsHelper.Companion.reportAnalyticsEvent(OrderDetailActivity.this,
                        "avia_order_go_to_payment_button_pressed", new Bundle());
                startNewPaymentActivity();
                return;
            }

            // For other entries the remote flag "new_payment_enabled_android" picks the new flow
            // or the legacy OrderPaymentActivity. Returning null satisfies the Kotlin Unit return
            // type.
            new RemoteConfigManager(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean newPaymentEnabled) {
                    if (newPaymentEnabled) {
                        startNewPaymentActivity();
                    } else {
                        startPaymentActivity();
                    }
                    return null;
                }
            }).check("new_payment_enabled_android");
        }
    };

    public ProductDetailAdapter.OnRefundItemClickListener mOnRefundItemClickListener = new ProductDetailAdapter.OnRefundItemClickListener() {
        @Override
        public void onItemClick(Refund refund) {
            // The refund is passed as Gson JSON under "refund". FLAG_ACTIVITY_NEW_TASK is added
            // because the activity is started from the base context rather than from this
            // Activity.
            Intent intent = new Intent(getBaseContext(), RefundDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("refund", new Gson().toJson(refund));
            startActivity(intent);
        }
    };

    public ProductDetailAdapter.OnExchangeItemClickListener mOnExchangeItemClickListener = new ProductDetailAdapter.OnExchangeItemClickListener() {
        @Override
        public void onItemClick(Exchange exchange) {
            // Mirrors the refund handler: the exchange travels as Gson JSON under "exchange" and
            // is started from the base context with FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(getBaseContext(), ExchangeDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("exchange", new Gson().toJson(exchange));
            startActivity(intent);

        }
    };

    public ProductDetailAdapter.OnShowRouteClickedListener mOnShowRouteClickedListener = new ProductDetailAdapter.OnShowRouteClickedListener() {
        @Override
        public void onShowRouteClicked(String trainNumber, String departureDate) {
            showRouteBottomSheet(trainNumber, departureDate);
        }
    };

    /**
     * Starts the screen directly. The "from_booking" value decides which unpurchased-order
     * analytics event is reported.
     */
    public static void start(Context context, String orderId, boolean fromBooking) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from_booking", fromBooking);
        context.startActivity(intent);
    }

    /**
     * Returns the Intent without starting it, so the caller chooses how to launch. The
     * "from_airflow_booking" key must match the key read in onCreate.
     */
    public static Intent getIntentForAirflow(Context context, String orderId, boolean fromAirflowBooking) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from_airflow_booking", fromAirflowBooking);

        return intent;
    }

    /**
     * The key "from cabinet" contains a space and has to match the string read in onCreate
     * exactly.
     */
    public static Intent getIntentForCabinet(Context context, String orderId, boolean fromCabinet) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("from cabinet", fromCabinet);
        return intent;
    }


    /**
     * Builds a back stack of home, then the orders list, then this screen, so Back from the
     * details leads to the orders list and then home. The top Intent also carries NEW_TASK,
     * SINGLE_TOP and CLEAR_TOP.
     */
    public static void startActivityWithClearStack(Context context, String orderId, boolean fromBooking) {
        Intent homeIntent = new Intent(context, HomeActivity.class);
        Intent ordersIntent = new Intent(context, OldOrdersActivity.class);
        Intent orderDetailIntent = new Intent(context, OrderDetailActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        orderDetailIntent.putExtra("order_id", orderId);
        orderDetailIntent.putExtra("from_booking", fromBooking);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(homeIntent);
        taskStackBuilder.addNextIntent(ordersIntent);
        taskStackBuilder.addNextIntent(orderDetailIntent);
        taskStackBuilder.startActivities();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        mOrderId = getIntent().getStringExtra("order_id");

        // The "replenishment" flag is only ever read from the Intent; none of the start helpers
        // here set it.
        mIsReplenishment = getIntent().getBooleanExtra("replenishment", false);
        mIsFromBooking = getIntent().getBooleanExtra("from_booking", true);
        mIsFromAirflow = getIntent().getBooleanExtra("from_airflow_booking", false);
        mIsFromCabinet = getIntent().getBooleanExtra("from cabinet", false);

        // The airports LiveData from this view model gates the list building in
        // onLoadDetailsComplete.
        mAirportsViewModel = ViewModelFactory.INSTANCE.createViewModel(this, AirportsViewModel.class);

        // Every presenter gets this activity as its view, and each one is released in onDestroy.
        mVoidOrderPresenter = new VoidOrderPresenter(this);
        mOrderDetailsPresenter = new OrderDetailsPresenter(this);
        mMyCompaniesPresenter = new MyCompaniesPresenter(this, new ApiInteractor(this));
        mChangeCompanyPresenter = new ChangeCompanyPresenter(this);
        mOrderSubscriptionPresenter = new OrderSubscriptionPresenter(this);

        // setupViews creates the adapter, and it must run before loadCompanies because
        // onCompaniesLoadComplete writes into the adapter.
        setupActionBar();
        setupViews(savedInstanceState);

        PreferencesUtil util = PreferencesUtil.INSTANCE;
        // Only corporate accounts with an authorized user load companies. Without them the adapter
        // has no companies for hasCompanyCredit to look up.
        if (util.isAccountCorporate(this) && util.getAuthorizedUser(this) != null) {
            mMyCompaniesPresenter.loadCompanies(util.getAuthorizedUser(this).id, true);
        }

        if (mIsFromAirflow || mIsFromCabinet) {
            AnalyticsHelper.Companion.reportAnalyticsEvent(this,
                    "avia_order_details_from_booking", new Bundle());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before the first load no items are inflated. invalidateOptionsMenu after a load runs
        // this method again with data.
        if (mOrderDetailResponse == null || mOrderDetailResponse.getOrder() == null) {
            return true;
        }
        PreferencesUtil util = PreferencesUtil.INSTANCE;
        // A logged-in user with a non-expired order whose pay_status is 0 or 2 gets the unpaid
        // menu, and pay_status 1 gets the bought-order menu. Any other status, or a logged-out
        // user, gets no items.
        if (util.isUserAuthorized(this) && !mOrderDetailResponse.getOrder().isExpired() && (mOrderDetailResponse.getOrder().pay_status == 0 || mOrderDetailResponse.getOrder().pay_status == 2)) {
            getMenuInflater().inflate(R.menu.menu_order_details, menu);
            if (mOrderDetailResponse.isRailways()) {
                menu.findItem(R.id.action_annul_order).setVisible(false);
            }
        } else if (util.isUserAuthorized(this) && mOrderDetailResponse.getOrder().pay_status == 1) {
            getMenuInflater().inflate(R.menu.menu_bought_order_detail, menu);

            // The invoice download is offered only to corporate accounts.
            if (!util.isAccountCorporate(this)) {
                menu.removeItem(R.id.action_download_invoice);
            }

            // A registration link that is null, empty or the literal "0" removes the check-in
            // item. Otherwise onFlightRegistrationSelected opens the link.
            if (mOrderDetailResponse != null && (mOrderDetailResponse.getRegistration_link() == null
                    || mOrderDetailResponse.getRegistration_link().isEmpty() ||
                    mOrderDetailResponse.getRegistration_link().equals("0"))
            ) {
                menu.removeItem(R.id.action_flight_registration);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs after each menu creation. Menu.removeItem does nothing when the id is absent,
        // so this also works for the bought menu.
        if (!PreferencesUtil.INSTANCE.isAccountCorporate(this) || mIsReplenishment) {
            menu.removeItem(R.id.action_change_company);
        }

        // The show-rules item is looked up before it is shown because only some inflated menus
        // contain it.
        if (mTarifRules != null && mOrderDetailResponse != null && menu.findItem(R.id.action_show_rules) != null) {
            menu.findItem(R.id.action_show_rules).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();

        // The title goes into a custom toolbar TextView, so the built-in action bar title is
        // cleared.
        getSupportActionBar().setTitle("");
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(R.string.order_detail);

        // Elevation is zeroed on both the action bar and the AppBarLayout, so neither one draws a
        // shadow.
        getSupportActionBar().setElevation(0);

        AppBarLayout appBarLayout = findViewById(R.id.appbar_layout);
        ViewCompat.setElevation(appBarLayout, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_annul_order: {
                onAnnulOrderSelected();
                return true;
            }
            case R.id.action_change_company: {
                showCompaniesDialogFragment();
                return true;
            }
            case R.id.action_show_rules: {
                showRulesDialogFragment();
                return true;
            }
            case R.id.action_download_invoice: {
                onDownloadInvoiceSelected();
                return true;
            }
            case R.id.action_flight_registration: {
                onFlightRegistrationSelected();
                return true;
            }
            // Covers every unhandled id, such as the Up arrow. For airflow entries it clears the
            // task and opens home instead of the default navigation.
            default: {
                if (mIsFromAirflow) {
                    startHomeActivity();
                    return true;
                }
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // startHomeActivity finishes the task's activities and opens home, and super.onBackPressed
        // still runs afterwards.
        if (mIsFromAirflow) {
            startHomeActivity();
        }

        super.onBackPressed();
    }

    /**
     * Takes a View so it can be bound as a click handler. It always does plain back navigation,
     * without the airflow redirect.
     */
    public void onBackPressed(View view) {
        super.onBackPressed();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        // Every click listener is attached before the adapter reaches the RecyclerView, and the
        // replenishment flag is passed in so items can adapt to it.
        mProductDetailAdapter = new ProductDetailAdapter();
        mProductDetailAdapter.setOnBuyClick(mOnBuyClickListener);
        mProductDetailAdapter.setOnMakeRefundClickListener(mOnMakeRefundClickListener);
        mProductDetailAdapter.setOnMakeExchangeClickListener(mOnMakeExchangeClickListener);
        mProductDetailAdapter.setOnRefundItemClickListener(mOnRefundItemClickListener);
        mProductDetailAdapter.setOnExchangeItemClickListener(mOnExchangeItemClickListener);
        mProductDetailAdapter.setOnShowRouteClickedListener(mOnShowRouteClickedListener);
        mProductDetailAdapter.setOnSubscriptionChangedListener(this);
        mProductDetailAdapter.setOnFareClickedListener(this);
        mProductDetailAdapter.setProductClickedListener(this);
        mProductDetailAdapter.setReplenishment(mIsReplenishment);

        mRecyclerView.setAdapter(mProductDetailAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mProgressBar = findViewById(R.id.activity_order_detail_progress_bar);

        // A pull-to-refresh calls onRefresh, which reloads through the presenter. The spinner
        // stops in both the success and the error callback.
        mSwipeRefreshLayout = findViewById(R.id.layout_swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Runs for mMaxTime in 60000 ms steps, and each tick passes the remaining milliseconds to the
     * adapter. When mMaxTime is 0 or less, CountDownTimer finishes at once, so OrdersUpdateEvent
     * is posted right away.
     */
    public final CountDownTimer createNewTimer() {
        return new CountDownTimer(mMaxTime, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateTimeTextInAdapter(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Expiry is announced through the shared EventBus; this timer does not reload the
                // screen itself.
                EventBus.INSTANCE.post(new OrdersUpdateEvent());
            }
        };
    }

    public final void updateTimeTextInAdapter(long millisTimeRemaining) {
        mProductDetailAdapter.updateTimeExpire(millisTimeRemaining);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment, refund, exchange or the browser
        // shows fresh data.
        mOrderDetailsPresenter.loadOrderDetails(mOrderId, getUserToken(), mIsFromAirflow || mIsFromCabinet);
        // This timer still uses the mMaxTime from the last load, and starts only once an order has
        // loaded. onLoadDetailsComplete replaces it with one based on fresh data.
        if (mTimer == null && mOrderDetailResponse != null) {
            mTimer = createNewTimer();
            mTimer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer while the screen is hidden keeps ticks from reaching the adapter.
        // onResume builds a new one.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onPause the field is already null here, and the null check keeps this a no-op in
        // that case.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onAdditionalProductClicked(String type) {
        // Only the extra-baggage and meal types open a dialog; any other type is ignored.
        switch (type) {
            case "ancillary_extra_baggage":
            case "ancillary_meal": {
                showAncillaryInfo(type);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer and lets each presenter release its work. The null checks allow for
        // presenters that were never created.
        super.onDestroy();

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mOrderDetailsPresenter != null) {
            mOrderDetailsPresenter.onDestroy();
        }

        if (mChangeCompanyPresenter != null) {
            mChangeCompanyPresenter.onDestroy();
        }

        if (mMyCompaniesPresenter != null) {
            mMyCompaniesPresenter.onDestroy();
        }

        if (mOrderSubscriptionPresenter != null) {
            mOrderSubscriptionPresenter.onDestroy();
        }

        if (mVoidOrderPresenter != null) {
            mVoidOrderPresenter.onDestroy();
        }
    }

    @Override
    public void onVoidComplete(String message) {
        // After a void, the server message is shown, other order lists are notified through
        // OrdersUpdateEvent, and the details are reloaded.
        hideProgressDialog();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        EventBus.INSTANCE.post(new OrdersUpdateEvent());

        mOrderDetailsPresenter.loadOrderDetails(mOrderId, getUserToken(), mIsFromAirflow || mIsFromCabinet);
    }

    @Override
    public void onVoidError(Throwable th) {
        hideProgressDialog();
        showHttpError();
    }

    @Override
    public void onLoadDetailsComplete(OrderDetailResponse response) {
        // The response is stored before list building so the check-in, feedback and analytics
        // steps below can use it. The list itself waits for the airport data.
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        mOrderDetailResponse = response;

        // Waits for the airport list, then standardizes each product against it; a JSONException
        // on one product is logged and the others still proceed. Next come filtering with
        // getNeededProducts and the railway normalization, and only then the adapter data, timer,
        // rules, subscription flag and menu. The observer removes itself after its first delivery,
        // so later airport changes do not rebuild the list. Each load attaches a new observer.
        mAirportsViewModel.getAirports().observe(this, new Observer<List<Airport>>() {
            @Override
            public void onChanged(List<Airport> airports) {
                for (Product product : mOrderDetailResponse.getOrder_details()) {
                    try {
                        OrderUtils.standartizeProduct(product, airports);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                mOrderDetailResponse.setOrder_details(OrderUtils.getNeededProducts(mOrderDetailResponse.getOrder_details()));

                OrderUtils.standartizeRailways(mOrderDetailResponse);

                // This must come before createNewTimer below, because the timer length is read
                // from mMaxTime.
                setupOrderDetails(mOrderDetailResponse);
                mProductDetailAdapter.setOrderDetailResponse(mOrderDetailResponse);
                mProductDetailAdapter.setData(getAllData(mOrderDetailResponse));

                // Only one timer may run at a time
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = createNewTimer();
                mTimer.start();

                // A tariff with neither rule leaves mTarifRules null, and the rules item then
                // stays hidden.
                if (mOrderDetailResponse.getTariff() != null) {
                    mTarifRules = mOrderDetailResponse.getTariff().getRuleSite() != null ? mOrderDetailResponse.getTariff().getRuleSite() : mOrderDetailResponse.getTariff().getRule();
                }

                // The subscription switch is on only when order_notification equals 1.
                mProductDetailAdapter.setSubscribedForRegistration(mOrderDetailResponse.getOrder_notification() == 1);

                invalidateOptionsMenu();

                mAirportsViewModel.getAirports().removeObserver(this);
            }
        });

        // The check-in prompt appears after every successful load while the launching Intent holds
        // a "link" extra.
        if (getIntent().hasExtra("link")) {
            showCheckinConfirmDialog();
        }

        showFeedbackDialogFragmentIfNeeded();

        // Reports which details screen was viewed, using the purchase state of the fresh response.
        reportOrderDetailsEvent(response.getOrder().isPurchased());
    }

    @Override
    public void onLoadDetailsError(Throwable th) {
        Timber.d("THROW " + th.getLocalizedMessage());

        // The condition needs an earlier response because startNewPaymentActivity reads its order
        // id.
        if ((mIsFromAirflow || mIsFromCabinet) && mOrderDetailResponse != null) {
            // For airflow and cabinet entries, a failed load after an earlier response goes
            // straight to the payment flow. mOrderDetailResponse may still be stale here.
            startNewPaymentActivity();
        }

        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCompaniesLoadComplete(MyCompaniesResponse response) {
        // The adapter keeps the companies, and hasCompanyCredit later looks a company up among
        // them.
        mProductDetailAdapter.setCompanies(response.getData().getCompanies());
    }

    @Override
    public void onCompaniesLoadError(Throwable th) {
    }

    @Override
    public void onCompanySelected(String companyId, String companyName) {
        // The dialog is dismissed through the field that showCompaniesDialogFragment set. The
        // result arrives in onChangeCompanyComplete or onChangeCompanyError.
        mCompaniesDialogFragment.dismiss();
        showProgressDialog(R.string.wait);
        mChangeCompanyPresenter.changeCompany(PreferencesUtil.INSTANCE.getAuthorizedUser(this).id, companyId, mOrderId);
    }

    @Override
    public void onChangeCompanyComplete(ChangeCompanyResponse response) {
        hideProgressDialog();
        Toast.makeText(this, R.string.edit_company_success, Toast.LENGTH_SHORT).show();

        // The order is reloaded after the company change so the screen shows the updated data.
        mOrderDetailsPresenter.loadOrderDetails(mOrderId, getUserToken(), mIsFromAirflow || mIsFromCabinet);
    }

    @Override
    public void onChangeCompanyError(Throwable th) {
        hideProgressDialog();
        showHttpError();
    }

    /**
     * Reads "auth_token" from the private "authorization_data" preferences. For a token "abc" it
     * returns "Bearer abc", and it returns null when no token is stored.
     */
    public final String getUserToken() {
        SharedPreferences preferences = getSharedPreferences("authorization_data", Context.MODE_PRIVATE);

        String authToken = preferences.getString("auth_token", null);
        return authToken != null ? String.format("Bearer %s", authToken) : null;
    }

    public final void setupOrderDetails(OrderDetailResponse response) {
        mMaxTime = response.getOrder().getExpirationTimeInMilliseconds();
    }

    /**
     * Returns the price of the first product with this name, or 0 when there is none. For products
     * [eticket 5000, bonus 300], "bonus" gives 300 and "promocode" gives 0.
     */
    public final long getProductSum(String productName) {
        for (int i = 0; i < mOrderDetailResponse.getOrder_details().size(); i++) {
            if (mOrderDetailResponse.getOrder_details().get(i).product_name.equals(productName)) {
                return mOrderDetailResponse.getOrder_details().get(i).price;
            }
        }
        return 0;
    }

    /**
     * True when any product with this name has a status above 0, even if an earlier product of the
     * same name has status 0.
     */
    public final boolean checkIsProductUsed(String productName) {
        for (int i = 0; i < mOrderDetailResponse.getOrder_details().size(); i++) {
            if (mOrderDetailResponse.getOrder_details().get(i).product_name.equals(productName) && mOrderDetailResponse.getOrder_details().get(i).status > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans order_details for a product named "railways"; it needs a loaded response.
     */
    public final boolean isRailways() {
        for (Product product : mOrderDetailResponse.getOrder_details()) {
            if (product.product_name.equals("railways")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the legacy payment and 2 is refund creation. Both reload unless the
        // user cancelled.
        switch (requestCode) {
            case 1:
            case 2: {
                if (resultCode != RESULT_CANCELED) {
                    mOrderDetailsPresenter.loadOrderDetails(mOrderId, getUserToken(), mIsFromAirflow || mIsFromCabinet);
                }
                break;
            }
        }
    }

    public final void onAnnulOrderSelected() {
        // Confirms first. Voiding uses the authorized user's id, and the outcome arrives in
        // onVoidComplete or onVoidError. The dialog goes to the framework fragment manager, not
        // the support one.
        AlertDialogFragment dialog = DialogFactory.getAlertDialog(R.string.confirmation, R.string.annul_order_message, R.string.yes_btn, R.string.cancel_btn);

        dialog.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                dialog.dismiss();
                showProgressDialog(R.string.wait);
                mVoidOrderPresenter.voidOrder(PreferencesUtil.INSTANCE.getAuthorizedUser(OrderDetailActivity.this).id, mOrderId);
                return null;
            }
        });

        dialog.show(getFragmentManager(), dialog.getTag());
    }

    public final void onDownloadInvoiceSelected() {
        // The invoice URL is built from a string resource with the order id and opened by any app
        // that handles ACTION_VIEW.
        String invoiceUrl = getString(R.string.order_invoice_fmt, mOrderId);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(invoiceUrl));
        startActivity(intent);
    }

    public final void onFlightRegistrationSelected() {
        // The check-in menu item exists only when the link is present and not "0". The check-in
        // dialog calls this as well.
        Intent registrationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mOrderDetailResponse.getRegistration_link()));
        startActivity(registrationIntent);
    }

    public final void showCompaniesDialogFragment() {
        // A new dialog is made on each selection, and the field keeps it so onCompanySelected can
        // dismiss it.
        mCompaniesDialogFragment = new CompaniesDialogFragment();
        mCompaniesDialogFragment.setOnCompanySelectedListener(this);
        mCompaniesDialogFragment.show(getSupportFragmentManager(), mCompaniesDialogFragment.getTag());
    }

    public final void showRulesDialogFragment() {
        TarifRulesDialogFragment dialogFragment = TarifRulesDialogFragment.getInstance(mTarifRules);
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
    }

    public final boolean hasCompanyCredit() {
        // The credit amount is parsed as a double, so "0.00" gives false and "150.5" gives true. A
        // string that is not a number makes parseDouble throw.
        return (mProductDetailAdapter.getCompanyById() != null && Double.parseDouble(mProductDetailAdapter.getCompanyById().getCreditAmount()) > 0);
    }

    public final void startPaymentActivity() {
        // Bonus, promocode and referral_points each supply an amount and a used flag. Request code
        // 1 makes onActivityResult reload after payment.
        OrderPaymentActivityArgs args = new OrderPaymentActivityArgs(
                mOrderId,
                String.valueOf(mOrderDetailResponse.getOrder().order_sum),
                mOrderDetailResponse.getOrder().msb_company_id,
                getProductSum("bonus"),
                getProductSum("promocode"),
                getProductSum("referral_points"),
                checkIsProductUsed("bonus"),
                checkIsProductUsed("promocode"),
                checkIsProductUsed("referral_points"),
                isRailways(),
                mIsReplenishment,
                hasCompanyCredit(),
                mIsFromBooking
        );

        Intent intent = args.getIntent(this);
        startActivityForResult(intent, 1);
    }

    public final void startNewPaymentActivity() {
        // The new payment flow gets both the string id from the Intent and the numeric id from the
        // response.
        FeatureNavigator.startPayment(this, mOrderId, mOrderDetailResponse.getOrder().id);
    }

    @Override
    public void onOrderSubscribeComplete() {
        // The switch is only turned on after the server confirms the subscription.
        mProductDetailAdapter.setSubscribedForRegistration(true);
        reportAnalyticsEvent(this, "registration_subscription_success", new Bundle());
    }

    @Override
    public void onOrderSubscribeError() {
        showHttpError();
    }

    @Override
    public void onOrderUnsubscribeComplete() {

    }

    @Override
    public void onOrderUnsubscribeError() {
        showHttpError();
    }

    @Override
    public void onRefresh() {
        // Each pull-to-refresh calls the same loader as onResume.
        mOrderDetailsPresenter.loadOrderDetails(mOrderId, getUserToken(), mIsFromAirflow || mIsFromCabinet);
    }

    @Override
    public void onSubscriptionChanged(boolean subscribed) {
        // The adapter switch is the source: turning it on subscribes and reports analytics, and
        // turning it off unsubscribes.
        if (subscribed) {
            mOrderSubscriptionPresenter.subscribeForNotifications(mOrderId);
            reportAnalyticsEvent(this, "registration_subscription_pressed", new Bundle());
        } else {
            mOrderSubscriptionPresenter.unsubscribeForNotifications(mOrderId);
        }
    }

    @Override
    public void onFareConditionsClicked(String fareType) {

    }

    @Override
    public void onFareClicked(FareFamilyData data, boolean isSelectionAllowed) {
        // The information dialog is built from the fare data alone.
        FareFamilyInformationDialogFragment dialog = FareFamilyInformationDialogFragment.getInstance(data);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    public final void showCheckinConfirmDialog() {
        // Pressing the positive button opens the registration link. The negative button only
        // dismisses the dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFlightRegistrationSelected();
            }
        };

        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        DialogFactory.buildDialogWithMessage(this,
                R.string.check_in_title,
                R.string.check_in_message,
                R.string.open_btn,
                R.string.cancel_btn,
                listener,
                negativeListener).show();
    }

    public final void showFeedbackDialogFragmentIfNeeded() {
        // Shows only for expired orders with pay_status 0 that have not been reviewed. Submitting
        // marks the order reviewed, but a dialog that is closed without submitting comes back on
        // the next load.
        if (mOrderDetailResponse.getOrder().isExpired() && mOrderDetailResponse.getOrder().pay_status == 0 &&
                !PreferencesUtil.INSTANCE.isOrderReviewed(this, mOrderId)) {

            FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
            feedbackDialogFragment.setSubmitListener(this);
            feedbackDialogFragment.show(getSupportFragmentManager(), feedbackDialogFragment.getTag());
        }
    }

    @Override
    public void onFeedbackSubmitClicked(String reason, String feedback) {
        // The reason and comment are sent as analytics parameters before the order id is stored as
        // reviewed.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        bundle.putString("reason", reason);
        bundle.putString("comment", feedback);
        reportAnalyticsEvent(this, "cancel_order_feedback", bundle);

        PreferencesUtil.INSTANCE.setOrderReviewed(this, mOrderId);
    }

    public final void reportOrderDetailsEvent(boolean isPurchased) {
        String event;
        // Purchased orders get one event name. Unpurchased ones are also split by whether the
        // screen came from booking.
        if (isPurchased) {
            event = "order_details_window";
        } else {
            event = mIsFromBooking ? "unpurchased_order_details_window_from_booking" : "unpurchased_order_details_window";
        }
        reportAnalyticsEvent(this, event, new Bundle());
    }

    /**
     * Builds the adapter rows in this order: header, passengers, main products, additional
     * products, seats, railway tickets, refunds, exchanges, notes. Passengers go into a HashSet,
     * so entries that are equal under ProductPassenger equality appear once.
     */
    public final List<ListItem> getAllData(OrderDetailResponse orderDetailResponse) {
        List<ListItem> list = new ArrayList<>();

        Set<ProductPassenger> passengers = new HashSet<>();
        Map<String, Set<String>> etickets = new HashMap<>();
        if (mOrderDetailResponse != null) {
            for (Product product : mOrderDetailResponse.getOrder_details()) {
                switch (product.product_name) {
                    case "flight_booking": {
                        // A flight booking adds one passenger per pass, built from name, surname
                        // and document.
                        for (Pass pass : product.productInfo.jsTicket.passes) {
                            ProductPassenger passenger = new ProductPassenger(pass.GivenName, pass.Surname, pass.DocumentDocID1);
                            passengers.add(passenger);
                        }

                        break;
                    }

                    // Each eticket product describes a single passenger.
                    case "eticket": {
                        ProductPassenger passenger = new ProductPassenger(product.productInfo.fname, product.productInfo.sname, product.productInfo.document_id);
                        passengers.add(passenger);
                        break;
                    }
                    // Railway passengers also carry seat, car, tariff code and price from their
                    // ticket.
                    case "railways": {
                        for (OrderTicket ticket : product.productInfo.tickets) {
                            ProductPassenger passenger = new ProductPassenger(ticket.getFirstName(),
                                    ticket.getSurname(), ticket.getDocumentNumber(),
                                    ticket.getPlaceNumber(), ticket.getCarNumber(),
                                    ticket.getTariffCode(), ticket.getTotalPrice());
                            passengers.add(passenger);
                        }
                    }
                }
            }
        }

        list.add(new HeaderItem());
        list.add(new PassengerItem(passengers));

        // Railway orders show the journey product and, when present, the roundtrip journey. A view
        // with the annul action's id is hidden if one exists.
        if (mOrderDetailResponse.isRailways()) {
            Map<String, Product> productMap = mOrderDetailResponse.getProductMap();
            list.add(new ProductItem(productMap.get("journey")));

            if (productMap.containsKey("roundtrip_journey")) {
                list.add(new ProductItem(productMap.get("roundtrip_journey")));
            }

            View annulButton = findViewById(R.id.action_annul_order);
            if (annulButton != null) {
                annulButton.setVisibility(View.GONE);
            }
        } else {
            // Store list of eticket for each flight
            for (Product product : mOrderDetailResponse.getOrder_details()) {
                // Groups eticket numbers by PNR. Two eticket products with PNR P1 and numbers E1
                // and E2 give {P1: {E1, E2}}.
                if (product.productInfo.eticket != null) {
                    if (etickets.containsKey(product.productInfo.pnr)) {
                        etickets.get(product.productInfo.pnr).add(product.productInfo.eticket);
                    } else {
                        Set<String> eticket = new HashSet<>();
                        eticket.add(product.productInfo.eticket);
                        etickets.put(product.productInfo.pnr, eticket);
                    }
                }
            }
            // The total covers every eticket product across all PNRs. For 4000 and 6000 it is
            // 10000, and each eticket row gets that total.
            long price = 0;

            for (Product product : mOrderDetailResponse.getOrder_details()) {
                if (product.product_name.equals("eticket")) {
                    price += product.price;
                }
            }

            for (Product product : mOrderDetailResponse.getOrder_details()) {
                // With pay_status above 0, one row is added per distinct productInfo among the
                // eticket products. Otherwise each flight_booking product gets a row with its
                // PNR's eticket set, which is null when that PNR has no etickets.
                if (mOrderDetailResponse.getOrder().pay_status > 0) {
                    if (product.product_name.equals("eticket")) {
                        // Scans the rows built so far for an eticket row with equal productInfo,
                        // so duplicate tickets are skipped.
                        boolean added = false;
                        for (ListItem item : list) {
                            if (item instanceof ProductItem) {
                                ProductItem productItem = (ProductItem) item;

                                if (productItem.getProduct().product_name.equals("eticket") && productItem.getProduct().productInfo.equals(product.productInfo)) {
                                    added = true;
                                }
                            }
                        }

                        if (!added) {
                            list.add(new ProductItem(product, etickets.get(product.productInfo.pnr), price));
                        }
                    }

                } else {
                    if (product.product_name.equals("flight_booking")) {
                        list.add(new ProductItem(product, etickets.get(product.productInfo.pnr)));
                    }
                }
            }
        }

        // Additional products such as ancillaries are chosen by ProductHelper from the full
        // product list.
        list.addAll(ProductHelper.Companion.getAdditionalProducts(mOrderDetailResponse.getOrder_details()));

        // Seat reservations add a section title and one segment row built from the order's comb
        // info.
        List<Product> products = ProductHelper.Companion.getProducts(mOrderDetailResponse.getOrder_details(), "seat_reservation");
        if (products != null && !products.isEmpty()) {
            list.add(new SectionItem(getString(R.string.activity_select_seats_title)));
            list.add(new SegmentItem(ProductHelper.Companion.getSegmentDataFromCombInfo(
                    ProductHelper.Companion.getCombInfo(mOrderDetailResponse.getOrder_details()), products)));
        }

        // Issued railway orders get a tickets section whose single link is built from a string
        // resource with the order id.
        if (mOrderDetailResponse.isRailways() && mOrderDetailResponse.getPayStatus() == OrderDetailResponse.PAY_STATUS_ISSUED) {
            List<String> tickets = new ArrayList<>();
            tickets.add(getString(R.string.tickets_url, orderDetailResponse.getOrder().id));
            list.add(new SectionItem(getString(R.string.title_ticket)));
            list.add(new BoardingPassesItem(tickets));
        }

        // Each refund and exchange row is clickable through the listeners set in setupViews.
        if (!orderDetailResponse.getRefunds().isEmpty()) {
            list.add(new SectionItem(getString(R.string.section_refunds)));
            for (Refund item : orderDetailResponse.getRefunds()) {
                list.add(new RefundItem(item));
            }
        }

        if (!orderDetailResponse.getExchanges().isEmpty()) {
            list.add(new SectionItem(getString(R.string.section_exchanges)));

            for (Exchange item : orderDetailResponse.getExchanges()) {
                list.add(new ExchangeItem(item));
            }
        }

        // The warnings section is added only for non-empty notes.
        if (orderDetailResponse.getOrder().notes != null && !orderDetailResponse.getOrder().notes.isEmpty()) {
            list.add(new SectionItem(getString(R.string.section_warnings)));
            list.add(new NotesItem(orderDetailResponse.getOrder().notes));
        }

        return list;
    }

    /**
     * Unknown types fall back to the default product title.
     */
    public final String getAncillaryTitle(String type) {
        switch (type) {
            case "ancillary_extra_baggage":
                return getString(R.string.additional_luggage_title);
            case "ancillary_meal":
                return getString(R.string.additional_meal_title);

            default:
                return getString(R.string.default_product_title);
        }
    }

    public final void showAncillaryInfo(String type) {
        // Collects the ancillaries of the given type per passenger and shows them under a matching
        // title.
        OrderAncillaryData ancillaryData = new OrderAncillaryData(ProductHelper.Companion.getAncillariesByPassengers(mOrderDetailResponse.getOrder_details(), type));
        OrderAncillariesDialogFragment fragment = OrderAncillariesDialogFragment.Companion.getInstance(ancillaryData, getAncillaryTitle(type));

        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    public final void showRouteBottomSheet(String trainNumber, String departureDate) {
        // The field keeps the last route sheet shown, and a new instance is made on each click.
        mRailwaysRouteDialogFragment = RailwaysRouteDialogFragment.Companion.getInstance(trainNumber, departureDate);
        mRailwaysRouteDialogFragment.show(getSupportFragmentManager(), mRailwaysRouteDialogFragment.getTag());
    }

    public final void startHomeActivity() {
        // Finishes every activity in this task before opening home, so Back from home does not
        // return here.
        finishAffinity();
        HomeActivity.Companion.start(this);
    }
}
