/*
 * Abstract data-binding base for the rail-calendar screen that exposes six of its views as final
 * public fields. A concrete subclass supplies every view through the constructor. The constructor
 * forwards the binding component, root and observable-field count to ViewDataBinding before it
 * stores the references.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.CheckableView;

import com.galnemex.views.CalendarView;

public abstract class ActivityRailCalendarBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CheckableView oneWayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CheckableView roundtripView;

  /**
   * Every view is passed by position, so the argument order here must match the casts in
   * ActivityRailCalendarBindingImpl. The toolbar and toolbar shadow arrive along with the six
   * stored views, and _localFieldCount goes unchanged to the superclass.
   */
  public ActivityRailCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, Button continueButton, CoordinatorLayout coordinator,
      CheckableView oneWayView, ProgressBar progressBar, CheckableView roundtripView,
      Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.oneWayView = oneWayView;
    this.progressBar = progressBar;
    this.roundtripView = roundtripView;
  }
}
