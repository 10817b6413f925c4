/*
 * Gives typed, non-null access to the two buttons of a passenger section. The layout has no
 * variables, so the subclass only maps views and binds nothing.
 */
package valnevik.com.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Buttons to pick a saved passenger or scan a document.
 */
public abstract class LayoutItemPassengerSectionBinding extends ViewDataBinding {
  @NonNull
  public final Button choosePassengerView;

  @NonNull
  public final Button scanDocumentView;

  public LayoutItemPassengerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button choosePassengerView, Button scanDocumentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choosePassengerView = choosePassengerView;
    this.scanDocumentView = scanDocumentView;
  }
}
