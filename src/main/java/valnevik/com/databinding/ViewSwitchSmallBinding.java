/*
 * Holds the four views of the small two-sided switch (a label and a selection view for each of the
 * negative and positive sides) on a data binding base; the subclass fills them from mapped slots.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSwitchSmallBinding extends ViewDataBinding {
  @NonNull
  public final TextView negativeLabel;

  @NonNull
  public final View negativeSelected;

  @NonNull
  public final TextView positiveLabel;

  @NonNull
  public final View positiveSelected;

  public ViewSwitchSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeLabel, View negativeSelected, TextView positiveLabel, View positiveSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeLabel = negativeLabel;
    this.negativeSelected = negativeSelected;
    this.positiveLabel = positiveLabel;
    this.positiveSelected = positiveSelected;
  }
}
