/*
 * Declares the visa info form as final fields on a data binding base. These are a
 * CustomSwitchView, a warning TextView, a LinearLayout container and five InputLayout fields:
 * birthCountryInput, visaNumberInput, visaEditionCountryInput, visaEditionCityInput and
 * visaIssuedDateInput.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.CustomSwitchView;
import valnevik.com.widgets.common.InputLayout;

public abstract class ViewVisaInfoBinding extends ViewDataBinding {
  @NonNull
  public final InputLayout birthCountryInput;

  @NonNull
  public final LinearLayout cardInfoContainer;

  @NonNull
  public final InputLayout visaEditionCityInput;

  @NonNull
  public final InputLayout visaEditionCountryInput;

  @NonNull
  public final InputLayout visaIssuedDateInput;

  @NonNull
  public final InputLayout visaNumberInput;

  @NonNull
  public final CustomSwitchView visaSwitch;

  @NonNull
  public final TextView warningView;

  /**
   * Arguments are positional and must match the order in which the subclass passes its slot casts.
   * Swapping two InputLayout parameters still compiles but binds the wrong field.
   */
  public ViewVisaInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputLayout birthCountryInput, LinearLayout cardInfoContainer,
      InputLayout visaEditionCityInput, InputLayout visaEditionCountryInput,
      InputLayout visaIssuedDateInput, InputLayout visaNumberInput, CustomSwitchView visaSwitch,
      TextView warningView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthCountryInput = birthCountryInput;
    this.cardInfoContainer = cardInfoContainer;
    this.visaEditionCityInput = visaEditionCityInput;
    this.visaEditionCountryInput = visaEditionCountryInput;
    this.visaIssuedDateInput = visaIssuedDateInput;
    this.visaNumberInput = visaNumberInput;
    this.visaSwitch = visaSwitch;
    this.warningView = warningView;
  }
}
