/*
 * Holds the views of the authentication layout as final, non-null fields that callers reach
 * directly: a toolbar, email and password inputs, a sign-in button and a sign-up label.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signUpLabel;

  /**
   * Each view is assigned once here; the component, root and local field count go on to
   * ViewDataBinding.
   */
  public ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, EditText emailInput, EditText passwordInput, Button signInButton, TextView signUpLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.signInButton = signInButton;
    this.signUpLabel = signUpLabel;
  }
}
