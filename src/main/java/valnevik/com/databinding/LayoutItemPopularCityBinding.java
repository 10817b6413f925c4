/*
 * Holds the city name text view as a final field set once by the constructor; no bound variable is
 * declared.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One popular city: its name.
 */
public abstract class LayoutItemPopularCityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cityName;

  public LayoutItemPopularCityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
  }
}
