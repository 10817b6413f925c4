/*
 * Holds the coordinator, progress bar and WebView of the tours web view layout in final fields;
 * the constructor sets them once and hands the rest of the setup to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityToursWebviewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * The Impl subclass passes the views from slots 0, 3, 1, 4 and 2 to these parameters, in that
   * order.
   */
  public ActivityToursWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ProgressBar progressBar, Toolbar toolbar,
      FrameLayout toolbarShadow, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
