/*
 * Abstract data binding type for a fare rules layout. It holds the bound layouts, a label and a
 * CardSegmentedControlWidget, plus two bindable nullable values: a fare-basis-and-airline string
 * and a FareRulesData. A subclass implements the two setters, and the getters return whatever each
 * setter last stored.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valnevik.com.airflow.presentation.model.FareRulesData;

import com.galnemex.views.CardSegmentedControlWidget;

public abstract class LayoutItemOfferFareRulesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout exchangeContainerLayout;

  @NonNull
  public final LinearLayout exchangeLayout;

  @NonNull
  public final LinearLayout offerRulesLayout;

  @NonNull
  public final TextView othersLabel;

  @NonNull
  public final LinearLayout othersLayout;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final CardSegmentedControlWidget rulesSegmentControl;

  @Bindable
  public String mFareBasisAndAirline;

  @Bindable
  public FareRulesData mRuleData;

  /**
   * The views are stored as given, with no null check here. _localFieldCount is passed on
   * unchanged to ViewDataBinding.
   */
  public LayoutItemOfferFareRulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout exchangeContainerLayout,
      LinearLayout exchangeLayout, LinearLayout offerRulesLayout, TextView othersLabel,
      LinearLayout othersLayout, LinearLayout refundLayout,
      CardSegmentedControlWidget rulesSegmentControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exchangeContainerLayout = exchangeContainerLayout;
    this.exchangeLayout = exchangeLayout;
    this.offerRulesLayout = offerRulesLayout;
    this.othersLabel = othersLabel;
    this.othersLayout = othersLayout;
    this.refundLayout = refundLayout;
    this.rulesSegmentControl = rulesSegmentControl;
  }

  /**
   * Both setters are abstract. How each value reaches the views, and whether it triggers a rebind,
   * is decided by the subclass.
   */
  public abstract void setFareBasisAndAirline(@Nullable String FareBasisAndAirline);

  public abstract void setRuleData(@Nullable FareRulesData RuleData);

  @Nullable
  public String getFareBasisAndAirline() {
    return mFareBasisAndAirline;
  }

  /**
   * This returns null until setRuleData stores a value.
   */
  @Nullable
  public FareRulesData getRuleData() {
    return mRuleData;
  }
}
