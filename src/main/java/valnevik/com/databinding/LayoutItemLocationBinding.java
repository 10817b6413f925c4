/*
 * Abstract base for a location-row binding that holds one Location. Subclasses implement
 * setLocation to store it and schedule the name update. getLocation returns the last location set,
 * which may be null.
 */
package valnevik.com.databinding;

import com.valnevik.database.models.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A location row; shows the location name.
 */
public abstract class LayoutItemLocationBinding extends ViewDataBinding {


  public Location mLocation;

  public LayoutItemLocationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }
}
