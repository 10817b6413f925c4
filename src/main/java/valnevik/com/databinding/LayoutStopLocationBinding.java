/*
 * Declares the data-binding base for a layout with one stop label. It holds the current stop info
 * string and requires subclasses to apply new values through setStopInfo.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStopLocationBinding extends ViewDataBinding {
  public String mStopInfo;

  @NonNull
  public final TextView stopLabel;

  public LayoutStopLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stopLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stopLabel = stopLabel;
  }

  public abstract void setStopInfo(@Nullable String stopInfo);
}
