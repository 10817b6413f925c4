/*
 * Declares the card row binding, whose four views come from the subclass constructor and stay
 * fixed; it has no variables, so nothing here binds data to them.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_card.xml.
 */
public abstract class LayoutItemCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * A view type from the Facebook Shimmer library rather than the platform.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final android.widget.ImageView cardImage;

  @NonNull
  public final android.widget.TextView cardName;

  /**
   * _localFieldCount is passed straight through to ViewDataBinding; the generated subclass passes
   * zero.
   */
  public LayoutItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, android.widget.ImageView cardImage, android.widget.TextView cardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.cardImage = cardImage;
    this.cardName = cardName;
  }
}
