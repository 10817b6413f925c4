/*
 * Declares the passenger row binding: the generated subclass fills in setPassenger, which stores
 * the value in mPassenger and schedules a rebind, while getPassenger only reads that field back.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_cabinet_passengers.xml and the variables it shows.
 */
public abstract class LayoutItemCabinetPassengersBinding extends ViewDataBinding {
  /**
   * Holds whatever setPassenger last stored, and stays null until it is called.
   */
  @Bindable
  public valnevik.com.cabinet.model.CabinetPassenger mPassenger;

  public LayoutItemCabinetPassengersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPassenger(@Nullable valnevik.com.cabinet.model.CabinetPassenger passenger);

  @Nullable
  public valnevik.com.cabinet.model.CabinetPassenger getPassenger() {
    return mPassenger;
  }
}
