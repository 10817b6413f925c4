/*
 * Declares the data-binding base for a two-choice switch made of a LinearLayout parent and
 * negative and positive labels. It stores the views that a subclass supplies from its mapped
 * layout.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSwitchLargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView negativeLabel;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView positiveLabel;

  public LayoutSwitchLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeLabel, LinearLayout parent, TextView positiveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeLabel = negativeLabel;
    this.parent = parent;
    this.positiveLabel = positiveLabel;
  }
}
