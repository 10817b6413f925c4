/*
 * Declares the two views of an e-mail entry row, the edit field and the remove icon, plus a
 * bindable tag string; a concrete binding maps the layout, passes both views to the constructor
 * and implements setTag.
 */
package valnevik.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_email_input.xml and the variables it shows.
 */
public abstract class LayoutEmailInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText emailInput;

  @NonNull
  public final android.widget.ImageView removeBtn;

  @Bindable
  public java.lang.String mTag;

  public LayoutEmailInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText emailInput, android.widget.ImageView removeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.removeBtn = removeBtn;
  }

  public abstract void setTag(@Nullable java.lang.String tag);

  @Nullable
  public java.lang.String getTag() {
    // Null until setTag is first called.
    return mTag;
  }
}
