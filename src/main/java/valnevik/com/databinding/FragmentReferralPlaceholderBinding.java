/*
 * Declares the data-binding contract for a referral placeholder: the background image as a field
 * and an item whose data the subclass shows. setItem is the entry point for supplying that item.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.common.ui.adapter.referral.model.ReferralPlaceholderItem;

public abstract class FragmentReferralPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemBg;

  /**
   * The last item passed to setItem. The subclass reads it when a binding pass runs, not when it
   * is assigned.
   */
  public ReferralPlaceholderItem mItem;

  public FragmentReferralPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView itemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBg = itemBg;
  }

  public abstract void setItem(@Nullable ReferralPlaceholderItem item);
}
