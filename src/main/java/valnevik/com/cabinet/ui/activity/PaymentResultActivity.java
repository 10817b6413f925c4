/*
 * Shows the outcome of a purchase, using success, exchange and railway flags read from the intent.
 * On success, onCreate logs analytics events and posts an OrdersUpdateEvent on the shared EventBus
 * before initUI builds the text. The success text carries tappable spans made with
 * StringUtil.WordSpan, while a failure shows the passed error or a default message. Both exits
 * leave through a clear-stack start, one to the orders screen and the other to the search screen.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.avia.ui.activity.search.SearchAviaActivity;
import valnevik.com.cabinet.model.User;
import valnevik.com.common.ui.activity.base.BaseActivity;
import valnevik.com.databinding.ActivityPaymentResultBinding;
import valnevik.com.util.EventBus;
import valnevik.com.util.OrdersUpdateEvent;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

public class PaymentResultActivity extends BaseActivity {

    public boolean success;

    public String emailText;

    public ActivityPaymentResultBinding mBinding;

    public boolean mIsExchange;
    public boolean mIsRailways;
    public String errorMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_result);

        success = getIntent().getBooleanExtra("paymentResult", false);
        mIsExchange = getIntent().getBooleanExtra("is_exchange", false);
        mIsRailways = getIntent().getBooleanExtra("is_railways", false);

        if (success) {
            Bundle bundle = new Bundle();
            // Two events go out: the generic purchase event through FirebaseAnalytics, and one
            // chosen by the railway flag through reportAnalyticsEvent.
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("ecommerce_purchase", bundle);
            reportAnalyticsEvent(this, mIsRailways ? "railway_ticket_purchase_success" : "avia_ticket_purchase_success", new Bundle());
            // Listeners of OrdersUpdateEvent are told that orders changed; a failed payment posts
            // nothing.
            EventBus.INSTANCE.post(new OrdersUpdateEvent());
        }

        emailText = getIntent().getStringExtra("userEmail");
        // Without an email extra the authorized user's email is used; with no authorized user it
        // stays null, which later leaves the mail link out.
        if (emailText == null) {
            User authorizedUser = PreferencesUtil.INSTANCE.isUserAuthorized(this) ? PreferencesUtil.INSTANCE.getAuthorizedUser(this) : null;
            emailText = authorizedUser != null ? authorizedUser.email : null;
        }

        errorMsg = getIntent().getStringExtra("payResultError");

        initUI();
    }

    public final void initUI() {
        mBinding.title.setText(success ? getResources().getString(R.string.payment_result_success) : getResources().getString(R.string.payment_result_error));

        if (success) {
            mBinding.thanksTv.setVisibility(View.VISIBLE);
            if (mIsExchange) {
                mBinding.infoTv.setText(getString(R.string.exchange_success_string));
            } else {
                // With an email present, the text ends in a space followed by the address; without
                // one, nothing is appended.
                String successText = getResources().getText(R.string.payment_success_string) +
                        (emailText != null ? " " + emailText : "");

                // Fixed character ranges of the success text are turned into links
                Spannable successSpannable = new SpannableString(successText);
                // This first span needs the success text to reach index 54, and it opens the URL
                // resource with ACTION_VIEW when tapped.
                successSpannable.setSpan(new StringUtil.WordSpan(this, Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.choco_url))), 39, 54,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The tail from index 108 to the end gets a mailto link only when it is non-empty;
                // text shorter than 108 characters makes subSequence throw.
                if (!successSpannable.subSequence(108, successText.length()).toString().isEmpty()) {
                    successSpannable.setSpan(new StringUtil.WordSpan(this, Intent.ACTION_SENDTO,
                            Uri.parse("mailto:" + emailText)), 108, successText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mBinding.infoTv.setText(successSpannable);

                // LinkMovementMethod is what makes the spans respond to taps.
                mBinding.infoTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            mBinding.thanksTv.setVisibility(View.GONE);
            // An empty error extra counts as missing and falls back to the default error text.
            mBinding.infoTv.setText(errorMsg != null && !errorMsg.isEmpty() ? errorMsg : getResources().getString(R.string.cabinet_r3_payment_error_info));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void goToMyTickets(View view) {
        OldOrdersActivity.startActivityWithClearStack(PaymentResultActivity.this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the payment flow; it restarts the search screen through its
        // clear-stack starter.
        SearchAviaActivity.startActivityWithClearStack(PaymentResultActivity.this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
