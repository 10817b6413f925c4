/*
 * Declares the views of layout_choose_places_bottom_sheet as final fields, set once by the
 * constructor. Besides plain widgets and a WagonSwitcher, it holds layoutWagonDetails, a nested
 * binding for an included layout rather than a view. The subclass passes the fields in
 * positionally, so the parameter order is the contract between the two classes.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import valnevik.com.databinding.LayoutWagonDetailsBinding;
import valnevik.com.widgets.railways.WagonSwitcher;

/**
 * Seat picker sheet: wagon switcher, the seat map, the wagon details and the chosen seats.
 */
public abstract class LayoutChoosePlacesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chosenPlacesContainer;

  @NonNull
  public final TextView chosenPlacesView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView infoIv;

  /**
   * This is a binding object, not a view; the subclass registers it as a child binding and
   * forwards invalidation, pending checks, lifecycle owner and execution to it.
   */
  @NonNull
  public final valnevik.com.databinding.LayoutWagonDetailsBinding layoutWagonDetails;

  @NonNull
  public final LinearLayout wagon;

  @NonNull
  public final HorizontalScrollView wagonPlacesScrollView;

  @NonNull
  public final WagonSwitcher wagonSwitcher;

  /**
   * The parameters are in alphabetical field order, not slot order, so each one is matched to its
   * slot by the subclass's casts.
   */
  public LayoutChoosePlacesBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout chosenPlacesContainer, TextView chosenPlacesView, ImageView closeIv, Button continueButton, ImageView infoIv, LayoutWagonDetailsBinding layoutWagonDetails, LinearLayout wagon, HorizontalScrollView wagonPlacesScrollView, WagonSwitcher wagonSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chosenPlacesContainer = chosenPlacesContainer;
    this.chosenPlacesView = chosenPlacesView;
    this.closeIv = closeIv;
    this.continueButton = continueButton;
    this.infoIv = infoIv;
    this.layoutWagonDetails = layoutWagonDetails;
    this.wagon = wagon;
    this.wagonPlacesScrollView = wagonPlacesScrollView;
    this.wagonSwitcher = wagonSwitcher;
  }
}
