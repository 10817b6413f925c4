/*
 * Declares the holder for an additional-luggage layout, keeping the one-luggage and two-luggage
 * containers as fields along with two nullable Integer variables, the selected index and the
 * luggage count, which the implementing subclass turns into view visibility.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceTextView;

public abstract class LayoutAdditionalLuggageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout oneLuggageContainer;

  @NonNull
  public final RelativeLayout twoLuggageContainer;

  /**
   * Null is allowed for both; it is unboxed to 0, so a null count hides both containers and a null
   * index shows the first checked image.
   */
  public Integer mCheckedItemIndex;

  public Integer mLuggageCount;

  public LayoutAdditionalLuggageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefaceTextView additionalLuggageInfo,
      RelativeLayout noLuggageContainer, TypefaceTextView oneAdditionalLuggageLabel,
      TypefaceTextView oneAdditionalLuggageView, RelativeLayout oneLuggageContainer,
      TypefaceTextView twoAdditionalLuggageLabel, TypefaceTextView twoAdditionalLuggageView,
      RelativeLayout twoLuggageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneLuggageContainer = oneLuggageContainer;
    this.twoLuggageContainer = twoLuggageContainer;
  }
}
