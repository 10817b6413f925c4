/*
 * Declares final references to the filter dialog's widgets on a ViewDataBinding, grouped by type:
 * radio options, a RadioGroup, two TypefaceEditText date inputs, two LinearLayout containers and
 * action buttons. The class performs no lookups; a subclass passes every view to the constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.TypefaceEditText;

public abstract class LayoutFilterDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton accountTypeAll;

  @NonNull
  public final AppCompatRadioButton accountTypeCredit;

  @NonNull
  public final AppCompatRadioButton accountTypeDeposit;

  @NonNull
  public final RadioGroup accountTypeGroup;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout companiesContainer;

  /**
   * Typed as TypefaceEditText, so the subclass's cast fails if the view under date_from_input is
   * any other class.
   */
  @NonNull
  public final TypefaceEditText dateFromInput;

  @NonNull
  public final TypefaceEditText dateToInput;

  @NonNull
  public final LinearLayout otherCriteriaContainer;

  @NonNull
  public final Button resetButton;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so a subclass must cast each
   * slot into the matching parameter position. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public LayoutFilterDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton accountTypeAll,
      AppCompatRadioButton accountTypeCredit, AppCompatRadioButton accountTypeDeposit,
      RadioGroup accountTypeGroup, Button applyButton, ImageView closeIv,
      LinearLayout companiesContainer, TypefaceEditText dateFromInput,
      TypefaceEditText dateToInput, LinearLayout otherCriteriaContainer, Button resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTypeAll = accountTypeAll;
    this.accountTypeCredit = accountTypeCredit;
    this.accountTypeDeposit = accountTypeDeposit;
    this.accountTypeGroup = accountTypeGroup;
    this.applyButton = applyButton;
    this.closeIv = closeIv;
    this.companiesContainer = companiesContainer;
    this.dateFromInput = dateFromInput;
    this.dateToInput = dateToInput;
    this.otherCriteriaContainer = otherCriteriaContainer;
    this.resetButton = resetButton;
  }
}
