/*
 * Abstract binding that exposes a single text view, fixed at construction by a subclass that finds
 * it in the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoanLoadingBinding extends ViewDataBinding {

  @NonNull
  public final TextView loadingTitleView;

  public LayoutLoanLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingTitleView = loadingTitleView;
  }
}
