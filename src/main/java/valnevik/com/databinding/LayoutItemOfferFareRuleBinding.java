/*
 * Abstract data binding type whose one bindable, nullable value is an OfferFareRule.OfferRule. A
 * subclass implements setRule to store it and schedule a rebind, and getRule returns the stored
 * reference.
 */
package valnevik.com.databinding;

import airflow.details.rules.domain.model.OfferFareRule;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemOfferFareRuleBinding extends ViewDataBinding {
  @Bindable
  public OfferFareRule.OfferRule mRule;

  public LayoutItemOfferFareRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRule(@Nullable OfferFareRule.OfferRule Rule);

  /**
   * This returns whatever setRule last stored, which is null before the first call.
   */
  @Nullable
  public OfferFareRule.OfferRule getRule() {
    return mRule;
  }
}
