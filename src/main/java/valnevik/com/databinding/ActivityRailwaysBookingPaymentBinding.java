/*
 * Abstract data-binding base for the railway booking-payment screen. Its constructor forwards the
 * binding component, root and observable-field count to ViewDataBinding and keeps three of the
 * nine views it receives as public fields: the coordinator, the journeys container and the pay
 * button.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRailwaysBookingPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout journeysContainer;

  @NonNull
  public final Button payButton;

  /**
   * Views are passed by position, so this order must match the casts in
   * ActivityRailwaysBookingPaymentBindingImpl; for example the pay button is the fourth view
   * argument.
   */
  public ActivityRailwaysBookingPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinator, LinearLayout journeysContainer,
      LinearLayout passengersContainer, Button payButton, TextView timerText, Toolbar toolbar,
      View toolbarShadow, TextView totalSum, TextView totalSumLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.journeysContainer = journeysContainer;
    this.payButton = payButton;
  }
}
