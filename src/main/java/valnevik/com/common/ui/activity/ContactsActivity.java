/*
 * Drawer screen that shows a contacts web page in a WebView with JavaScript enabled. The WebView
 * stays hidden while a page loads; when loading finishes, it is shown and the progress bar is
 * removed. Links with the tel: scheme open the phone dialer instead of loading inside the WebView.
 */
package valnevik.com.common.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseDrawerActivity;

public class ContactsActivity extends BaseDrawerActivity {

    public WebView mWebView;

    public ProgressBar mProgressBar;

    public final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mWebView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the link. ACTION_DIAL opens the dialer
            // with the number filled in and does not place the call itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place for anything the base class
        // does during its own onCreate.
        setCheckedMenuItemId(R.id.nav_contacts);
        super.onCreate(savedInstanceState);
        setDrawerContentView(R.layout.activity_contacts);
        setupActionBar();
        setupViews(savedInstanceState);

        Bundle bundle = new Bundle();
        reportAnalyticsEvent(this, "contacts_window", bundle);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);


        mWebView = (WebView) findViewById(R.id.contacts_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.loadUrl("https://www.tickets.example/ru/contacts?is_webview=yes");

        // Looked up after loadUrl. WebViewClient callbacks arrive later on the main thread, so the
        // field is assigned before onPageFinished uses it.
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

    }


    /**
     * Opens this screen from any Context, with no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, ContactsActivity.class);
        context.startActivity(intent);
    }
}
