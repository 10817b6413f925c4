/*
 * Holds typed references to the views of the loan payment bottom sheet, so callers reach them
 * without looking each one up by id. Three of the fields are bindings of nested included layouts:
 * alert, loading and placeholder. The rest are plain views. The constructor only hands the binding
 * component, root view and observed-field count to ViewDataBinding and then stores each reference.
 * The concrete subclass resolves every reference from the inflated view tree, and since all fields
 * are final and non-null they stay fixed for the life of the binding.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.galnemex.views.CardSegmentedControlWidget;

/**
 * Abstract because the subclass decides which slot of the mapped view array feeds each constructor
 * argument.
 */
public abstract class LayoutPaymentLoanBottomSheetBinding extends ViewDataBinding {

  /**
   * Nested binding of an included layout; the subclass executes, invalidates and polls it together
   * with its own state.
   */
  @NonNull
  public final LayoutAlertViewBinding alertView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Kept as a plain View because only its position in the layout matters here, not a widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView fastcashInfoView;

  @NonNull
  public final TextView iinHint;

  /**
   * The spinner and iinHint are separate references, so hint text and selection are updated
   * independently.
   */
  @NonNull
  public final AppCompatSpinner iinSpinner;

  @NonNull
  public final TextView inputInfoView;

  @NonNull
  public final TextView insuranceLabel;

  /**
   * Nested binding of the included loading layout, driven by the parent binding like the alert and
   * placeholder bindings.
   */
  @NonNull
  public final LayoutLoanLoadingBinding loadingView;

  @NonNull
  public final CardSegmentedControlWidget loanControlView;

  @NonNull
  public final ConstraintLayout loanProviderContainer;

  @NonNull
  public final TextView loanProviderView;

  @NonNull
  public final TextView monthlyPaymentLabel;

  /**
   * The outer TextInputLayout and the inner phoneInputView are both kept, so hint and error
   * styling can be set on the layout while text is read from the edit view.
   */
  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final AppCompatEditText phoneInputView;

  /**
   * Nested binding of the placeholder layout, which has its own shimmer views.
   */
  @NonNull
  public final LayoutPaymentLoanBottomSheetPlaceholderBinding placeholderView;

  @NonNull
  public final Button startScoringButton;

  @NonNull
  public final TextView titleView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 3, one
   * per nested binding.
   */
  public LayoutPaymentLoanBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutAlertViewBinding alertView, LinearLayout container,
      LinearLayout contentView, View divider, TextView fastcashInfoView, TextView iinHint,
      AppCompatSpinner iinSpinner, TextView inputInfoView, TextView insuranceLabel,
      LayoutLoanLoadingBinding loadingView, CardSegmentedControlWidget loanControlView,
      ConstraintLayout loanProviderContainer, TextView loanProviderView,
      TextView monthlyPaymentLabel, TextInputLayout phoneInputLayout,
      AppCompatEditText phoneInputView,
      LayoutPaymentLoanBottomSheetPlaceholderBinding placeholderView, Button startScoringButton,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertView = alertView;
    this.container = container;
    this.contentView = contentView;
    this.divider = divider;
    this.fastcashInfoView = fastcashInfoView;
    this.iinHint = iinHint;
    this.iinSpinner = iinSpinner;
    this.inputInfoView = inputInfoView;
    this.insuranceLabel = insuranceLabel;
    this.loadingView = loadingView;
    this.loanControlView = loanControlView;
    this.loanProviderContainer = loanProviderContainer;
    this.loanProviderView = loanProviderView;
    this.monthlyPaymentLabel = monthlyPaymentLabel;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputView = phoneInputView;
    this.placeholderView = placeholderView;
    this.startScoringButton = startScoringButton;
    this.titleView = titleView;
  }
}
