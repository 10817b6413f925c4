/*
 * Keeps three views of the orders screen in public final fields: the coordinator root, a tab
 * layout and a view pager, each assigned once in the constructor. toolbarShadow and toolbar are
 * accepted but not stored.
 */
package valnevik.com.databinding;

import android.view.View;

public abstract class ActivityOrdersBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final com.google.android.material.tabs.TabLayout ordersTabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * These parameters are not in alphabetical order, so callers must follow this exact order
     * rather than the name order the other bindings use.
     */
    public ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.FrameLayout toolbarShadow
        , com.google.android.material.tabs.TabLayout ordersTabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.ordersTabLayout = ordersTabLayout;
        this.viewPager = viewPager;
    }
}
