/*
 * Shows the details of one payment method, picked by a numeric item id passed in the intent
 * together with a flag that allows paying and a company id. onCreate reads these extras and then
 * calls updateUIViews. That method either loads a web page into the bound WebView through
 * MyWebViewClient, or fills the header and inserts a native view from getChildContentView. Button
 * clicks lead to the orders screen, the contacts screen, a browser, or a balance payment through
 * ProcessBalancePresenter. Each of that presenter's three callbacks closes the progress dialog
 * that onPayClick opened.
 */
package valnevik.com.cabinet.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.cabinet.model.orders.response.BalanceProcessResponse;
import valnevik.com.cabinet.presenter.orders.ProcessBalancePresenter;
import valnevik.com.cabinet.presenter.orders.view.ProcessBalanceView;
import valnevik.com.common.ui.activity.ContactsActivity;
import valnevik.com.common.ui.activity.base.BaseActivity;
import valnevik.com.databinding.ActivityPaymentDetailBinding;
import valnevik.com.util.UIUtil;
import valnevik.com.widgets.payment.BalanceView;
import valnevik.com.widgets.payment.CardPaymentView;
import valnevik.com.widgets.payment.InternetBankingView;
import valnevik.com.widgets.payment.QiwiPaymentView;

public class PaymentDetailActivity extends BaseActivity implements ProcessBalanceView {

    public View childContentView;

    public ActivityPaymentDetailBinding mBinding;

    public int paymentItemId;
    public String mCompanyId;
    public boolean paymentCouldPay;
    public ProcessBalancePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_payment_detail);
        mPresenter = new ProcessBalancePresenter(this);
        // The extra is unboxed from the extras bundle, so a missing bundle or a value that is not
        // an Integer throws here; paymentCouldPay instead defaults to true when absent.
        paymentItemId = (Integer) getIntent().getExtras().get("paymentItem");
        paymentCouldPay = getIntent().getBooleanExtra("paymentCouldPay",true);
        mCompanyId = getIntent().getStringExtra("companyId");
        updateUIViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onBackPressed(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public final void updateUIViews() {
        // Cash and Kaspi payment info are shown as web pages
        if(paymentItemId == 2 || paymentItemId == 5) {
            // The header and both buttons are hidden so the page fills the screen, and the return
            // below means the native content is never built for these ids.
            mBinding.okBnt.setVisibility(View.GONE);
            mBinding.headerParent.setVisibility(View.GONE);
            mBinding.payBtn.setVisibility(View.GONE);
            mBinding.webView.getSettings().setSupportZoom(true);
            mBinding.webView.getSettings().setBuiltInZoomControls(true);
            mBinding.webView.getSettings().setDisplayZoomControls(true);
            mBinding.webView.getSettings().setJavaScriptEnabled(true);
            mBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mBinding.webView.setWebViewClient(new MyWebViewClient());
            if(paymentItemId == 2) {
                mBinding.webView.loadUrl(getString(R.string.payment_cash_url));
            }else if(paymentItemId == 5) {
                mBinding.webView.loadUrl(getString(R.string.payment_internet_banking_kaspi_kz_link));
            }
            return;
        }

        mBinding.paymentWayName.setText(UIUtil.getPaymentNameById(this, paymentItemId));
        mBinding.paymentWayIcon.setImageResource(UIUtil.getPaymentIconId(paymentItemId));
        childContentView = getChildContentView();

        if(childContentView != null) {
            mBinding.contentParent.addView(childContentView);
            mBinding.contentParent.invalidate();
        }
        mBinding.payBtn.setText(paymentItemId == 2 ? getResources().getString(R.string.payment_offices_label) : getResources().getString(R.string.payment_pay_label));
        // The pay button needs id 1 or 7 and the ok button id 3 or 4, and both stay hidden
        // whenever paymentCouldPay is false; for id 4 with paying allowed, only ok shows.
        mBinding.payBtn.setVisibility(paymentCouldPay && (paymentItemId == 1 || paymentItemId == 7) ? View.VISIBLE : View.GONE);
        mBinding.okBnt.setVisibility(paymentCouldPay && (paymentItemId == 3 || paymentItemId == 4) ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps ids 1, 3, 4 and 7 to their native payment views; any other id returns null, which
     * updateUIViews treats as nothing to add.
     */
    public final View getChildContentView() {
        if(paymentItemId == 1) {
            return new CardPaymentView(this);
        }else if(paymentItemId == 3) {
            return new QiwiPaymentView(this);
        }else if(paymentItemId == 4) {
            return new InternetBankingView(this);
        }else if(paymentItemId == 7) {
            return new BalanceView(this);
        }
        return null;
    }

    public void onReadyClick(View view) {
        // Leaves for the orders screen through its clear-stack starter instead of finishing this
        // activity.
        OldOrdersActivity.startActivityWithClearStack(PaymentDetailActivity.this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void onPayClick(View view) {
        if(paymentItemId == 2) {
            showContacts();
        }
        // Starts a balance payment for the order id from the intent, with the fixed mode string
        // and the company id; the dialog stays up until one of the three presenter callbacks hides
        // it.
        if(paymentItemId == 7) {
            showProgressDialog(R.string.wait);
            mPresenter.processBalance(getIntent().getStringExtra("payOrderId"),"MSB_MIXED",mCompanyId);
        }
    }

    public final void showContacts() {
        ContactsActivity.start(this);
    }

    public void onBankClick(View view) {
        // The clicked view's tag must hold the bank URL as a String; the URL is handed to whatever
        // app handles ACTION_VIEW.
        Uri uriUrl = Uri.parse((String) view.getTag());
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }

    @Override
    public void onProcessBalanceComplete(BalanceProcessResponse response) {
        // On success the user sees a toast and is moved to the orders screen; this activity is not
        // finished here.
        hideProgressDialog();
        Toast.makeText(this,R.string.payment_successful_text,Toast.LENGTH_SHORT).show();
        OldOrdersActivity.startActivityWithClearStack(PaymentDetailActivity.this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onProcessBalanceError(Throwable e) {
        // Network failures show the generic HTTP error, while onProcessBalanceException shows the
        // server's own message text.
        hideProgressDialog();
        showHttpError();
        Log.d("taaag",String.valueOf(e.getMessage()));
    }

    @Override
    public void onProcessBalanceException(String exception) {
        hideProgressDialog();
        Toast.makeText(this,exception,Toast.LENGTH_SHORT).show();
    }

    /**
     * Tracks whether the current page load failed: the flag is cleared in onPageStarted, set by
     * either onReceivedError overload, and read in onPageFinished to choose between showing the
     * page and showing the error hint.
     */
    public class MyWebViewClient extends WebViewClient {

        public boolean error;

        private MyWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            this.error = true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            error = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mBinding.relativeLayoutWebView.setVisibility(View.VISIBLE);
            mBinding.webHintText.setText(getResources().getString(R.string.faq_load_start));
            error = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!error) {
                mBinding.webView.setVisibility(View.VISIBLE);
            } else {
                mBinding.webView.setVisibility(View.GONE);
                mBinding.webHintText.setText(getResources().getString(R.string.faq_load_error));
            }
        }
    }

}
