/*
 * Base binding holding three TextViews (label, dates and subscribe) and one ImageView, all handed
 * in by the subclass and stored after the super call.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The nearest-dates row above the results: its label, the calendar and price-subscription buttons and the cheaper-price animation.
 */
public abstract class LayoutItemAviaNearestDatesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView nearestDatesLabel;

  @NonNull
  public final android.widget.TextView nearestDatesView;

  @NonNull
  public final android.widget.TextView subscribeView;

  @NonNull
  public final android.widget.ImageView cheaperView;

  /**
   * The Impl supplies slots 1 to 4 in this parameter order, with 0 observed fields.
   */
  public LayoutItemAviaNearestDatesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nearestDatesLabel, android.widget.TextView nearestDatesView, android.widget.TextView subscribeView, android.widget.ImageView cheaperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nearestDatesLabel = nearestDatesLabel;
    this.nearestDatesView = nearestDatesView;
    this.subscribeView = subscribeView;
    this.cheaperView = cheaperView;
  }
}
