/*
 * Shows tariff rules, passed in as an HTML string, in a web view inside a bottom sheet with a
 * close button. getInstance stores the string under the rules argument and setupDialog loads it
 * from there. The fragment therefore has to be created through getInstance; otherwise
 * getArguments() is null and setupDialog throws.
 */
package valnevik.com.cabinet.ui.fragment.orders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import valnevik.com.common.ui.fragment.BaseBottomSheetDialogFragment;

import com.valnevik.R;

public class TarifRulesDialogFragment extends BaseBottomSheetDialogFragment {

    public WebView mWebView;

    public static TarifRulesDialogFragment getInstance(String rules) {

        TarifRulesDialogFragment tarifRulesDialogFragment = new TarifRulesDialogFragment();
        Bundle args = new Bundle();
        args.putString("rules", rules);
        tarifRulesDialogFragment.setArguments(args);
        return tarifRulesDialogFragment;
    }

    @Override
    public View getContentView() {
        return View.inflate(getContext(), R.layout.layout_tarif_rules_dialog_fragment, null);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        FrameLayout frameBottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        frameBottomSheet.setBackgroundResource(android.R.color.transparent);

        mWebView = mContentView.findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Turns on nested scrolling so the web view's scrolling is passed on to the enclosing
        // bottom sheet.
        ViewCompat.setNestedScrollingEnabled(mWebView, true);
        String rules = getArguments().getString("rules");

        // A null base URL and a null history URL load the string as standalone UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, rules, "text/html", "utf-8", null);

        mContentView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
