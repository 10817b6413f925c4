/*
 * Holds typed references to the four child views of a segment row: a choose button, a direction
 * image, a direction label and the selectedAncillares container. The subclass fills them from the
 * inflated layout and binds no data to them.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemSegmentAncillaryBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseButton;

  @NonNull
  public final ImageView directionImage;

  @NonNull
  public final TextView directionLabel;

  @NonNull
  public final LinearLayout selectedAncillares;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding and stores each
   * child reference; callers must supply the views in this parameter order.
   */
  public LayoutItemSegmentAncillaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button chooseButton, ImageView directionImage, TextView directionLabel,
      LinearLayout selectedAncillares) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseButton = chooseButton;
    this.directionImage = directionImage;
    this.directionLabel = directionLabel;
    this.selectedAncillares = selectedAncillares;
  }
}
