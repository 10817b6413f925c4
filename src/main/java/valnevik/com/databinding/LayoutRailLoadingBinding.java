/*
 * Abstract data binding base for a loading screen that holds a label, four image views and a
 * custom bridge view as final fields, which a subclass fills from the view tree.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_rail_loading.xml: the label, the train, three clouds and the bridge of the rail search loader.
 */
public abstract class LayoutRailLoadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.ImageView trainView;

  @NonNull
  public final android.widget.ImageView cloudViewOne;

  @NonNull
  public final android.widget.ImageView cloudViewTwo;

  @NonNull
  public final android.widget.ImageView cloudViewThree;

  /**
   * The type comes from the app's own widgets package, so the subclass's cast needs exactly that
   * class, or a subclass of it, in the layout.
   */
  @NonNull
  public final valnevik.com.widgets.BridgeView bridgeView;

  /**
   * Views are stored in the order given; callers must keep this parameter order, because the types
   * alone cannot tell the four image views apart.
   */
  public LayoutRailLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label, android.widget.ImageView trainView, android.widget.ImageView cloudViewOne, android.widget.ImageView cloudViewTwo, android.widget.ImageView cloudViewThree, valnevik.com.widgets.BridgeView bridgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.trainView = trainView;
    this.cloudViewOne = cloudViewOne;
    this.cloudViewTwo = cloudViewTwo;
    this.cloudViewThree = cloudViewThree;
    this.bridgeView = bridgeView;
  }
}
