/*
 * Holds a subscription row's label text view and its switch as final fields, assigned once in the
 * constructor from views provided by a subclass.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_item_email_subscription.xml.
 */
public abstract class LayoutItemEmailSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subscribeLabel;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switcher;

  /**
   * Passes component, root and local field count upward, then stores the two views without checks.
   */
  public LayoutItemEmailSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subscribeLabel, androidx.appcompat.widget.SwitchCompat switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeLabel = subscribeLabel;
    this.switcher = switcher;
  }
}
