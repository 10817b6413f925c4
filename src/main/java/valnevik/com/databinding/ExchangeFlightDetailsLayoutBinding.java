/*
 * Declares the abstract data-binding holder for a layout with an outbound and a return trip. Its
 * final fields are city labels, date texts, date-change buttons, the two trip containers and a
 * divider. A subclass resolves the views and passes them to the constructor in parameter order.
 * The binding component, root and local field count go straight to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExchangeFlightDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView citiesBackLabel;

  @NonNull
  public final TextView citiesToLabel;

  @NonNull
  public final Button dateBackChangeBtn;

  @NonNull
  public final TextView dateBackTrip;

  @NonNull
  public final Button dateToChangeBtn;

  @NonNull
  public final TextView dateToTrip;

  @NonNull
  public final ConstraintLayout tripBackLayout;

  @NonNull
  public final View tripDivider;

  @NonNull
  public final ConstraintLayout tripToLayout;

  /**
   * The constructor takes fourteen views in a fixed order and keeps nine of them as fields. A
   * caller that swaps two views of the same type would compile and still bind the wrong widgets.
   */
  public ExchangeFlightDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseDateLabel, TextView citiesBackLabel,
      TextView citiesToLabel, Button dateBackChangeBtn, TextView dateBackTrip,
      Button dateToChangeBtn, TextView dateToTrip, ImageView directionImageBack,
      ImageView directionImageTo, LinearLayout linearLayout, LinearLayout linearLayout2,
      ConstraintLayout tripBackLayout, View tripDivider, ConstraintLayout tripToLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citiesBackLabel = citiesBackLabel;
    this.citiesToLabel = citiesToLabel;
    this.dateBackChangeBtn = dateBackChangeBtn;
    this.dateBackTrip = dateBackTrip;
    this.dateToChangeBtn = dateToChangeBtn;
    this.dateToTrip = dateToTrip;
    this.tripBackLayout = tripBackLayout;
    this.tripDivider = tripDivider;
    this.tripToLayout = tripToLayout;
  }
}
