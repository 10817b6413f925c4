/*
 * Abstract base that keeps the tab strip and the pager as final fields, set once from the subclass
 * constructor out of its mapped view array.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_replenish_balance.xml.
 */
public abstract class ActivityReplenishBalanceBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The TabLayout comes before the ViewPager, matching slots 2 and 3 as the subclass passes them.
   */
  public ActivityReplenishBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
