/*
 * Gives the date picker screen direct access to its calendar list, its two checkable views and its
 * continue button through final fields. The constructor copies each argument into the field of the
 * same name and hands the root, binding component and local field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import valnevik.com.widgets.common.CheckableView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the date picker.
 */
public abstract class ActivityCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CheckableView oneWayView;

  @NonNull
  public final CheckableView roundtripView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarShadow;

  /**
   * oneWayView and roundtripView share the CheckableView type, so a subclass passing them in
   * swapped order compiles and binds each to the other's field.
   */
  public ActivityCalendarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, RecyclerView calendarContainer, Button continueButton, CoordinatorLayout coordinator, CheckableView oneWayView, CheckableView roundtripView, Toolbar toolbar, FrameLayout toolbarShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarContainer = calendarContainer;
    this.continueButton = continueButton;
    this.coordinator = coordinator;
    this.oneWayView = oneWayView;
    this.roundtripView = roundtripView;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }
}
