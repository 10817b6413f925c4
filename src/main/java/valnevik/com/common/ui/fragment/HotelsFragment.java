package valnevik.com.common.ui.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import valnevik.com.databinding.FragmentHotelsBinding;

import com.valnevik.R;

/**
 * Fragment for loading hotel content from target uri.
 */
public class HotelsFragment extends Fragment implements View.OnClickListener {

    /**
     * Binding variable with the ui elements.
     */
    public FragmentHotelsBinding mBinding;

    /**
     * Inflates the layout, wires both buttons to onClick, lets JavaScript run in the WebView and
     * makes the tail parts of three text views tappable. The first page load happens in
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hotels, container, false);
        mBinding.buttonFindHotel.setOnClickListener(this);
        mBinding.buttonReserveRoom.setOnClickListener(this);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(webViewClient);

        setSpannableString();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the booking link as soon as the view exists; the find and reserve buttons reload
        // the same link.
        mBinding.webView.loadUrl(getString(R.string.hotel_fragment_bookingcom_link));
    }

    /**
     * Get if the webview can go back
     * to the previous page or not.
     * @return true if the webview
     * has a previous page stored in
     * its history, otherwise false.
     */
    public boolean canGoBack() {
        // Checks for null so a host can ask even when the WebView is missing from the binding;
        // mBinding itself must already be set by onCreateView.
        return mBinding.webView != null && mBinding.webView.canGoBack();
    }

    /**
     * Go to previous page in webview's history.
     */
    public void goBack() {
        if(mBinding.webView != null)
            mBinding.webView.goBack();
    }

    @Override
    public void onClick(View view) {
        // Both buttons load the same booking link; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.buttonFindHotel:
            case R.id.buttonReserveRoom:
                mBinding.webView.loadUrl(getString(R.string.hotel_fragment_bookingcom_link));
                break;
        }
    }

    /**
     * WebViewClient object to define behaviour on different relevent
     * webview event changes.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        // Error flag for the current load: cleared in onPageStarted, set by either
        // onReceivedError, and read in onPageFinished.
        public boolean error;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!error) {
                // On success the page is shown. On failure it is hidden and the hint text shows
                // the load error; the isAdded checks keep getResources from running after the
                // fragment has left its activity.
                mBinding.webView.setVisibility(View.VISIBLE);
            } else {
                mBinding.webView.setVisibility(View.GONE);
                if(isAdded())
                    mBinding.webHintText.setText(getResources().getString(R.string.faq_load_error));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load shows the web area and, while the fragment is attached, a loading
            // hint.
            mBinding.relativeLayoutWebView.setVisibility(View.VISIBLE);
            if (isAdded())
                mBinding.webHintText.setText(getResources().getString(R.string.faq_load_start));
            error = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            error = true;
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            // The parameter error hides the field, hence this.error; only a failed main page
            // counts as a failed load.
            if (request.isForMainFrame())
                this.error = true;
        }
    };

    /**
     * Applies the click span and a colour span over the range from startRange up to, but not
     * including, endRange. It then sets the text and enables LinkMovementMethod, which the
     * TextView needs before taps reach the ClickableSpan. getActivity must not be null when this
     * runs.
     */
    public final void setRangeSpan(SpannableString spannableString, ClickableSpan clickableSpan,
                              TextView view, int startRange, int endRange) {
        spannableString.setSpan(clickableSpan, startRange, endRange, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                R.color.hotel_fragment_color_two));
        spannableString.setSpan(foregroundColorSpan, startRange, endRange, 0);
        view.setText(spannableString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void setSpannableString() {
        SpannableString spannableOne = new SpannableString(getString(R.string.hotel_fragment_text_twelve));
        SpannableString spannableTwo = new SpannableString(getString(R.string.hotel_fragment_text_thirteen));
        SpannableString spannableThree = new SpannableString(getString(R.string.hotel_fragment_text_fifteen));

        // One span object serves all three text views; onClick tells them apart by the id of the
        // tapped TextView, so views with other ids do nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                switch (widget.getId()) {
                    case R.id.textViewValneVikLink:
                        mBinding.webView.loadUrl(getString(R.string.hotel_fragment_valnevik_link));
                        break;
                    case R.id.textViewBookingLinkOne:
                    case R.id.textViewBookingLinkTwo:
                        mBinding.webView.loadUrl(getString(R.string.hotel_fragment_bookingcom_link));
                        break;
                }
            }
        };

        // The tappable part is the last 12 characters; for a 50-character string that is range 38
        // to 50. Each of the three strings must be at least as long as its offset (12, 42, 77), or
        // setSpan throws.
        setRangeSpan(spannableOne, clickableSpan, mBinding.textViewValneVikLink,
                spannableOne.length() - 12,
                spannableOne.length());
        // Counts back from the end: with a 100-character string the range is 58 to 69, so 11
        // characters before the last 31 are tappable.
        setRangeSpan(spannableTwo, clickableSpan, mBinding.textViewBookingLinkOne,
                spannableTwo.length() - 42,
                spannableTwo.length() - 31);
        // With a 100-character string the range is 23 to 38, covering 15 characters that end 62
        // characters before the end.
        setRangeSpan(spannableThree, clickableSpan, mBinding.textViewBookingLinkTwo,
                spannableThree.length() - 77,
                spannableThree.length() - 62);
    }
}
