/*
 * Abstract data-binding base for the flight transfer row. It keeps the virtual-interlining flag
 * and the container whose visibility depends on it, while the subclass supplies views and sets the
 * flag.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFlightTransferBinding extends ViewDataBinding {
  /**
   * False until the subclass's setVariable sets it; executeBindings reads it.
   */
  public boolean mIsVirtualInterlining;

  @NonNull
  public final LinearLayout virtualInterliningContainer;

  public ViewFlightTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guarantorLabel, TextView transferCityLabel, TextView transferDurationLabel,
      LinearLayout virtualInterliningContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.virtualInterliningContainer = virtualInterliningContainer;
  }
}
