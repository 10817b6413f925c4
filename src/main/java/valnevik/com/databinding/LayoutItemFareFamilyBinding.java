/*
 * Declares the views a fare family row exposes and the FareFamilyData it shows, leaving the
 * binding of that data to a subclass through setData. The constructor receives every view already
 * located and stores it in a final field. Callers can then reach the radio button, name, price,
 * discount and optimal markers, the conditions text and the expandable header directly. getData
 * returns whatever is held in mData.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_fare_family.xml: one fare family with its name, price, selection and expandable list of conditions.
 */
public abstract class LayoutItemFareFamilyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView discountLabel;

  @NonNull
  public final android.widget.FrameLayout discountView;

  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout;

  @NonNull
  public final android.widget.LinearLayout familyTypesContainer;

  @NonNull
  public final android.widget.TextView fareConditionsView;

  @NonNull
  public final android.widget.TextView fareName;

  @NonNull
  public final android.widget.TextView farePrice;

  @NonNull
  public final android.widget.RadioButton fareRadioButton;

  @NonNull
  public final valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerIndicator;

  @NonNull
  public final android.widget.LinearLayout headerLayout;

  @NonNull
  public final android.widget.FrameLayout optimalView;

  /**
   * Returned by getData; this class never assigns it, so it stays null until a subclass does.
   */
  protected valnevik.com.avia.model.booking.farefamilies.FareFamilyData mData;

  /**
   * Views arrive in alphabetical order of their field names, so a subclass must pass its mapped
   * slots in exactly this order.
   */
  public LayoutItemFareFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.TextView discountLabel, android.widget.FrameLayout discountView, valnevik.com.widgets.expansionpanel.ExpansionLayout expansionLayout, android.widget.LinearLayout familyTypesContainer, android.widget.TextView fareConditionsView, android.widget.TextView fareName, android.widget.TextView farePrice, android.widget.RadioButton fareRadioButton, valnevik.com.widgets.expansionpanel.ExpansionHeader headerContainer, androidx.appcompat.widget.AppCompatImageView headerIndicator, android.widget.LinearLayout headerLayout, android.widget.FrameLayout optimalView) {
    // The local field count tells the data binding base how many observable fields it tracks for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.discountLabel = discountLabel;
    this.discountView = discountView;
    this.expansionLayout = expansionLayout;
    this.familyTypesContainer = familyTypesContainer;
    this.fareConditionsView = fareConditionsView;
    this.fareName = fareName;
    this.farePrice = farePrice;
    this.fareRadioButton = fareRadioButton;
    this.headerContainer = headerContainer;
    this.headerIndicator = headerIndicator;
    this.headerLayout = headerLayout;
    this.optimalView = optimalView;
  }

  public abstract void setData(valnevik.com.avia.model.booking.farefamilies.FareFamilyData data);

  public valnevik.com.avia.model.booking.farefamilies.FareFamilyData getData() {
    return mData;
  }
}
