/*
 * Abstract data-binding base for the drawer frame that only holds three view references, filled by
 * a subclass constructor.
 */
package valnevik.com.databinding;

import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Drawer frame: the drawer layout, its navigation view and the version label.
 */
public abstract class ActivityBaseDrawerBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * The implementation passes the root view itself as drawerLayout and takes the navigation view
   * and the version label from slots 1 and 2.
   */
  public ActivityBaseDrawerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView appVersionView, DrawerLayout drawerLayout, NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionView = appVersionView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }
}
