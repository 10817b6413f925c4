/*
 * Abstract data-binding base that holds the bottom sheet's back button image, step list and open
 * button as final fields, all set once from the subclass constructor.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_altyn_i_bottom_sheet.xml.
 */
public abstract class LayoutAltynIBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView stepView;

  @NonNull
  public final android.widget.Button openAltynIButton;

  /**
   * The parameter order (image, list, button) follows slots 1, 2 and 3 of the subclass.
   */
  public LayoutAltynIBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, androidx.recyclerview.widget.RecyclerView stepView, android.widget.Button openAltynIButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.stepView = stepView;
    this.openAltynIButton = openAltynIButton;
  }
}
