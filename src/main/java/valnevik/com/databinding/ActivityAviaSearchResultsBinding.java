/*
 * Declares the search results screen binding. It holds final references to the list, empty-state,
 * progress, filter, sort and bottom views, the included action bar binding, and five strings that
 * describe the search. The implementing class sets those strings and forwards them to
 * toolbarLayout. The constructor receives sixteen views and the included binding positionally. It
 * keeps all but appBarLayout, searchTimerLabel and toolbarShadow.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityAviaSearchResultsBinding extends ViewDataBinding {

    public final LinearLayout appliedFilterView;

    public final FrameLayout bottomView;

    public final CoordinatorLayout coordinator;

    public final LinearLayout fabContainer;

    public final FrameLayout filterView;

    public final TextView noFlightsView;

    public final TextView preloaderTextView;

    public final ImageView progress;

    public final FrameLayout progressLayout;

    public final RecyclerView searchResultsView;

    public final TextView shownResultsView;

    public final FrameLayout sortView;

    public final Toolbar toolbar;

    /**
     * Binding of the included layout_action_bar, which sits inside toolbar; it receives the five
     * strings during executeBindings.
     */
    public final LayoutActionBarBinding toolbarLayout;

    /**
     * These hold the last values given to the setters. They may be null and are forwarded
     * unchanged to toolbarLayout.
     */
    public String mBookClass;
    public String mDates;
    public String mDestinationCity;
    public String mPassengers;
    public String mSourceCity;

    public ActivityAviaSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, LinearLayout appliedFilterView, FrameLayout bottomView, CoordinatorLayout coordinator, LinearLayout fabContainer, FrameLayout filterView, TextView noFlightsView, TextView preloaderTextView, ImageView progress, FrameLayout progressLayout, RecyclerView searchResultsView, TextView searchTimerLabel, TextView shownResultsView, FrameLayout sortView, Toolbar toolbar, LayoutActionBarBinding toolbarLayout, FrameLayout toolbarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appliedFilterView = appliedFilterView;
        this.bottomView = bottomView;
        this.coordinator = coordinator;
        this.fabContainer = fabContainer;
        this.filterView = filterView;
        this.noFlightsView = noFlightsView;
        this.preloaderTextView = preloaderTextView;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.searchResultsView = searchResultsView;
        this.shownResultsView = shownResultsView;
        this.sortView = sortView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Each implementation stores its value, marks its own dirty bit and requests a rebind; the
     * toolbar is updated later, in executeBindings.
     */
    public abstract void setBookClass(String bookClass);

    public abstract void setDates(String dates);

    public abstract void setDestinationCity(String destinationCity);

    public abstract void setPassengers(String passengers);

    public abstract void setSourceCity(String sourceCity);
}
