/*
 * Shows the tours page, whose address comes from the tours_link string resource, in a WebView with
 * JavaScript enabled. The WebViewClient shows a progress bar when a page starts and hides it when
 * the page finishes, and the WebChromeClient feeds the bar's progress in between. The refresh menu
 * item reloads the starting address. Back first steps through the WebView's history and closes the
 * screen only when that history is empty. Opening and closing both use fade animations.
 */
package valnevik.com.common.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityToursWebviewBinding;

public class ToursWebViewActivity extends BaseUpActivity {

    public ActivityToursWebviewBinding mToursWebviewBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        mToursWebviewBinding = DataBindingUtil.setContentView(this, R.layout.activity_tours_webview);
        setupActionBar();
        setupViews(savedInstanceState);

        Bundle bundle = new Bundle();
        reportAnalyticsEvent(this, "tours_window", bundle);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tours_webview_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Refresh loads the starting address, not the current page, so any navigation
                // inside the site returns to its start.
                mToursWebviewBinding.webView.loadUrl(getString(R.string.tours_link));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back one page per press while the WebView has history left.
        if (canGoBack()) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The closing fade is applied only when another activity sits below this one in the task.
        if (!isTaskRoot()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mToursWebviewBinding.webView.setWebViewClient(new ToursWebViewClient());
        mToursWebviewBinding.webView.setWebChromeClient(new ToursWebChromeClient());
        mToursWebviewBinding.webView.getSettings().setJavaScriptEnabled(true);
        mToursWebviewBinding.webView.loadUrl(getString(R.string.tours_link));
    }

    public boolean canGoBack() {
        // False when the binding's WebView is null, so back then falls through to the normal
        // handling.
        return mToursWebviewBinding.webView != null && mToursWebviewBinding.webView.canGoBack();
    }

    public void goBack() {
        if (mToursWebviewBinding.webView != null) {
            mToursWebviewBinding.webView.goBack();
        }
    }

    /**
     * Private constructor, so only this activity creates it; it drives the enclosing activity's
     * binding directly.
     */
    public class ToursWebViewClient extends WebViewClient {
        private ToursWebViewClient() {}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shown at each page start, which also covers links followed inside the page.
            mToursWebviewBinding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mToursWebviewBinding.progressBar.setVisibility(View.GONE);
        }
    }

    public class ToursWebChromeClient extends WebChromeClient {
        private ToursWebChromeClient() {}

        /**
         * newProgress runs from 0 to 100 and is passed to the bar unchanged.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mToursWebviewBinding.progressBar.setProgress(newProgress);
        }
    }
}
