/*
 * Exposes the railway search result screen's views as public final fields, assigned once by the
 * subclass constructor. The constructor takes eight views but keeps six. journeyTabs and toolbar
 * are received and then dropped, so code that needs them must find them another way. The subclass
 * passes views by position, so any change to this parameter list must be matched there.
 */
package valnevik.com.databinding;

import android.view.View;

public abstract class ActivityNewRailwaysSearchResultBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    public final android.widget.FrameLayout headerContainer;
    public final valnevik.com.widgets.RailLoadingView loadingView;
    public final android.widget.LinearLayout nearbyDatesContainer;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView trainsRecycler;
    public ActivityNewRailwaysSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , android.widget.FrameLayout headerContainer
        , com.google.android.material.tabs.TabLayout journeyTabs
        , valnevik.com.widgets.RailLoadingView loadingView
        , android.widget.LinearLayout nearbyDatesContainer
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView trainsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.headerContainer = headerContainer;
        this.loadingView = loadingView;
        this.nearbyDatesContainer = nearbyDatesContainer;
        this.progressBar = progressBar;
        this.trainsRecycler = trainsRecycler;
    }
}
