/*
 * Abstract data-binding base for the best-prices search form that only holds fourteen view
 * references, each final and set once in the constructor. A subclass resolves the views and passes
 * them in, and the component, root and local field count go straight to ViewDataBinding.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The best-prices search form: route, direction (one way or round trip), flight and stay periods, budget, visa filters and the search button.
 */
public abstract class ActivityBestPricesSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * A widget type from this app's widgets.city package, cast straight from its slot by the
   * implementation, so the layout must declare exactly this class.
   */
  @NonNull
  public final valnevik.com.widgets.city.ChooseCityWidget chooseCityWidget;

  @NonNull
  public final android.widget.ImageView direction;

  @NonNull
  public final android.widget.TextView oneWay;

  @NonNull
  public final android.widget.TextView roundtrip;

  @NonNull
  public final android.widget.LinearLayout flightPeriodContainer;

  @NonNull
  public final android.widget.TextView flightPeriod;

  @NonNull
  public final android.widget.LinearLayout stayingPeriodContainer;

  @NonNull
  public final android.widget.TextView stayingPeriod;

  /**
   * A plain EditText with no bound value, so readers take its raw text.
   */
  @NonNull
  public final android.widget.EditText budgetInput;

  @NonNull
  public final android.widget.CheckBox visaAllCheckbox;

  @NonNull
  public final android.widget.CheckBox noVisaCheckbox;

  @NonNull
  public final android.widget.CheckBox visaBorderCheckbox;

  /**
   * Typed as LinearLayout, so only ViewGroup methods are available through this field.
   */
  @NonNull
  public final android.widget.LinearLayout startSearchLt;

  /**
   * Parameter order matches slots 1 to 14 in the implementation. Several neighbouring views share
   * a type, for example oneWay and roundtrip are both TextViews, so a swap would compile and bind
   * the wrong view.
   */
  public ActivityBestPricesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, valnevik.com.widgets.city.ChooseCityWidget chooseCityWidget, android.widget.ImageView direction, android.widget.TextView oneWay, android.widget.TextView roundtrip, android.widget.LinearLayout flightPeriodContainer, android.widget.TextView flightPeriod, android.widget.LinearLayout stayingPeriodContainer, android.widget.TextView stayingPeriod, android.widget.EditText budgetInput, android.widget.CheckBox visaAllCheckbox, android.widget.CheckBox noVisaCheckbox, android.widget.CheckBox visaBorderCheckbox, android.widget.LinearLayout startSearchLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.chooseCityWidget = chooseCityWidget;
    this.direction = direction;
    this.oneWay = oneWay;
    this.roundtrip = roundtrip;
    this.flightPeriodContainer = flightPeriodContainer;
    this.flightPeriod = flightPeriod;
    this.stayingPeriodContainer = stayingPeriodContainer;
    this.stayingPeriod = stayingPeriod;
    this.budgetInput = budgetInput;
    this.visaAllCheckbox = visaAllCheckbox;
    this.noVisaCheckbox = noVisaCheckbox;
    this.visaBorderCheckbox = visaBorderCheckbox;
    this.startSearchLt = startSearchLt;
  }
}
