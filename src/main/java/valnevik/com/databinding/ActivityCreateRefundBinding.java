/*
 * Declares the refund creation screen's binding type, keeping the root coordinator, a Material
 * TabLayout and a ViewPager as final, non-null fields set once after the base binding is
 * constructed. The container and toolbarShadow arguments are both FrameLayouts, so callers must
 * keep their positions straight.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCreateRefundBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityCreateRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CoordinatorLayout coordinator, TabLayout tabLayout, Toolbar toolbar,
      FrameLayout toolbarShadow, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
