/*
 * Declares the data-binding base for a dialog layout with a close image, a shimmer loading
 * placeholder and a WebView. It only stores the views that a subclass pulls from the mapped
 * layout.
 */
package valnevik.com.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutTarifRulesDialogFragmentBinding extends ViewDataBinding {
  public final ImageView closeIv;

  public final ShimmerFrameLayout loadingShimmer;

  public final WebView webView;

  public LayoutTarifRulesDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, ShimmerFrameLayout loadingShimmer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.loadingShimmer = loadingShimmer;
    this.webView = webView;
  }
}
