/*
 * Abstract data-binding base that holds the alert's title and message TextViews as final fields,
 * both supplied once by the subclass constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAlertViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView alertTitleView;

  @NonNull
  public final TextView alertMessageView;

  /**
   * Title comes before message, matching slots 1 and 2 of the subclass.
   */
  public LayoutAlertViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alertTitleView, TextView alertMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTitleView = alertTitleView;
    this.alertMessageView = alertMessageView;
  }
}
