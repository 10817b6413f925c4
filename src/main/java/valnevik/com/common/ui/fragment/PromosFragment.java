/*
 * Shows a web page of promotions in a WebView and keeps it loaded while the fragment is on screen.
 * The address comes from the factory argument or a string resource, but a promo URL carried in
 * push data takes precedence whenever the page is loaded, on resume or on pull-to-refresh. When
 * push data is present and complete, opening the screen is reported as an analytics event.
 * Pull-to-refresh is enabled only when a touch starts with the page scrolled to its top. Links
 * recognised as deeplinks are handed to HomeActivity instead of loading in the WebView.
 */
package valnevik.com.common.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valnevik.com.common.ui.activity.HomeActivity;
import valnevik.com.services.PushData;
import valnevik.com.util.AnalyticsHelper;
import valnevik.com.util.Deeplink;
import valnevik.com.util.DeeplinkType;

import com.valnevik.R;

/**
 * Fragment with promos list from website
 */
public class PromosFragment extends Fragment {

    /**
     * Fallback address set in onViewCreated: the promo_url argument when present, else the
     * promos_url string resource; a non-null promo URL from pushData overrides it at load time.
     */
    public String mUrl;

    public WebView webView;
    public ProgressBar mProgressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PushData pushData;

    /**
     * The two factories write different argument keys, and onViewCreated checks each key on its
     * own, so a fragment made from push data still gets mUrl from the resource.
     */
    public static PromosFragment getInstance(String promoUrl) {
        PromosFragment promosFragment = new PromosFragment();
        Bundle args = new Bundle();
        args.putString("promo_url", promoUrl);
        promosFragment.setArguments(args);
        return promosFragment;
    }

    public static PromosFragment getInstance(PushData pushData) {
        PromosFragment promosFragment = new PromosFragment();
        Bundle args = new Bundle();
        args.putParcelable("push_data", pushData);
        promosFragment.setArguments(args);
        return promosFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("promo_url")) {
            mUrl = getArguments().getString("promo_url");
        } else {
            mUrl = getResources().getString(R.string.promos_url);
        }

        if (getArguments() != null && getArguments().containsKey("push_data")) {
            pushData = getArguments().getParcelable("push_data");
        }

        // Runs on every view creation, so recreating the view reports the push-open event again;
        // the event is sent only when name, send date and amount are all non-null.
        if (pushData != null) {
            if (pushData.getPushName() != null
                    && pushData.getDateSent() != null
                    && pushData.getAmountSent() != null) {

                Bundle bundle = new Bundle();
                bundle.putString("push_name", pushData.getPushName());
                bundle.putString("date_sent", pushData.getDateSent());
                bundle.putString("amount_sent", pushData.getAmountSent());
                AnalyticsHelper.Companion.reportAnalyticsEvent(requireContext(), "appmetrica_push_open", bundle);
            }
        }

        webView = view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PromosWebViewClient());
        webView.setWebChromeClient(new PromosWebChromeClient());
        // Touches are watched so the refresh gesture can be switched on or off by scroll position;
        // see webViewTouchListener.
        webView.setOnTouchListener(webViewTouchListener);

        swipeRefreshLayout = view.findViewById(R.id.refreshable_lt);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.pager_tab_strip_color);
        mProgressBar = view.findViewById(R.id.progress_bar);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {

            // Every resume starts a fresh load, not only the first, so returning to this screen
            // reloads the page; the URL is chosen the same way as in refreshListener.
            String urlToLoad;
            if (pushData != null && pushData.getPromoUrl() != null) {
                urlToLoad = pushData.getPromoUrl();
            } else {
                urlToLoad = mUrl;
            }
            webView.loadUrl(urlToLoad);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Stopping here and in onDetach halts any load still running once the fragment leaves
            // the screen; onResume starts a new one.
            webView.stopLoading();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * Decides on ACTION_DOWN only. For example, with the page scrolled 200 px down, refresh is
     * disabled, so a downward swipe scrolls the page instead of reloading it; at scrollY 0 the
     * swipe triggers refreshListener.
     */
    public View.OnTouchListener webViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (webView.getScrollY() == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // handles taps.
            return false;
        }
    };

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the current load first so a half-finished page does not keep running alongside
            // the reload.
            webView.stopLoading();
            String urlToLoad;
            if (pushData != null && pushData.getPromoUrl() != null) {
                urlToLoad = pushData.getPromoUrl();
            } else {
                urlToLoad = mUrl;
            }
            webView.loadUrl(urlToLoad);
        }
    };

    public class PromosWebViewClient extends WebViewClient {

        private PromosWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Deeplink deeplink = new Deeplink(url);
            DeeplinkType deeplinkType = deeplink.getType();
            if (!(deeplinkType instanceof DeeplinkType.Unknown)) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Also clears the refresh spinner that a swipe started, so the spinner stops when the
            // page finishes loading.
            mProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public class PromosWebChromeClient extends WebChromeClient {

        private PromosWebChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 as the page loads and moves the bar shown in
            // onPageStarted.
            mProgressBar.setProgress(newProgress);
        }
    }

}
