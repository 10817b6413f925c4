/*
 * Holds the three views of a saved card row: the card icon, the card name text and the expand
 * image. The subclass finds these views and passes them into this constructor.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_saved_card.xml.
 */
public abstract class LayoutItemSavedCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cardIcon;

  @NonNull
  public final android.widget.TextView cardNameView;

  @NonNull
  public final android.widget.ImageView expandView;

  /**
   * The views are stored as given; there is no bound model, so holders fill them.
   */
  public LayoutItemSavedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cardIcon, android.widget.TextView cardNameView, android.widget.ImageView expandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.cardNameView = cardNameView;
    this.expandView = expandView;
  }
}
