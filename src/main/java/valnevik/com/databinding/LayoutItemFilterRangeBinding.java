/*
 * Collects the views of a range filter row: its title, the range bar and the two value text views.
 * All of them are passed to the constructor and held as final fields.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_item_filter_range.xml: a titled range bar with the values of its two thumbs.
 */
public abstract class LayoutItemFilterRangeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView maxValueView;

  @NonNull
  public final android.widget.TextView minValueView;

  @NonNull
  public final com.edmodo.rangebar.RangeBar rangeBar;

  @NonNull
  public final android.widget.TextView rangeTitle;

  /**
   * Parameters are ordered by name, max before min, so a subclass must pass the views in that
   * order.
   */
  public LayoutItemFilterRangeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView maxValueView, android.widget.TextView minValueView, com.edmodo.rangebar.RangeBar rangeBar, android.widget.TextView rangeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxValueView = maxValueView;
    this.minValueView = minValueView;
    this.rangeBar = rangeBar;
    this.rangeTitle = rangeTitle;
  }
}
