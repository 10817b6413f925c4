/*
 * Holds the two label views passed in by the generated subclass; with no variables declared, the
 * binding never sets their text or listeners.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Links to the fare rules and the offer agreement.
 */
public abstract class LayoutItemConditionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView ofertaLabel;

  @NonNull
  public final TextView rulesLabel;

  /**
   * The parameter order is the oferta label first, then the rules label.
   */
  public LayoutItemConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ofertaLabel, TextView rulesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ofertaLabel = ofertaLabel;
    this.rulesLabel = rulesLabel;
  }
}
