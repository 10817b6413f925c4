/*
 * Abstract binding for the booking header item, holding its header, passenger, action, list and
 * card views as final fields. The concrete class supplies every view in constructor parameter
 * order, so that order and the one in its super call must stay in step. The fields are assigned
 * once and never change after construction.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.widgets.booking.AirlineCardView;
import valnevik.com.widgets.booking.VisaInfoView;
import valnevik.com.widgets.expansionpanel.ExpansionHeader;
import valnevik.com.widgets.expansionpanel.ExpansionLayout;

import com.google.android.material.card.MaterialCardView;

public abstract class LayoutItemBookingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AirlineCardView airlineCardView;

  @NonNull
  public final Button choosePassengerView;

  @NonNull
  public final ExpansionLayout expansionLayout;

  @NonNull
  public final ExpansionHeader headerContainer;

  @NonNull
  public final AppCompatImageView headerIndicator;

  @NonNull
  public final RecyclerView infoItemsList;

  @NonNull
  public final LinearLayout itemInfoParent;

  @NonNull
  public final ImageView passengerIcon;

  @NonNull
  public final TextView passengerLabel;

  @NonNull
  public final TextView passengerTypeLabel;

  @NonNull
  public final Button scanDocumentView;

  @NonNull
  public final VisaInfoView visaInfoView;

  /**
   * Takes fourteen views in a fixed order that matches the ids mapped by the concrete class.
   * _localFieldCount is passed on to ViewDataBinding.
   */
  public LayoutItemBookingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AirlineCardView airlineCardView, Button choosePassengerView,
      ExpansionLayout expansionLayout, MaterialCardView headerCard,
      ExpansionHeader headerContainer, AppCompatImageView headerIndicator,
      LinearLayout headerLayout, RecyclerView infoItemsList, LinearLayout itemInfoParent,
      ImageView passengerIcon, TextView passengerLabel, TextView passengerTypeLabel,
      Button scanDocumentView, VisaInfoView visaInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airlineCardView = airlineCardView;
    this.choosePassengerView = choosePassengerView;
    this.expansionLayout = expansionLayout;
    this.headerContainer = headerContainer;
    this.headerIndicator = headerIndicator;
    this.infoItemsList = infoItemsList;
    this.itemInfoParent = itemInfoParent;
    this.passengerIcon = passengerIcon;
    this.passengerLabel = passengerLabel;
    this.passengerTypeLabel = passengerTypeLabel;
    this.scanDocumentView = scanDocumentView;
    this.visaInfoView = visaInfoView;
  }
}
