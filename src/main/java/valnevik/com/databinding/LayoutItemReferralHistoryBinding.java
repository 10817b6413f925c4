/*
 * Keeps the bonus amount and order number views as final fields and declares one variable, a
 * ReferralData item. Its abstract setter is implemented by the concrete binding, which stores the
 * item and schedules a rebind.
 */
package valnevik.com.databinding;

import android.widget.TextView;
import valnevik.com.common.model.referral.ReferralData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A referral history row: date, order and bonus amount.
 */
public abstract class LayoutItemReferralHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusAmountView;

  @NonNull
  public final TextView orderNoView;

  /**
   * Holds the value last passed to setData; getData returns it unchanged.
   */
  public ReferralData mData;

  public LayoutItemReferralHistoryBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView bonusAmountView, TextView orderNoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusAmountView = bonusAmountView;
    this.orderNoView = orderNoView;
  }

  public abstract void setData(@Nullable ReferralData data);

  @Nullable
  public ReferralData getData() {
    return mData;
  }
}
