/*
 * Declares the search form binding. It exposes the city, date, passenger and price class widgets,
 * the start-search container and the coordinator as final fields. The constructor receives eleven
 * views positionally from the implementation and keeps six of them. The logo, progress,
 * start-search text, toolbar and shadow views are accepted but are not reachable through this
 * binding.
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

import valnevik.com.widgets.calendar.DateChoiceWidget;
import valnevik.com.widgets.city.ChooseCityWidget;
import valnevik.com.widgets.flight_class.PriceClassWidget;
import valnevik.com.widgets.passengers.PassengersWidget;

public abstract class ActivityAviaSearchBinding extends ViewDataBinding {

    public final ChooseCityWidget chooseCityWidget;

    public final DateChoiceWidget chooseDateWidget;

    public final CoordinatorLayout coordinator;

    public final PriceClassWidget flightClassLt;

    public final PassengersWidget passengersWidget;

    public final LinearLayout startSearchLt;

    /**
     * Views are passed by position, so this parameter order must match the casts in
     * ActivityAviaSearchBindingImpl; a mismatch would store the wrong view or fail on the cast.
     */
    public ActivityAviaSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ChooseCityWidget chooseCityWidget, DateChoiceWidget chooseDateWidget, CoordinatorLayout coordinator, PriceClassWidget flightClassLt, ImageView logoView, PassengersWidget passengersWidget, ImageView progress, TextView startSearch, LinearLayout startSearchLt, Toolbar toolbar, FrameLayout toolbarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseCityWidget = chooseCityWidget;
        this.chooseDateWidget = chooseDateWidget;
        this.coordinator = coordinator;
        this.flightClassLt = flightClassLt;
        this.passengersWidget = passengersWidget;
        this.startSearchLt = startSearchLt;
    }
}
