/*
 * Holds the passenger form's inputs, the citizenship and gender views and iinContainer as final
 * fields, along with the passenger last given to setPassenger. The constructor stores each view
 * once. How mPassenger reaches the views is left to the subclass's setPassenger. Unlike the other
 * bindings, no view field carries a nullness annotation.
 */
package valnevik.com.databinding;

import airflow.details.main.domain.model.field.passenger.Passenger;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import valnevik.com.widgets.common.GenderSwitchView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the passenger form's view references. A subclass fills them from the mapped views and
 * decides what setPassenger updates.
 */
public abstract class ViewBookingMonolithPassengerBinding extends ViewDataBinding {
  /**
   * Holds the last value handed to setPassenger. It is null until one is set, and null may be set.
   */
  public Passenger mPassenger;

  /**
   * Each TextInputLayout field is paired by name with an AppCompatEditText field: birthDate,
   * documentExpiration, document, firstName, iin and lastName.
   */
  public final TextInputLayout birthDateInputLayout;

  public final AppCompatEditText birthDateInputView;

  public final TextView citizenshipView;

  public final TextInputLayout documentExpirationInputLayout;

  public final AppCompatEditText documentExpirationInputView;

  public final TextInputLayout documentInputLayout;

  public final AppCompatEditText documentInputView;

  public final TextInputLayout firstNameInputLayout;

  public final AppCompatEditText firstNameInputView;

  public final TextView genderLabelView;

  public final GenderSwitchView genderSwitchView;

  /**
   * iinContainer is a LinearLayout held separately from iinInputLayout. It is the only input group
   * here with a container field of its own.
   */
  public final LinearLayout iinContainer;

  public final TextInputLayout iinInputLayout;

  public final AppCompatEditText iinInputView;

  public final TextInputLayout lastNameInputLayout;

  public final AppCompatEditText lastNameInputView;

  /**
   * Subclasses pass array slots in exactly this parameter order. Reordering parameters of the same
   * type silently binds the wrong views.
   */
  public ViewBookingMonolithPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout birthDateInputLayout, AppCompatEditText birthDateInputView,
      TextView citizenshipHintView, TextView citizenshipView,
      TextInputLayout documentExpirationInputLayout, AppCompatEditText documentExpirationInputView,
      TextInputLayout documentInputLayout, AppCompatEditText documentInputView,
      TextInputLayout firstNameInputLayout, AppCompatEditText firstNameInputView,
      TextView genderLabelView, GenderSwitchView genderSwitchView, TextView hintView,
      LinearLayout iinContainer, TextInputLayout iinInputLayout, AppCompatEditText iinInputView,
      TextInputLayout lastNameInputLayout, AppCompatEditText lastNameInputView) {
    // Sixteen final fields are assigned here, each once, after the superclass constructor has
    // returned. None of them can be replaced by another view later.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDateInputLayout = birthDateInputLayout;
    this.birthDateInputView = birthDateInputView;
    this.citizenshipView = citizenshipView;
    this.documentExpirationInputLayout = documentExpirationInputLayout;
    this.documentExpirationInputView = documentExpirationInputView;
    this.documentInputLayout = documentInputLayout;
    this.documentInputView = documentInputView;
    this.firstNameInputLayout = firstNameInputLayout;
    this.firstNameInputView = firstNameInputView;
    this.genderLabelView = genderLabelView;
    this.genderSwitchView = genderSwitchView;
    this.iinContainer = iinContainer;
    this.iinInputLayout = iinInputLayout;
    this.iinInputView = iinInputView;
    this.lastNameInputLayout = lastNameInputLayout;
    this.lastNameInputView = lastNameInputView;
  }

  /**
   * Null is allowed.
   */
  public abstract void setPassenger(@Nullable Passenger passenger);
}
