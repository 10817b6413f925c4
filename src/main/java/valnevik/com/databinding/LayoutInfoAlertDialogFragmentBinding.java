/*
 * Holds the dialog's views as final non-null fields that the generated subclass fills from its
 * mapped view array; there are no bindable variables, so callers work with the views directly.
 */
package valnevik.com.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the alert dialog: title, content, optional input and the two buttons.
 */
public abstract class LayoutInfoAlertDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass passes 0 as _localFieldCount because the layout observes nothing, and hands the
   * views in this parameter order, which differs from their slot numbers.
   */
  public LayoutInfoAlertDialogFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, LinearLayout buttonContainer, TextView contentView, EditText inputView, Button negativeButton, Button positiveButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.contentView = contentView;
    this.inputView = inputView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleView = titleView;
  }
}
