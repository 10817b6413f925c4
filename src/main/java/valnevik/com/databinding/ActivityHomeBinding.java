/*
 * Keeps the home screen's views in final fields, each assigned from the constructor argument of
 * the same name, so callers use them without id lookups; the root, binding component and local
 * field count go to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home screen: the migration banner, the three product tiles and the hidden web view that follows the sign-out redirect.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView airlineTickets;

  @NonNull
  public final TextView hotels;

  @NonNull
  public final LinearLayout migrationBanner;

  @NonNull
  public final TextView migrationBannerLabel;

  @NonNull
  public final TextView railwaysTickets;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Four of the arguments are TextViews, so a swapped order still compiles;
   * ActivityHomeBindingImpl fills them from slots 4, 6, 3 and 5.
   */
  public ActivityHomeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView airlineTickets, TextView hotels, LinearLayout migrationBanner, TextView migrationBannerLabel, TextView railwaysTickets, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airlineTickets = airlineTickets;
    this.hotels = hotels;
    this.migrationBanner = migrationBanner;
    this.migrationBannerLabel = migrationBannerLabel;
    this.railwaysTickets = railwaysTickets;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
