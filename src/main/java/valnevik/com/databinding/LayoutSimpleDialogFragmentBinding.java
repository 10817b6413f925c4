/*
 * Base binding for a bottom sheet list dialog that holds a list, a progress bar and a title as
 * final fields. No variables are declared, so the progress bar's state and the list contents are
 * driven from code.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A titled list in a bottom sheet, with a progress bar while it loads.
 */
public abstract class LayoutSimpleDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView bottomSheetCityList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Arguments come as list, progress, title, the reverse of their slot order 3, 2, 1 in the
   * subclass.
   */
  public LayoutSimpleDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ListView bottomSheetCityList, ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCityList = bottomSheetCityList;
    this.progress = progress;
    this.title = title;
  }
}
