/*
 * Shows one exchange request and lets the user pay for it, reject it or send a message about it.
 * An Exchange arrives as JSON in the "exchange" intent extra. Its first history entry supplies the
 * exchange id, and ExchangeDetailsPresenter is then asked for fresh details under a progress
 * dialog. The server copy replaces the intent copy, fills the filtered history list and sets the
 * status texts and button visibility. Sending a message or rejecting goes through
 * ExchangeDetailsPresenter and closes the screen on success, while paying sends a
 * PaymentLinkRequest through GetPaymentLinkPresenter and opens PaymentActivity with the returned
 * link.
 */
package valnevik.com.cabinet.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.orders.Exchange;
import valnevik.com.cabinet.model.orders.ExchangeHistory;
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse;
import valnevik.com.cabinet.model.request.PaymentLinkRequest;
import valnevik.com.cabinet.model.response.ExchangeDetailsResponse;
import valnevik.com.cabinet.orders.ui.activity.PaymentActivity;
import valnevik.com.cabinet.presenter.orders.ExchangeDetailsPresenter;
import valnevik.com.cabinet.presenter.orders.GetPaymentLinkPresenter;
import valnevik.com.cabinet.presenter.orders.view.ExchangeDetailsView;
import valnevik.com.cabinet.presenter.orders.view.GetPaymentLinkView;
import valnevik.com.cabinet.ui.adapter.orders.ExchangeHistoryAdapter;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;
import valnevik.com.util.ViewUtils;

import com.valnevik.R;
import com.google.gson.Gson;
import com.stfalcon.chatkit.messages.MessageInput;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExchangeDetailsActivity extends BaseUpActivity implements ExchangeDetailsView, GetPaymentLinkView {

    public TextView mExchangeStatusView;
    public TextView mExchangeStatusTextView;
    public Button mApproveButton;
    public Button mRejectButton;
    public MessageInput mMessageInput;
    public RecyclerView mHistoryView;

    /**
     * Created in setupViews rather than onCreate, so onCreate must call setupViews before it calls
     * loadExchangeDetails.
     */
    public ExchangeDetailsPresenter mPresenter;
    public ExchangeHistoryAdapter mAdapter;
    public String mCustomerId;
    public long mExchangeId;
    /**
     * Starts as the copy parsed from the intent and is replaced by the server copy in
     * onLoadExchangeDetailsComplete. The pay click handler and the status methods read whichever
     * copy is current.
     */
    public Exchange mExchange;
    public GetPaymentLinkPresenter mPaymentLinkPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_details);

        mPaymentLinkPresenter = new GetPaymentLinkPresenter(this);
        Intent intent = getIntent();
        String exchangeJson = intent.getStringExtra("exchange");
        Gson gson = new Gson();
        mExchange = gson.fromJson(exchangeJson, Exchange.class);

        // The customer id is passed with every message and reject call.
        mCustomerId = PreferencesUtil.INSTANCE.getAuthorizedUser(getApplicationContext()).id;
        // Assumes the extra holds at least one history entry whose exchange id is a numeric
        // string. It must run before setupActionBar, which puts this id in the title.
        mExchangeId = Long.parseLong(mExchange.getExchangeHistory().get(0).getExchangeId());
        setupActionBar();
        setupViews(savedInstanceState);
        showProgressDialog(R.string.wait);
        // Must come after setupViews, because mPresenter is only created there.
        mPresenter.loadExchangeDetails(String.valueOf(mExchangeId));
        reportAnalyticsEvent(this, "exchange_chat_window", new Bundle());
    }

    @SuppressLint("CheckResult")
    public final void filterHistoryAndFillAdapter(List<ExchangeHistory> history) {
        Observable.just(history)
                .flatMap(new Function<List<ExchangeHistory>, Observable<ExchangeHistory>>() {
                    @Override
                    public Observable<ExchangeHistory> apply(List<ExchangeHistory> exchangeHistories) throws Exception {
                        return Observable.fromIterable(exchangeHistories);
                    }
                })
                // Drop empty messages and the KAZKOM / PROCESSING entries
                .filter(new Predicate<ExchangeHistory>() {
                    @Override
                    public boolean test(ExchangeHistory exchangeHistory) throws Exception {
                        return !TextUtils.isEmpty(exchangeHistory.getMessage())
                                && !exchangeHistory.getMessage().equals("KAZKOM")
                                && !exchangeHistory.getMessage().equals("PROCESSING");
                    }
                })
                .toList()
                .subscribe(new Consumer<List<ExchangeHistory>>() {
                    @Override
                    public void accept(List<ExchangeHistory> exchangeHistories) throws Exception {
                        mAdapter.setItems(exchangeHistories);
                    }
                });
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        // The exchange id is the format argument of the title string, so mExchangeId must already
        // be set.
        getSupportActionBar().setTitle(getString(R.string.activity_refund_details_title, mExchangeId));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        mPresenter = new ExchangeDetailsPresenter(this);
        mExchangeStatusTextView = findViewById(R.id.refund_status_text);
        mExchangeStatusView = findViewById(R.id.refund_status);
        mApproveButton = findViewById(R.id.approve_refund);
        // The approve button is relabeled with the pay label because here it starts payment.
        mApproveButton.setText(getString(R.string.payment_pay_label));
        mRejectButton = findViewById(R.id.reject_refund);

        mMessageInput = findViewById(R.id.input);
        mMessageInput.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                // Only non-empty text is sent. The boolean tells MessageInput whether the
                // submission was accepted.
                if (!TextUtils.isEmpty(input)) {
                    showProgressDialog(R.string.loading);
                    mPresenter.sendMessage(mCustomerId, mExchangeId, input.toString());
                    return true;
                }
                return false;
            }
        });
        mHistoryView = findViewById(R.id.activity_exchange_refund_history);
        mHistoryView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExchangeHistoryAdapter();
        mHistoryView.setAdapter(mAdapter);

        mApproveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries three ids from the exchange info: the new order id, the old
                // order id and the exchange id.
                PaymentLinkRequest request = new PaymentLinkRequest.Builder()
                        .withOrderId(mExchange.getExchangeInfo().getNewOrderId())
                        .withOldOrderId(mExchange.getExchangeInfo().getOrderId())
                        .withExchangeId(mExchange.getExchangeInfo().getId())
                        .build();
                showProgressDialog(R.string.wait);
                mPaymentLinkPresenter.loadPaymentLink(request.getRequestParams());
            }
        });

        mRejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog(R.string.loading);
                // On success onRejectComplete shows a toast and closes the screen.
                mPresenter.reject(mCustomerId, mExchangeId);
            }
        });
    }

    /**
     * The status string is parsed to an int twice: once for the message text and once for button
     * visibility. A non-numeric status throws here.
     */
    public final void setupDetails() {
        mExchangeStatusView.setText(
                StringUtil.getCapitalizedString(mExchange.getExchangeInfo().getStatusText())
        );
        mExchangeStatusTextView.setText(
                getExchangeMessage(Integer.parseInt(mExchange.getExchangeInfo().getStatus())));

        setupViewVisibility(Integer.parseInt(mExchange.getExchangeInfo().getStatus()));
    }

    /**
     * The three checks are independent. Approve is hidden unless the status is EXCHANGE_POSSIBLE,
     * and also once the current time passes five minutes before expiry. Reject is hidden for paid,
     * canceled and issued exchanges.
     */
    public final void setupViewVisibility(int exchangeStatus) {
        if (exchangeStatus != Exchange.EXCHANGE_POSSIBLE) {
            mApproveButton.setVisibility(View.GONE);
        }
        // Expire date is in seconds; payment is hidden five minutes before it
        if ((Long.parseLong(mExchange.getExchangeInfo().getExpireDate()) * 1000L - 5 * 60 * 1000) < new Date().getTime()) {
            ViewUtils.Companion.hideView(mApproveButton, true);
        }

        if (exchangeStatus == Exchange.EXCHANGE_PAID || exchangeStatus == Exchange.EXCHANGE_CANCELED || exchangeStatus == Exchange.EXCHANGE_ISSUED) {
            mRejectButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only EXCHANGE_POSSIBLE needs data beyond the status, namely the total and the deadline.
     * Other known statuses map to fixed strings, and an unknown status yields an empty string.
     */
    public final String getExchangeMessage(int status) {
        switch (status) {
            case Exchange.NEW:
                return getString(R.string.exchange_status_text_new);
            case Exchange.EXCHANGE_POSSIBLE:
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
                long expireDate = Long.parseLong(mExchange.getExchangeInfo().getExpireDate());
                // This is the same deadline, expiry minus five minutes, that setupViewVisibility
                // uses to hide the pay button, so the text matches when payment disappears. It is
                // formatted in the device's default time zone and locale.
                String expireDateString = format.format((expireDate * 1000L - 5 * 60 * 1000));
                return getString(
                        R.string.exchange_status_text_possible,
                        mExchange.getExchangeInfo().getTotal(),
                        expireDateString);
            case Exchange.EXCHANGE_IMPOSSIBLE:
                return getString(R.string.exchange_status_text_impossible);
            case Exchange.EXCHANGE_PAID:
                return getString(R.string.exchange_status_text_paid);
            case Exchange.EXCHANGE_ISSUED:
                return getString(R.string.exchange_status_text_issued);
            case Exchange.EXCHANGE_CANCELED:
                return getString(R.string.exchange_status_text_canceled);
            default:
                return "";
        }
    }

    @Override
    public void onLoadExchangeDetailsComplete(ExchangeDetailsResponse response) {
        hideProgressDialog();
        // The exchange is replaced before filtering and setupDetails so that both read the server
        // copy.
        mExchange = response.getExchange();
        filterHistoryAndFillAdapter(mExchange.getExchangeHistory());
        setupDetails();
    }

    @Override
    public void onLoadError(Throwable th) {
        hideProgressDialog();
        showHttpError();
    }

    @Override
    public void onSendMessageComplete() {
        hideProgressDialog();
        Toast.makeText(this, R.string.send_message_complete, Toast.LENGTH_SHORT).show();
        ExchangeDetailsActivity.this.finish();
    }

    @Override
    public void onRejectComplete() {
        hideProgressDialog();
        Toast.makeText(this, R.string.refund_reject_complete, Toast.LENGTH_SHORT).show();
        ExchangeDetailsActivity.this.finish();
    }

    @Override
    public void onLoadSuccess(String url) {

    }

    @Override
    public void onError(Throwable error) {
        // Only the error's localized message goes to the debug log; the user sees a generic error
        // toast.
        Log.d("taaag", String.valueOf(error.getLocalizedMessage()));
        hideProgressDialog();
        Toast.makeText(
                getApplicationContext(),
                R.string.error_title,
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onLinkLoadSuccess(PaymentLinkResponse response) {
        hideProgressDialog();
        // The payment-link response is handed straight to PaymentActivity under the booking
        // payment title.
        PaymentActivity.Companion.start(this,
                response,
                getString(R.string.activity_booking_payment_title),
                false,
                false);
    }
}
