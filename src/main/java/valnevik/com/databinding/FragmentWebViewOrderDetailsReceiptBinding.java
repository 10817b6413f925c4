/*
 * Binds the order receipt web view layout: a CoordinatorLayout holding an app bar, a toolbar, a
 * progress bar and a WebView. inflate builds the tree and calls bind. bind resolves the four
 * children by id in order and throws on the first one missing. Otherwise it returns an instance
 * whose fields expose the progress bar, the toolbar and the WebView.
 */
package valnevik.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valnevik.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWebViewOrderDetailsReceiptBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  public FragmentWebViewOrderDetailsReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout root,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewOrderDetailsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewOrderDetailsReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's top view rather than the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view_order_details_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewOrderDetailsReceiptBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception below can report which view was absent.
    int id;
    missingId: {
      // Checked first, so a layout missing both the app bar and the web view reports appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is only located here; loading content is up to the caller.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The top view must be a CoordinatorLayout or the cast throws ClassCastException; it is
      // passed as both rootView and root.
      return new FragmentWebViewOrderDetailsReceiptBinding((CoordinatorLayout) rootView,
          appBarLayout, (CoordinatorLayout) rootView, progressBar, toolbar, webView);
    }
    // Example: without web_view in the layout, the message ends with the name in the form
    // package:id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
