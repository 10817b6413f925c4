/*
 * Shows one refund request with its status, its message history and controls to approve, reject or
 * reply. The refund arrives as JSON in the launching intent, and its first history entry supplies
 * the refund id. The presenter then reloads the full details, and its callback fills the screen.
 * Approve, reject and reply each show a progress dialog and call the presenter. Their completion
 * callbacks hide the dialog, show a toast and close the screen, while onError hides the dialog and
 * shows an error toast.
 */
package valnevik.com.cabinet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.cabinet.model.orders.Refund;
import valnevik.com.cabinet.model.orders.RefundHistory;
import valnevik.com.cabinet.model.response.RefundDetailsResponse;
import valnevik.com.cabinet.presenter.orders.RefundDetailsPresenter;
import valnevik.com.cabinet.presenter.orders.view.RefundDetailsView;
import valnevik.com.cabinet.ui.ExpandTextListener;
import valnevik.com.cabinet.ui.adapter.orders.RefundHistoryAdapter;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RefundDetailsActivity extends BaseUpActivity implements RefundDetailsView, ExpandTextListener {

	public TextView 					mRefundStatusTextView;
	public TextView 					mRefundStatusView;
	public Button 						mApproveButton;
	public Button 						mRejectButton;
	public RecyclerView 				mHistoryView;
	public MessageInput 				mMessageInput;

	public RefundHistoryAdapter 		mAdapter;

	/**
	 * Seeded from the intent JSON, then replaced by the server copy in onLoadRefudDetailsComplete
	 * before anything is rendered from it.
	 */
	public Refund 						mRefund;
	public RefundDetailsPresenter 		mPresenter;

	public String 						mCustomerId;
	/**
	 * Set once in onCreate and reused for the title, the details load, approve, reject and
	 * replies.
	 */
	public long 						mRefundId;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_details);

		// The intent must carry a "refund" extra whose JSON has at least one refund_history entry,
		// because the id is read from index 0 below.
		String refundString = getIntent().getStringExtra("refund");
		Gson gson = new Gson();
		mRefund = gson.fromJson(refundString, Refund.class);

		// The stored user's id is sent as the customer id with every approve, reject and message
		// call.
		mCustomerId = PreferencesUtil.INSTANCE.getAuthorizedUser(getApplicationContext()).id;
		mRefundId = mRefund.refund_history.get(0).refund_id;

		// The order matters: the title needs mRefundId from the line above, and setupViews creates
		// mPresenter, which the load call below uses.
		setupActionBar();
		setupViews(savedInstanceState);
		showProgressDialog(R.string.wait);
		mPresenter.loadRefundDetails(String.valueOf(mRefundId));

		reportAnalyticsEvent(this, "refund_chat_window", new Bundle());
	}

	@Override
	public void setupActionBar() {
		super.setupActionBar();
		getSupportActionBar().setTitle(getString(R.string.activity_refund_details_title,
				mRefundId));
	}

	@Override
	public void setupViews(Bundle savedInstanceState) {
		super.setupViews(savedInstanceState);

		mPresenter = new RefundDetailsPresenter(this);

		mRefundStatusTextView = findViewById(R.id.refund_status_text);
		mRefundStatusView = findViewById(R.id.refund_status);
		mApproveButton = findViewById(R.id.approve_refund);
		mRejectButton = findViewById(R.id.reject_refund);

		mMessageInput = findViewById(R.id.input);
		// Only non-blank input is sent; blank input returns false and makes no presenter call.
		mMessageInput.setInputListener(new MessageInput.InputListener() {
			@Override
			public boolean onSubmit(CharSequence input) {
				if (!TextUtils.isEmpty(input)) {
					showProgressDialog(R.string.loading);
					mPresenter.sendMessage(mCustomerId, mRefundId, input.toString());
					return true;
				} else {
					return false;
				}
			}
		});

		mHistoryView = findViewById(R.id.activity_exchange_refund_history);
		mHistoryView.setLayoutManager(new LinearLayoutManager(this));

		mAdapter = new RefundHistoryAdapter();
		mHistoryView.setAdapter(mAdapter);
	}

	@Override
	public void onLoadRefudDetailsComplete(RefundDetailsResponse response) {
		hideProgressDialog();
		// From here on the screen shows the server's refund rather than the one passed in the
		// intent.
		mRefund = response.getRefund();
		setupDetails();
	}


	@Override
	public void onError() {
		hideProgressDialog();
		Toast.makeText(getApplicationContext(), R.string.error_title, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void logRefundError(Throwable t) {
		Bundle params = new Bundle();
		params.putString("RWRefundErrorText", t.getMessage());
		reportAnalyticsEvent(this, "RWRefundProcessError", params);

	}

	@Override
	public void onSendMessageComplete() {
		hideProgressDialog();
		Toast.makeText(getApplicationContext(), R.string.send_message_complete, Toast.LENGTH_SHORT).show();
		// A sent message closes the screen instead of refreshing the history.
		finish();
	}

	@Override
	public void onRejectComplete() {
		hideProgressDialog();
		Toast.makeText(RefundDetailsActivity.this, R.string.refund_reject_complete, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onApproveComplete() {
		hideProgressDialog();
		Toast.makeText(RefundDetailsActivity.this, R.string.refund_approve_complete, Toast.LENGTH_SHORT).show();
		reportAnalyticsEvent(this, "RWRefundProcessSuccess", new Bundle());
		finish();
	}


	/**
	 * Renders the loaded refund. Example: commission 50, penalty 30, refund_sum 920 gives
	 * totalAmount 1000 and fine 80, and status 1 shows all three with the expiry date. Approve
	 * stays visible only for status 1 with an expiry still ahead. Reject is hidden for statuses 3,
	 * 4, 6 and 7. Statuses 0, 2, 3, 4, 6 and 7 get fixed texts; any other value leaves the status
	 * text as the layout set it.
	 */
	public final void setupDetails() {
		filterHistoryAndFillAdapter(mRefund.refund_history);

		if (mRefund.refund_info != null) {
			int commission = mRefund.refund_info.commission;
			int penalty = mRefund.refund_info.penalty;
			int totalAmount = commission + penalty + mRefund.refund_info.refund_sum;
			int fine = commission + penalty;
			DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
			// expire_date comes in seconds
			Date expireDate = new Date(mRefund.refund_info.expire_date * 1000L);
			if (mRefund.refund_info.status == 1) {
				String refundStatus = getString(R.string.refund_status_text_possible,
						StringUtil.formatPrice(String.valueOf(mRefund.refund_info.refund_sum)),
						StringUtil.formatPrice(String.valueOf(totalAmount)),
						StringUtil.formatPrice(String.valueOf(fine)),
						format.format(expireDate));

				mRefundStatusTextView.setText(refundStatus);
			}

			// The lines below also read refund_info, so they stay inside the null check.
			if (mRefund.refund_info.status == 0) {
				mRefundStatusTextView.setText(getString(R.string.refund_status_z));
			}

			if (mRefund.refund_info.status != 1) mApproveButton.setVisibility(View.GONE);

			if (mRefund.refund_info.status == 2) {
				mRefundStatusTextView.setText(getString(R.string.refund_status_s));
			}

			if (mRefund.refund_info.status == 3) {
				mRefundStatusTextView.setText(getString(R.string.refund_status_t));
				mRejectButton.setVisibility(View.GONE);
			}

			if (mRefund.refund_info.status == 4) {
				mRefundStatusTextView.setText(getString(R.string.refund_status_4));
				mRejectButton.setVisibility(View.GONE);
			}

			if (mRefund.refund_info.status == 6) {
				mRefundStatusTextView.setText(getString(R.string.refund_status_6));
				mRejectButton.setVisibility(View.GONE);
			}

			if (mRefund.refund_info.status == 7) {
				mRefundStatusTextView.setText(getString(R.string.refund_status_7));
				mRejectButton.setVisibility(View.GONE);
			}

			// The same seconds-to-milliseconds conversion, compared with the current time, hides
			// approve once the offer has expired, whatever the status.
			if (mRefund.refund_info.expire_date * 1000L < new Date().getTime()) {
				ViewUtils.Companion.hideView(mApproveButton, true);
			}
		}

		// The click listeners are attached only here, after details load, so the buttons do
		// nothing before then. They are attached even when refund_info is null.
		mApproveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showProgressDialog(R.string.loading);
				mPresenter.approve(mCustomerId, mRefundId);
				reportAnalyticsEvent(view.getContext(), "RWRefundConfirmRequestButton", new Bundle());
			}
		});

		mRejectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showProgressDialog(R.string.loading);
				mPresenter.reject(mCustomerId, mRefundId);
				reportAnalyticsEvent(view.getContext(), "RWRefundCancelRequestButton", new Bundle());
			}
		});

		if (mRefund.refund_info != null) {
			mRefundStatusView.setText(StringUtil.getCapitalizedString(mRefund.refund_info.status_txt));
		}
	}

	/**
	 * Flattens the list, drops entries whose message is null or empty, and passes the rest to the
	 * adapter as one list. With no scheduler this runs synchronously on the calling thread. For
	 * example, messages "Hi", "" and null leave one item. items must be non-null, since
	 * Observable.just rejects null.
	 */
	public final void filterHistoryAndFillAdapter(List<RefundHistory> items) {
		Observable.just(items)
				.flatMap(new Function<List<RefundHistory>, Observable<RefundHistory>>() {
					@Override
					public Observable<RefundHistory> apply(List<RefundHistory> refundHistories) throws Exception {
						return Observable.fromIterable(refundHistories);
					}
				})
				.filter(new Predicate<RefundHistory>() {
					@Override
					public boolean test(RefundHistory refundHistory) throws Exception {
						return !TextUtils.isEmpty(refundHistory.message);
					}
				})
				.toList()
				.subscribe(new Consumer<List<RefundHistory>>() {
					@Override
					public void accept(List<RefundHistory> refundHistories) throws Exception {
						mAdapter.setItems(refundHistories);
					}
				});
	}

	/**
	 * Expanding the calculation details only reports an analytics event.
	 */
	@Override
	public void onExpandClick() {
		reportAnalyticsEvent(this, "RWRefundCalculationDetailsIcon", new Bundle());
	}

}
