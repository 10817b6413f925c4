/*
 * Exposes the radio button of a promo-code row as a final field and declares two bindable
 * variables: a HistoryData item and a selected flag. The getters return the fields as they stand.
 * The setters are abstract so the concrete binding can store the value, set its dirty bit and ask
 * for a rebind.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_radio_promocode.xml and the variables it shows.
 */
public abstract class LayoutItemRadioPromocodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton promocodeView;

  @Bindable
  public valnevik.com.cabinet.model.HistoryData mPromocode;

  @Bindable
  public boolean mSelected;

  public LayoutItemRadioPromocodeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioButton promocodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promocodeView = promocodeView;
  }

  public abstract void setPromocode(@Nullable valnevik.com.cabinet.model.HistoryData promocode);

  @Nullable
  public valnevik.com.cabinet.model.HistoryData getPromocode() {
    return mPromocode;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }
}
