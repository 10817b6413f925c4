/*
 * Abstract binding for a visa row: a switch, a LinearLayout container, five edit texts and one
 * text view. All eight views are final and supplied once through the constructor by a subclass
 * that locates them in the inflated layout.
 */
package valnevik.com.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Visa row of a passenger section: a switch that opens the visa fields.
 */
public abstract class LayoutItemVisaAgreementBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switcher;

  @NonNull
  public final android.widget.TextView visaBirthErrorView;

  @NonNull
  public final android.widget.EditText visaBirthView;

  @NonNull
  public final android.widget.EditText visaCityView;

  @NonNull
  public final android.widget.EditText visaCountryView;

  @NonNull
  public final android.widget.LinearLayout visaInfoContainer;

  @NonNull
  public final android.widget.EditText visaIssuedDateView;

  @NonNull
  public final android.widget.EditText visaNumberView;

  /**
   * Arguments come in alphabetical order of field name, not screen order, so a subclass must pass
   * them in exactly this sequence. Swapping two EditText arguments still compiles but binds the
   * wrong field.
   */
  public LayoutItemVisaAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat switcher, android.widget.TextView visaBirthErrorView, android.widget.EditText visaBirthView, android.widget.EditText visaCityView, android.widget.EditText visaCountryView, android.widget.LinearLayout visaInfoContainer, android.widget.EditText visaIssuedDateView, android.widget.EditText visaNumberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switcher = switcher;
    this.visaBirthErrorView = visaBirthErrorView;
    this.visaBirthView = visaBirthView;
    this.visaCityView = visaCityView;
    this.visaCountryView = visaCountryView;
    this.visaInfoContainer = visaInfoContainer;
    this.visaIssuedDateView = visaIssuedDateView;
    this.visaNumberView = visaNumberView;
  }
}
