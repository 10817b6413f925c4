/*
 * Abstract data-binding base whose constructor receives four views but stores only toSearchBtn. It
 * passes the binding component, root view and local field count to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSuccessRailRefundBinding extends ViewDataBinding {
  @NonNull
  public final Button toSearchBtn;

  public FragmentSuccessRailRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refundMessage, TextView refundTitle, ImageView successImg, Button toSearchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toSearchBtn = toSearchBtn;
  }
}
