/*
 * Declares the two view references of the fare family dialog layout, a types container and a fare
 * name text, on top of ViewDataBinding; the concrete subclass supplies the views through the
 * constructor.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFareFamilyDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout familyTypesContainer;

  @NonNull
  public final TextView fareName;

  public LayoutFareFamilyDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout familyTypesContainer, TextView fareName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.familyTypesContainer = familyTypesContainer;
    this.fareName = fareName;
  }
}
