/*
 * Gives direct access to the two text views of a referral-history header, one for the bonus amount
 * and one for its expiry. A subclass passes both in, found in the inflated layout, and they stay
 * fixed afterwards.
 */
package valnevik.com.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The referral history header: available bonus and its expiry.
 */
public abstract class LayoutItemHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusAmountLabel;

  @NonNull
  public final TextView expireDateLabel;

  public LayoutItemHistoryHeaderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView bonusAmountLabel, TextView expireDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusAmountLabel = bonusAmountLabel;
    this.expireDateLabel = expireDateLabel;
  }
}
