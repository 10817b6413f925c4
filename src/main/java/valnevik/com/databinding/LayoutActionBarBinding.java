/*
 * Declares the data-binding holder for an action bar layout: three image views fixed at
 * construction and five nullable string variables whose abstract setters a subclass implements to
 * store the value and schedule a rebind.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView directionView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView searchRailView;

  /**
   * The m-prefixed fields keep the last values given to the setters and are read when the bindings
   * are executed.
   */
  public String mBookClass;

  public String mDates;

  public String mDestinationCity;

  public String mPassengers;

  public String mSourceCity;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it tracks
   * for this layout.
   */
  public LayoutActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView directionView, ImageView icBack, ImageView searchRailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionView = directionView;
    this.icBack = icBack;
    this.searchRailView = searchRailView;
  }

  public abstract void setBookClass(@Nullable String bookClass);

  public abstract void setDates(@Nullable String dates);

  public abstract void setDestinationCity(@Nullable String destinationCity);

  public abstract void setPassengers(@Nullable String passengers);

  public abstract void setSourceCity(@Nullable String sourceCity);
}
