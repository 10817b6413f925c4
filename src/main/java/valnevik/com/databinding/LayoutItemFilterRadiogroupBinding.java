package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_filter_radiogroup.xml: the stop-type radio group, each button tagged with its stop type.
 */
public abstract class LayoutItemFilterRadiogroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioGroup stopRadiogroup;

  public LayoutItemFilterRadiogroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RadioGroup stopRadiogroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stopRadiogroup = stopRadiogroup;
  }
}
